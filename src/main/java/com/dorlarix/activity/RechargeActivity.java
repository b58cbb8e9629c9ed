/*
 * Takes a recharge amount and starts a RechargeTask with it as a string. The amount is either
 * typed into amountInput or picked from six preset checkboxes worth 5000, 1000, 2000, 800, 500 and
 * 100. The amount field and each checkbox have their own listener classes built with this
 * activity, which reach the views through package-visible fields. A RechargeHandler built with
 * this activity is passed to payManager in onCreate. Touches on the root layout run the same
 * swipe-to-close check used by the other screens.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.VelocityUtil;

public class RechargeActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

	private Button submitButton;//提交充值按钮
	private Button closeButton;//关闭窗口按钮
	private LinearLayout backLayout;//返回按钮
	EditText amountInput;//充值金额输入框
	/**
	 * These are six independent checkboxes, not a radio group; onClick reads each isChecked() in a
	 * fixed order.
	 */
	CheckBox amount5000Radio, amount1000Radio, amount2000Radio, amount800Radio, amount500Radio, amount100Radio;
	com.alipay.sdk.e.b payManager;
	private Intent intent = null;
	/**
	 * Created when the activity is constructed, so it exists before onCreate passes it to
	 * payManager.
	 */
	private Handler handler = new RechargeHandler(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		submitButton = (Button)findViewById(R.id.submit_recharge);
		amountInput = (EditText)findViewById(R.id.et_amount);
		amount5000Radio = (CheckBox)findViewById(R.id.checkBox_five);
		amount1000Radio = (CheckBox)findViewById(R.id.checkBox_one);
		amount2000Radio = (CheckBox)findViewById(R.id.checkBox_two);
		amount800Radio = (CheckBox)findViewById(R.id.checkBox_eight);
		amount500Radio = (CheckBox)findViewById(R.id.checkBox_five_hundred);
		amount100Radio = (CheckBox)findViewById(R.id.checkBox_one_hundred);
		closeButton = (Button)findViewById(R.id.close_recharge);
		backLayout = (LinearLayout)findViewById(R.id.back_recharge);
		payManager = new com.alipay.sdk.e.b(this, handler);
		
		amountInput.setOnFocusChangeListener(new AmountFocusListener(this));
		amount5000Radio.setOnCheckedChangeListener(new Amount5000CheckListener(this));
		amount1000Radio.setOnCheckedChangeListener(new Amount1000CheckListener(this));
		amount2000Radio.setOnCheckedChangeListener(new Amount2000CheckListener(this));
		amount800Radio.setOnCheckedChangeListener(new Amount800CheckListener(this));
		amount500Radio.setOnCheckedChangeListener(new Amount500CheckListener(this));
		amount100Radio.setOnCheckedChangeListener(new Amount100CheckListener(this));
		submitButton.setOnClickListener(this);
		backLayout.setOnClickListener(new RechargeBackListener(this));
		closeButton.setOnClickListener(new RechargeCloseListener(this));
		
		RelativeLayout rechargeRootLayout = (RelativeLayout) findViewById(R.id.recharge_root_layout);
		// Swipe detection is attached to the whole root layout.
		rechargeRootLayout.setOnTouchListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) 
		{
			case R.id.submit_recharge:
				String amount = null;
				// The error toast appears only when the text field is blank and none of the six
				// boxes is checked.
				if((CommonUtil.isBlank(amountInput.getText().toString())) && !amount5000Radio.isChecked() && !amount1000Radio.isChecked()
						&& !amount2000Radio.isChecked() && !amount800Radio.isChecked() && !amount500Radio.isChecked() && !amount100Radio.isChecked()) 
				{
					Log.d("harper", "put_money_editLIAMIN:"+amountInput.getText());	
					Toast.makeText(RechargeActivity.this, "请输入充值金额！", Toast.LENGTH_SHORT).show();
				}
				else 
				{
					// Typed text takes priority: presets are read only when the field is blank, so
					// typing 300 with the 500 box checked sends "300".
					if(CommonUtil.isBlank(amountInput.getText().toString())) 
					{
						// If several boxes are checked, the first match in this order wins: 5000,
						// 1000, 2000, 800, 500, 100. Checking both 800 and 100 therefore sends
						// "800".
						if(amount5000Radio.isChecked()) 
						{
							amount = ""+5000;
						}
						else if(amount1000Radio.isChecked())
						{
							amount = ""+1000;
						}
						else if(amount2000Radio.isChecked())
						{
							amount = ""+2000;
						}
						else if(amount800Radio.isChecked())
						{
							amount = ""+800;
						}
						else if(amount500Radio.isChecked())
						{
							amount = ""+500;
						}
						else if(amount100Radio.isChecked())
						{
							amount = ""+100;
						}
						RechargeTask task = new RechargeTask(this);
						task.execute(amount);
					}else 
					{
						// The typed text is passed as-is, with no numeric parsing or range check
						// in this branch.
						amount = ""+amountInput.getText();
						RechargeTask task = new RechargeTask(this);
						task.execute(amount);
					}

					
				}
			// Only submitButton registers this activity as its click listener, so no other id
			// reaches this switch from the shown wiring.
			break;
		}
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		VelocityUtil.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			VelocityUtil.lastTouchX = event.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			VelocityUtil.lastTouchY = event.getRawX();
			// A rightward move of more than 150 from the ACTION_DOWN X, together with a
			// VelocityUtil velocity above 200, finishes the screen with the right-to-left
			// animation.
			int dx = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);
			int v1 = VelocityUtil.getHorizontalVelocity();
			if(dx>150 && v1 > 200)
			{
				finish();
				overridePendingTransition(R.anim.translate_right_to_left,R.anim.push_right_to_left_out);
			}
			break;
		case MotionEvent.ACTION_UP:
			VelocityUtil.releaseTracker();
			break;

		default:
			break;
		}
		// Consuming every event keeps move and up events flowing to this listener.
		return true;
	}
	
}
