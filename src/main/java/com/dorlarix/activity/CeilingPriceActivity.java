/*
 * An order confirmation screen. onCreate binds the views and starts CeilingPriceLoadTask to fill
 * them. Tapping the address row leads to an address pick whose result onActivityResult writes into
 * the name, address and phone fields. goMarioBtn then checks the mode, logs a usage record and
 * starts AddUserCreateTask to submit. The back key logs its own record before finishing.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlarix.bean.AddressListItem;
import com.dorlarix.bean.CeilingPrice;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.VelocityUtil;
import com.melrezo.android.R;

import java.util.ArrayList;

public class CeilingPriceActivity extends BaseActivity implements View.OnTouchListener{
	
	/**
	 * goMarioBtn acts only on "4", which submits without checks, and "0", which requires an
	 * address first. Any other value, null included, makes the button do nothing.
	 */
	public String mode;//模式，"0" 或 "4"
	
	private LinearLayout bottomLayout;
	
	ImageView productImage;

	ImageView thumbImage;

	TextView titleText;   				//商品标题

	TextView priceText;
	
	TextView nameText;
	
	TextView addressText;
	
	TextView descText;
	
	TextView phoneText;
	
	TextView countText;
	
	TextView totalText;
	
	LinearLayout addressRow;
	
	Button submitButton;

	ScrollView contentScroll;
	
	String consigneeName;
	
	/**
	 * Set from the picked address in onActivityResult.
	 */
	String consigneeId =null;

	private Button backButton;

	
	CeilingPrice ceilingPrice = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_ceiling_price);
		backButton = (Button) findViewById(R.id.backBtn);
		submitButton = (Button) findViewById(R.id.btnGoCeiling);
		
		backButton.setOnClickListener(clickListener);
		productImage = (ImageView) findViewById(R.id.ceiling_product_img);
		titleText = (TextView) findViewById(R.id.ceiling_title);
		contentScroll = (ScrollView)findViewById(R.id.page_scroll_view);
		nameText = (TextView)findViewById(R.id.person_name);
		priceText = (TextView) findViewById(R.id.price);
		addressText =(TextView) findViewById(R.id.address);
		descText = (TextView) findViewById(R.id.product_description);
		phoneText = (TextView) findViewById(R.id.phone_number);
		countText = (TextView) findViewById(R.id.num);
		addressRow =  (LinearLayout) findViewById(R.id.addReceiveAddress);
		totalText=(TextView) findViewById(R.id.total);
		thumbImage = (ImageView) findViewById(R.id.ceiling_product_thumb_img);
		// The address row and the back button share one listener. It was built in a field
		// initializer, which runs before onCreate, so it is not null here.
		addressRow.setOnClickListener(clickListener);
		phoneText = (TextView) findViewById(R.id.phone_number);
		new CeilingPriceLoadTask(this).execute();
		bottomLayout = (LinearLayout)findViewById(R.id.hide_area);
		bottomLayout.setOnClickListener(new CeilingPriceCloseClickListener(this));
		
		
		
	}

	// 返回默认收货地址，没有默认时返回第一个，列表为空时返回 null
	static CeilingPrice.Data.ConsigneeIn selectDefaultConsignee(ArrayList list) {
		// Returns the first entry whose is_default is "1", and otherwise the first entry. For
		// example, [A "0", B "1", C "1"] gives B and [A "0", C "0"] gives A. Null or empty gives
		// null. Entries must be ConsigneeIn with a non-null is_default, or the cast or equals call
		// throws.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (((CeilingPrice.Data.ConsigneeIn) list.get(i)).getIs_default().equals("1")) {
					return (CeilingPrice.Data.ConsigneeIn) list.get(i);
				}
			}
			return (CeilingPrice.Data.ConsigneeIn) list.get(0);
		}
		return null;
	}

	
	private View.OnClickListener clickListener = new CeilingPriceShareClickListener(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode is checked, so any RESULT_OK result is read as an address pick and must
		// carry an AddressListItem.Data under "other".
		switch (resultCode) {
		case RESULT_OK:
			Log.i("weibo","result ok");
			AddressListItem.Data user = data.getParcelableExtra("other");
			consigneeId = user.getConsignee_info_id();
			nameText.setText(user.getTrue_name());
			// The parts are joined with no separators, and a null part appears as the text "null".
			addressText.setText(""+user.getProvice()+user.getCity()+user.getDistrict()+user.getAddress());
			phoneText.setText(user.getMobile());
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	public void goMarioBtn(View view){
		// Both branches write the same "3303" record before submitting. In mode "0" the record is
		// written only once the address check passes.
		if("4".equals(mode)){
			BaseRecord record = new BaseRecord("3303", System.currentTimeMillis(), "", "", "", "", "", "V31", "V31");
 			RecordOp.insertToDB(this, record);
			submitOrder();
		}else if("0".equals(mode)){
			// The address field must not be blank. It is filled from the pick result or,
			// presumably, by the load task.
			if(CommonUtil.isBlank(addressText.getText()+"")){
				Toast.makeText(this, "请添加地址！", Toast.LENGTH_SHORT).show();
			}else{
				BaseRecord record = new BaseRecord("3303", System.currentTimeMillis(), "", "", "", "", "", "V31", "V31");
 				RecordOp.insertToDB(this, record);
				submitOrder();
			}
		}
	}
	
	private void submitOrder(){
		AddUserCreateTask task = new AddUserCreateTask(this);
		// The empty argument is all the task receives. Anything else it needs must come from the
		// activity it was given.
		task.execute("");
	}
	
	

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// DOWN stores the start raw X. MOVE stores the current raw X in VelocityUtil.lastTouchY
		// and compares it with the start. A move more than 150 px to the right with horizontal
		// velocity over 200 closes the screen with the slide-right animation. For example, down at
		// 100 and move to 300 gives deltaX 200, which closes if vx is, say, 350. UP releases the
		// tracker.
		VelocityUtil.addMovement(event);  
        switch (event.getAction()) {  
            case MotionEvent.ACTION_DOWN:  
            	VelocityUtil.lastTouchX = event.getRawX(); 
                break;  
            case MotionEvent.ACTION_UP:  
            	VelocityUtil.releaseTracker(); 
                break;
            case MotionEvent.ACTION_MOVE:  
            	VelocityUtil.lastTouchY = event.getRawX();  
            	int deltaX = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);  
                int vx = VelocityUtil.getHorizontalVelocity();
                if (deltaX > 150 && vx > 200) {  
                    finish();  
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);  
                }  
                break;  
            default:  
                break;  
        }  
		return true;
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// A back press logs the "0801" record and finishes, then still passes the event to the
			// superclass handler.
			BaseRecord record = new BaseRecord("0801", System.currentTimeMillis(), "","","","","", "V0106", "V0106");
			RecordOp.insertToDB(this, record);
			this.finish();
		}			
		return super.onKeyDown(keyCode, event);
	}
}
