/*
 * Reads the goods_detail_phone answer and keeps its product in the instance, so parse must run
 * before getProduct on the same parser.
 */
package com.dorlarix.parser;

import com.dorlarix.bean.ProductDetailsBeen;

/** Reads the goods_detail_phone answer, {"error":"0","data":{goods detail with its "product"}}. */
public class ProductDetailParser {

	private ProductDetailsBeen.Product_Detail product;

	/** The goods detail, or null unless the answer holds it together with its product. */
	public ProductDetailsBeen parse(String json) {
		Answer answer = CommonResultParser.parseResult(json, Answer.class);
		if (answer == null || answer.data == null || answer.data.getProduct() == null) {
			return null;
		}
		// Set only on success; a failed parse leaves the product of the previous answer in place.
		product = answer.data.getProduct();
		return answer.data;
	}

	/** The product of the answer that parse last read. */
	public ProductDetailsBeen.Product_Detail getProduct() {
		return product;
	}

	private static final class Answer {
		ProductDetailsBeen data;
	}
}
