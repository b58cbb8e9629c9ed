/*
 * Gson type token that lets ResultParser build a NinjaReadyBuy; the task it holds is only kept as
 * a field.
 */
package com.dorlarix.adapter;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.NinjaReadyBuy;

final class ItemRequestTypeToken extends TypeToken<NinjaReadyBuy>
{
    final ItemRequestTask task;

    ItemRequestTypeToken(ItemRequestTask readybuytask)
    {
        task = readybuytask;
    }
}
