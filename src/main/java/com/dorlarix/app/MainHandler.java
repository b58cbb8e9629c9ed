/*
 * Handler held by the application. Every message it receives, whatever its what code, is handled
 * with no effect.
 */
package com.dorlarix.app;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler
{

    final MainApplication application;

    MainHandler(MainApplication mainapplication)
    {
        application = mainapplication;
    }

    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
            case 0:
                break;
        }
    }
}
