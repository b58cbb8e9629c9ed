/*
 * Main-thread message handler for OneselfActivity that acts on one message kind. A message with
 * what 104 carries an UpdateInfo in obj and opens the update dialog over this activity with the
 * "manual" source. Every other what value returns with no effect.
 */
package com.dorlarix.activity;

import android.os.Handler;
import android.os.Message;

import com.dorlarix.app.MainApplication;
import com.dorlarix.update.UpdateInfo;
import com.dorlarix.update.UpdateManager;

/**
 * 我的Activity中处理消息的handler,例如：更新消息.
 */
final class OneselfActivityHandler extends Handler
{

    final OneselfActivity activity;

    OneselfActivityHandler(OneselfActivity oneselfactivity)
    {
        super();
        activity = oneselfactivity;
    }

    /**
     * 处理消息.
     */
    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
            default:
                return;

            case 104: 
                // message.obj must be an UpdateInfo; any other object makes this cast throw on the
                // main thread.
                UpdateManager.getInstance(MainApplication.getInstance()).showUpdateDialog((UpdateInfo)message.obj, true, activity, "manual");
                break;
        }
    }
}
