/*
 * Main-thread message handler for OneselfFragment. A message with what 104 carries an UpdateInfo
 * in obj and opens the update dialog in "manual" mode over the fragment's host activity. Any other
 * what value is ignored.
 */
package com.dorlarix.activity;

import android.os.Handler;
import android.os.Message;

import com.dorlarix.app.MainApplication;
import com.dorlarix.update.UpdateInfo;
import com.dorlarix.update.UpdateManager;

final class OneselfFragmentHandler extends Handler
{

    final OneselfFragment fragment;

    OneselfFragmentHandler(OneselfFragment oneselffragment)
    {
        super();
        fragment = oneselffragment;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch (message.what)
        {
            default:
                return;

            case 104: 
                // getActivity is null once the fragment is detached, and that null is passed on to
                // showUpdateDialog as is.
                UpdateManager.getInstance(MainApplication.getInstance()).showUpdateDialog((UpdateInfo)message.obj, true, fragment.getActivity(), "manual");
                break;
        }
    }
}
