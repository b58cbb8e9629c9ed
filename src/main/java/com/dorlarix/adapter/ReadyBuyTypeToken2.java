package com.dorlarix.adapter;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.NinjaReadyBuy;

final class ReadyBuyTypeToken2 extends TypeToken<NinjaReadyBuy>
{
    final ReadyBuyTask task;

    ReadyBuyTypeToken2(ReadyBuyTask readybuytask)
    {
        task = readybuytask;
    }
}
