/*
 * Deletes one uploaded batch of records from the record table on a background thread. It then
 * clears RecordInsertDB.isSendRecord on the main thread, so the next insert can start another
 * upload.
 */
package com.dorlarix.record.business;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

final class DeleteSentTask extends AsyncTask<Void, Void, Void>
{
    final SendCallback callback;
    
    private final Context context;
    
    private final List records;
    
    DeleteSentTask(SendCallback callback, Context context, List records)
    {
        this.callback = callback;
        this.context = context;
        this.records = records;
    }
    
    @Override
    protected final Void doInBackground(Void... params)
    {
        RecordInsertDB.deleteSend(context, records);
        return null;
    }
    
    @Override
    protected final void onPostExecute(Void result)
    {
        // The flag is cleared only after the rows are gone, so an insert during deletion cannot
        // select these same unsent rows again.
        RecordInsertDB.isSendRecord = false;
    }
}
