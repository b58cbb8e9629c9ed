package com.dorlarix.adapter;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.NinjaReadyBuy;

final class ReadyBuyTypeToken2 extends TypeToken<NinjaReadyBuy>
{
    final ItemRequestTask task;

    ReadyBuyTypeToken2(ItemRequestTask readybuytask)
    {
        task = readybuytask;
    }
}
