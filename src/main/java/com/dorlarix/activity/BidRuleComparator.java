/*
 * Orders Map.Entry objects by their String keys for sorting rule entries. The activity reference
 * is stored but not read here.
 */
package com.dorlarix.activity;

import java.util.Comparator;
import java.util.Map;

final class BidRuleComparator implements Comparator {

	BidRuleComparator(final ProductDetailInfoActivity activity) {
		this.activity = activity;
	}


	final ProductDetailInfoActivity activity;

	@Override
	public final int compare(final Object rule1, final Object rule2) {
		// The comparator is raw, so an element that is not an entry throws ClassCastException, and
		// a null key throws NullPointerException.
		final Map.Entry<String, String> firstEntry = (Map.Entry<String, String>) rule1;
		final Map.Entry<String, String> secondEntry = (Map.Entry<String, String>) rule2;
		// Keys compare as strings, not numbers: "100" sorts before "20".
		return firstEntry.getKey().compareTo(secondEntry.getKey());

	}

}
