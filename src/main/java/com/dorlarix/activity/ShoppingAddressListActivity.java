/*
 * Address list screen. An AddressListAdapter shows the addresses list; the adapter is built in a
 * separate mode when the launching intent's "source" extra is "submit_source", and AddressListTask
 * reloads the data on every onResume. Cancel, confirm and the back key all log a record with code
 * "1601" through RecordOp and then finish. A fast rightward swipe on the root layout also finishes
 * the screen, using the same static VelocityUtil touch fields as the other screens.
 */
package com.dorlarix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melrezo.android.R;
import com.dorlarix.adapter.AddressListAdapter;
import com.dorlarix.bean.AddressListItem;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.VelocityUtil;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class ShoppingAddressListActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    private LinearLayout cancelLayout;

    private Button confirmButton;

    AddressListAdapter addressAdapter;

    private ListView addressList;

    Intent sourceIntent = null;

    /**
     * onCreate creates this list empty and passes it to the adapter.
     */
    List<AddressListItem.Data> addresses = null;

    protected WishProgressDialog progressDialog12;

    private Button backButton;

    private View.OnClickListener backClickListener = new AddAddressClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        RelativeLayout addressListLayout = (RelativeLayout) findViewById(R.id.addressListLayout);
        addressListLayout.setOnTouchListener(this);
        addressList = (ListView) findViewById(R.id.addressList);
        backButton = (Button) findViewById(R.id.backButton);
        backButton.setOnClickListener(backClickListener);
        cancelLayout = (LinearLayout) findViewById(R.id.cancelLayout);
        confirmButton = (Button) findViewById(R.id.confirmButton);
        cancelLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        addressListLayout.setOnTouchListener(this);

        addresses = new ArrayList<AddressListItem.Data>();

        // The null checks cover a missing intent or extra; only the exact value "submit_source"
        // selects the constructor that takes the extra byte 0.
        if (getIntent() != null && getIntent().getStringExtra("source") != null
                && getIntent().getStringExtra("source").equals("submit_source")) {
            addressAdapter = new AddressListAdapter(this, addresses, (byte) 0);
        } else {
            addressAdapter = new AddressListAdapter(this, addresses);
        }

        addressList.setAdapter(addressAdapter);
        addressList.setOnItemClickListener(new AddressItemClickListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("weibo", "onResume---------");
        // onResume runs after onCreate and again each time the screen returns to the foreground,
        // including after a child activity finishes, so the list is fetched again every time.
        new AddressListTask(this).execute();

    }

    /**
     * Closes the screen; the public (View) signature is the form Android requires for a layout
     * onClick attribute.
     */
    public void back(View v) {
        finish();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Track the movement for the swipe velocity
        VelocityUtil.addMovement(event);

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            VelocityUtil.lastTouchX = event.getRawX();
            break;
        case MotionEvent.ACTION_MOVE:
            VelocityUtil.lastTouchY = event.getRawX();

            // Horizontal speed
            int speed = VelocityUtil.getHorizontalVelocity();

            int offset = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);

            // Same swipe rule as the other screens: the current raw X minus the touch-down X must
            // exceed 150 and the horizontal speed must exceed 200.
            if (offset > 150 && speed > 200) {

                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
            break;
        case MotionEvent.ACTION_UP:
            VelocityUtil.releaseTracker();
            break;
        default:
            break;
        }

        // Returning true keeps the layout receiving the MOVE and UP events that follow its DOWN.
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.cancelLayout:
        // Both views fall through to the same logging and finish.
        case R.id.confirmButton:
            BaseRecord record = new BaseRecord("1601", System.currentTimeMillis(), "", "", "", "", "", "V0106",
                    "V0106");
            RecordOp.insertToDB(this, record);
            finish();
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key logs the same "1601" record as cancel and confirm before finishing; the
        // event is still passed on to the superclass, and other keys get only that call.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseRecord record = new BaseRecord("1601", System.currentTimeMillis(), "", "", "", "", "", "V0106",
                    "V0106");
            RecordOp.insertToDB(this, record);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A returning child activity is only logged here; the data reload comes from onResume,
        // which Android calls after this method.
        switch (resultCode) {
        case Activity.RESULT_OK:
            Log.i("weibo", "onActivityResult---------");
            break;
        default:
            break;
        }
    }

}
