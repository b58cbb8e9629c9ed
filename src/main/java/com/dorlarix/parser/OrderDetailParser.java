/*
 * Reads the order_detail answer through CommonResultParser into a wrapper whose only field is
 * data, then accepts the bean only when its order and goods lists both hold at least one entry.
 */
package com.dorlarix.parser;

import com.dorlarix.bean.OrderDetailBean;

/** Reads the order_detail answer, {"error":"0","data":{"order_data":[…],"delivery_data":[…],"goods_data":[…]}}. */
public class OrderDetailParser {

	/** The order, or null unless the answer holds its order and goods entries (the screen reads the first of each). */
	public OrderDetailBean parseOrderDetail(String json) {
		Answer answer = CommonResultParser.parseResult(json, Answer.class);
		OrderDetailBean bean = answer == null ? null : answer.data;
		if (bean == null || bean.getOrder_data() == null || bean.getOrder_data().isEmpty()
				|| bean.getGoods_data() == null || bean.getGoods_data().isEmpty()) {
			return null;
		}
		return bean;
	}

	private static final class Answer {
		/**
		 * The answer's error key is not read; only data is.
		 */
		OrderDetailBean data;
	}
}
