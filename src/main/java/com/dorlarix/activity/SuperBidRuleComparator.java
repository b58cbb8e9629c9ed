/*
 * Orders map entries of string to string by key in plain string order; the values and the held
 * activity play no part in the result.
 */
package com.dorlarix.activity;

import java.util.Comparator;
import java.util.Map;

final class SuperBidRuleComparator implements Comparator {
	

	SuperBidRuleComparator(final ProductDetailInfoActivity activity) {
		this.activity = activity;
	}


	final ProductDetailInfoActivity activity;

	@Override
	public final int compare(final Object priceEntry, final Object priceEntry2) {
		// The raw Comparator casts both arguments, so anything other than a Map.Entry throws
		// ClassCastException.
		final Map.Entry<String, String> firstEntry = (Map.Entry<String, String>) priceEntry;
		final Map.Entry<String, String> secondEntry = (Map.Entry<String, String>) priceEntry2;
		// Keys compare as strings, not numbers: "100" sorts before "20".
		return firstEntry.getKey().compareTo(secondEntry.getKey());

	}

}
