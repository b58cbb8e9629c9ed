/*
 * Runs one MessageDatabase singleton through save, list, mark-read and delete. The database may
 * already hold rows, so it is emptied first, relying on loadMessages returning null rather than an
 * empty list when no rows exist.
 */
package com.dorlarix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorlarix.bean.MessageInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageDatabaseTest {

    @Test
    public void storedMessageIsListedMarkedReadAndDeleted() {
        MessageDatabase db = MessageDatabase.getInstance(RuntimeEnvironment.getApplication());
        ArrayList<MessageInfo> old = db.loadMessages();
        // The null check is needed because an empty table gives null, not an empty list.
        for (int i = 0; old != null && i < old.size(); i++) {
            db.deleteMessage(old.get(i).getId());
        }
        assertNull(db.loadMessages());
        MessageInfo push = new MessageInfo();
        push.setTitle("Flash sale");
        push.setUrl("http://m.shop.example/sale");
        push.setTime("2015-06-01 10:00");
        db.saveMessage(push);
        // An empty message is stored as a second row, so ordering and per-row updates can be told
        // apart.
        db.saveMessage(new MessageInfo());

        ArrayList<MessageInfo> listed = db.loadMessages();
        assertEquals(2, listed.size());
        // The later-saved empty message is listed first, so the message saved first sits at index
        // 1.
        MessageInfo stored = listed.get(1);
        assertEquals("Flash sale", stored.getTitle());
        assertEquals("http://m.shop.example/sale", stored.getUrl());
        assertEquals("2015-06-01 10:00", stored.getTime());
        assertFalse(stored.isRead());

        // Marking one row read must leave the other unread; the two isRead checks below prove the
        // update is per row.
        db.updateMessage(stored);
        assertTrue(db.loadMessages().get(1).isRead());
        assertFalse(db.loadMessages().get(0).isRead());
        db.deleteMessage(stored.getId());
        assertEquals(1, db.loadMessages().size());
        db.deleteMessage(db.loadMessages().get(0).getId());
        // Deleting the last row brings loadMessages back to null, not to an empty list.
        assertNull(db.loadMessages());
    }
}
