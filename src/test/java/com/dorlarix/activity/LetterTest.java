/*
 * Drives the letters screen from the account hub. Two pushes turn on the hub's new-message mark. A
 * long press plus the first menu item deletes a letter from both the list and MessageDatabase. The
 * all-read button checks the remaining row and stores it as read. Back returns a result that
 * clears the mark. Each step checks both the screen and the stored messages.
 */
package com.dorlarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlarix.Launch;
import com.dorlarix.db.MessageDatabase;
import com.dorlarix.push.PushTest;
import com.melrezo.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The letters from the hub: new-message mark, list, delete by long press, all read, back. */
@RunWith(RobolectricTestRunner.class)
public class LetterTest {

    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
    }

    @Test
    public void pushesMarkTheHubAndTheLettersAreDeletedAndAllMarkedRead() throws Exception {
        Activity guide = Launch.launch();
        guide.findViewById(R.id.btn_main).performClick();
        Activity home = Launch.follow(guide);
        home.findViewById(R.id.profile_button).performClick();
        OneselfActivity hub = (OneselfActivity) Launch.follow(home);
        assertEquals(View.GONE, hub.findViewById(R.id.new_msg_img).getVisibility());
        PushTest.push("第一封", "http://m.shop.example/web/show.html", "{\"func\":\"gotoView\",\"viewid\":\"V17\"}");
        PushTest.push("第二封", "http://m.shop.example/web/area.html?id=1", "{\"func\":\"gotoView\",\"viewid\":\"V17\"}");
        // The mark appears on the open hub without reopening it.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.new_msg_img).getVisibility());

        hub.findViewById(R.id.letter_layout).performClick();
        LetterActivity letters = (LetterActivity) Launch.follow(hub);
        ListView list = letters.findViewById(R.id.letter_list);
        assertEquals(2, list.getCount());
        // The list shows the newest first, so row 1 is the first push and deleting it leaves the
        // second push as row 0.
        list.getChildAt(1).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the long-press menu is the delete action.
        shadowOf(menu.getListView()).performItemClick(0);
        Launch.settle();
        assertEquals(1, list.getCount());
        assertEquals("第二封", ((TextView) list.getChildAt(0).findViewById(R.id.letter_item_title)).getText().toString());
        assertEquals(1, MessageDatabase.getInstance(letters).loadMessages().size());

        letters.findViewById(R.id.all_read_btn).performClick();
        Launch.settle();
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.letter_read_flag)).isChecked());
        assertTrue(MessageDatabase.getInstance(letters).loadMessages().get(0).isRead());

        letters.findViewById(R.id.backbutton_id).performClick();
        assertTrue(letters.isFinishing());
        // The letters screen's result is fed back to the hub by hand; with no unread letter left,
        // the hub hides the mark.
        shadowOf(hub).receiveResult(letters.getIntent(), shadowOf(letters).getResultCode(), null);
        assertEquals(View.GONE, hub.findViewById(R.id.new_msg_img).getVisibility());
    }
}
