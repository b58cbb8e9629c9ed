/*
 * A password change screen with old, new and confirm inputs. Submit, cancel and close actions are
 * handed to separate listener classes that receive this activity. A right swipe on the content
 * area closes the screen.
 */
package com.dorlarix.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorlarix.support.VelocityUtil;
import com.melrezo.android.R;

public class ChangePasswordActivity extends BaseActivity implements View.OnTouchListener {
	
	EditText oldPasswordInput;
	
	EditText newPasswordInput;
	
	EditText confirmPasswordInput;
	
	private LinearLayout backRow;
	
	
	private Button submitButton;
	
	private Button cancelButton;
	
	/**
	 * Built in a field initializer, which runs before onCreate, so the listener exists when the
	 * submit button is bound to it.
	 */
	View.OnClickListener submitClickListener = new ChangePasswordSubmitListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.change_password);
		
		
		oldPasswordInput = (EditText) findViewById(R.id.old_password);
		newPasswordInput = (EditText) findViewById(R.id.new_password);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_password);
		submitButton = (Button) findViewById(R.id.changePasswordBtnSubmit);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.changePasswordContent);
		cancelButton = (Button) findViewById(R.id.changePasswordBtnCancel);
		backRow =(LinearLayout)findViewById(R.id.change_passowrd_close_click);
		backRow.setOnClickListener(new ChangePasswordCloseListener(this));
		cancelButton.setOnClickListener(new ChangePasswordBackListener(this));
		// Routes touches on the whole content area to onTouch, so a swipe anywhere there can close
		// the screen.
		layout.setOnTouchListener(this);
		submitButton.setOnClickListener(submitClickListener);
		
	}
	
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The swipe rule matches the order screen: a drag of more than 150 px to the right with
		// horizontal velocity over 200 finishes the screen. For example, a drag from 50 to 260
		// gives deltaX 210. Every touch is consumed.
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
}
