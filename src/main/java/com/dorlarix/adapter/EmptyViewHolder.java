/*
 * Row tag for WebviewLinkAdapter; it holds no views, only its adapter.
 */
package com.dorlarix.adapter;

final class EmptyViewHolder {
	final WebviewLinkAdapter owner;

	EmptyViewHolder(WebviewLinkAdapter owner) {
		this.owner = owner;
	}
}
