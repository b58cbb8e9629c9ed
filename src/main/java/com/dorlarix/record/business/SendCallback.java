/*
 * Ties one upload batch to the shared RecordInsertDB.isSendRecord flag. start sets the flag and
 * fail clears it. success starts a DeleteSentTask to remove the batch's rows and leaves clearing
 * the flag to that task.
 */
package com.dorlarix.record.business;

import android.content.Context;

import java.util.List;

final class SendCallback implements StatisticData$Callback
{
    private final Context context;
    
    private final List records;
    
    SendCallback(Context context, List records)
    {
        this.context = context;
        this.records = records;
    }
    
    @Override
    public final void start()
    {
        RecordInsertDB.isSendRecord = true;
    }
    
    @Override
    public final void success()
    {
        new DeleteSentTask(this, context, records).execute(new Void[0]);
    }
    
    @Override
    public final void fail()
    {
        RecordInsertDB.isSendRecord = false;
    }
}
