package com.dorlarix.adapter;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.PayTasy;

/**
 * Gson type token that names PayTasy as the target type when parsing PayOrderTask's response.
 */
final class PayTaskTypeToken extends TypeToken<PayTasy>
{
  final PayOrderTask task;

  PayTaskTypeToken(PayOrderTask paramPayOrderTask)
  {
    this.task = paramPayOrderTask;
  }
}
