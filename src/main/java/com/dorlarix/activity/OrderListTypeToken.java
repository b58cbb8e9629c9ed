/*
 * A Gson TypeToken subclass whose getType() yields OrderListItem, used by OrderListLoadTask when
 * parsing the order list.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.OrderListItem;

final class OrderListTypeToken extends TypeToken<OrderListItem> {
	
	final OrderListLoadTask task;

	OrderListTypeToken(OrderListLoadTask orderListLoadTask)
	{
		this.task =orderListLoadTask;
		
	}

}
