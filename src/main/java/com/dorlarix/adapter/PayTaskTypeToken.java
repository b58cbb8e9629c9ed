package com.dorlarix.adapter;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.PayTasy;

/**
 * Gson type token that names PayTasy as the target type when parsing OrderRequestTask's response.
 */
final class PayTaskTypeToken extends TypeToken<PayTasy>
{
  final OrderRequestTask task;

  PayTaskTypeToken(OrderRequestTask paramPayOrderTask)
  {
    this.task = paramPayOrderTask;
  }
}
