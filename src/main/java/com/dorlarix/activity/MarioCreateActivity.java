/*
 * Builds an order form from intent extras (goods, spec, product, price and friend count), loads
 * the rest of its data with Step01LoadTask and submits through CreateMarioTask. The submit button
 * and the shipping-info layout share one listener. An address picked in a child screen comes back
 * through onActivityResult, which sets consigneeInfoId and fills the name, address and phone
 * views. getDefaultConsignee is a static helper that picks the default consignee from a list. The
 * back key and goMarioBtn each write a BaseRecord row through RecordOp.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlarix.bean.AddressListItem;
import com.dorlarix.bean.Pay;
import com.dorlarix.bean.Step01;
import com.dorlarix.bean.Step01;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.VelocityUtil;

import java.util.ArrayList;
import java.util.List;

public class MarioCreateActivity extends BaseActivity implements View.OnTouchListener {
	
	LinearLayout bottomLayout;
	CheckBox agreeCheckBox;
	private EditText editText;

	private Button submitButton;
	ImageView iconImage;
	TextView headerText;
	TextView priceText;
	TextView nameText;
	private TextView userPriceText;
	TextView addressText;
	TextView mobileText;
	private LinearLayout submitLayout;

	private List<Pay.Data> payDataList=null;

	Step01 step01=null;
	String consigneeInfoId;
	String goodsId;
	String userPrice;
	String prodId;
	String note;
	String specIdComb;
	private String friendCount;
	
	/**
	 * Built at field initialization, before onCreate runs; it receives only the activity
	 * reference, and onCreate attaches it to both submitButton and submitLayout.
	 */
	private View.OnClickListener submitListener=new MarioCreateSubmitListener(MarioCreateActivity.this);
	
	private LinearLayout closeLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mario_create);
		
		// Extras are read only when an intent exists; any extra that is absent leaves its field
		// null.
		if(getIntent() != null){
			goodsId=getIntent().getStringExtra("goods_id");
			userPrice=getIntent().getStringExtra("user_price");
			specIdComb=getIntent().getStringExtra("spec_id_comb");
			prodId=getIntent().getStringExtra("prod_id ");
			friendCount = getIntent().getStringExtra("friend_count");
		}
		bottomLayout=(LinearLayout)findViewById(R.id.need_receipt);
		
		agreeCheckBox=(CheckBox)findViewById(R.id.ck_need_receipt);
		submitButton=(Button)findViewById(R.id.submit_backbutton_id);
		submitButton.setOnClickListener(submitListener);
		
		
		iconImage=(ImageView)findViewById(R.id.product_img);
		
		headerText=(TextView)findViewById(R.id.product_description);
		nameText=(TextView)findViewById(R.id.ship_name_tv);
		priceText=(TextView)findViewById(R.id.amount_payable_value_tv);
		// Local view that shows friendCount despite its name; its visibility is decided below.
		TextView totalPriceText=(TextView)findViewById(R.id.friend_count);
		addressText=(TextView)findViewById(R.id.ship_address_info);
		mobileText=(TextView)findViewById(R.id.ship_phonenumber_tv);
		userPriceText=(TextView)findViewById(R.id.my_product_bid);
		editText=(EditText)findViewById(R.id.receipt_info_edit);
		submitLayout=(LinearLayout)findViewById(R.id.ship_info_ll);
		submitLayout.setOnClickListener(submitListener);
		
		
		mobileText=(TextView)findViewById(R.id.ship_phonenumber_tv);
		
		
		// Nothing below runs without a user_price extra; the price is shown twice, bare and with a
		// yen sign, e.g. "25" and "￥25".
		if(userPrice!=null){
			userPriceText.setText(userPrice);
			priceText.setText("￥"+userPrice);
			totalPriceText.setText(friendCount);
			// With top_type "normal_top" and a friend count, the view is made visible. With
			// "bb_top", or with no friend count, it is hidden. Any other top_type with a friend
			// count keeps the layout's own visibility, and a missing top_type changes nothing.
			if(getIntent().getStringExtra("top_type") !=null){
				if(friendCount != null && !(getIntent().getStringExtra("top_type")).equals("bb_top")){
					if((getIntent().getStringExtra("top_type")).equals("normal_top")){
						totalPriceText.setVisibility(View.VISIBLE);
					}
				}else{
					totalPriceText.setVisibility(View.GONE);
				}
			}
		}
		
		payDataList=new ArrayList<Pay.Data>();
		
		
		closeLayout=(LinearLayout)findViewById(R.id.submit_backlayout_id);
		agreeCheckBox.setOnClickListener(new MarioCreateCheckListener(MarioCreateActivity.this));
		closeLayout.setOnClickListener(new MarioCreateCloseListener(MarioCreateActivity.this));
		// The load starts only after every view and listener above is in place.
		new Step01LoadTask(this).execute();
	}

	// Returns the consignee marked as default, or null if there is none
	static Step01.Data.ConsigneeInfo getDefaultConsignee(ArrayList list) {
		// Scans in list order and returns the first entry whose is_default is "1". Each element
		// must be a Step01.Data.ConsigneeInfo with a non-null flag, or the cast or the equals call
		// throws. An empty list returns null.
		for (int i = 0; i < list.size(); i++) {
			if (((Step01.Data.ConsigneeInfo) list.get(i)).getIs_default().equals("1")) {
				return (Step01.Data.ConsigneeInfo) list.get(i);
			}
		}
		return null;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode is checked; requestCode is ignored. Any child that returns RESULT_OK
		// must include an AddressListItem.Data under "other".
		switch (resultCode) 
		{ 
		case Activity.RESULT_OK: 
			Log.i("weibo", "result ok");
			AddressListItem.Data addressData=data.getParcelableExtra("other");
			consigneeInfoId=addressData.getConsignee_info_id();
			nameText.setText(addressData.getTrue_name());
			// Province, city, district and street address are joined with no separators, so the
			// four parts show as one run of text.
			addressText.setText(addressData.getProvice()+""+addressData.getCity()+addressData.getDistrict()+addressData.getAddress());
			mobileText.setText(addressData.getMobile());
			break;
		default:
			break;
		}
	}
	
	


	public void hideInputMethod(View view) {

		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the keyboard only when the input method service exists and is active; flag 0 sets
		// no special hide conditions.
		if (imm != null && imm.isActive()) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0); // 强制隐藏键盘
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	
	public void goMarioBtn(View v){
		// Writes the event row with code "0804" and goodsId before starting CreateMarioTask, so
		// the record exists whatever the task does afterwards.
		RecordOp.insertToDB(MarioCreateActivity.this, new BaseRecord("0804",
				System.currentTimeMillis(), "", goodsId, "","","","V08","V08"));
    	new CreateMarioTask(this).execute("");
	}


	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// A move more than 150 px right of the down point, with horizontal velocity above 200,
		// finishes the screen with a fade. The tracker is released on UP.
		VelocityUtil.addMovement(event);
        switch(event.getAction()){
        case MotionEvent.ACTION_DOWN:
        	VelocityUtil.lastTouchX= event.getRawX(); 
            break;
        case MotionEvent.ACTION_MOVE:
        	VelocityUtil.lastTouchY= event.getRawX(); 
            int tempX=(int)(VelocityUtil.lastTouchY-VelocityUtil.lastTouchX);
            int velocity= VelocityUtil.getHorizontalVelocity();
           
            if(tempX>150&&velocity>200){
            	finish();
            	overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
            break;
        case MotionEvent.ACTION_UP:
        	VelocityUtil.releaseTracker();
            break;
        }

		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    //这里重写返回键 
	    if(keyCode==KeyEvent.KEYCODE_BACK){
	    	// Back press logs code "0801" and finishes, then still passes the event to super.
	    	RecordOp.insertToDB(MarioCreateActivity.this, new BaseRecord("0801",
	    			System.currentTimeMillis(), "", "", "","","","V0106","V0106"));
	        finish();
	    }
	    return super.onKeyDown(keyCode, event);  
	}
}
