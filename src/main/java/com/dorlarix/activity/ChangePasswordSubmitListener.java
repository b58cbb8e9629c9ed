/*
 * Validates the new-password fields when submit is clicked. Only when both fields match and are at
 * least six characters long does it start a ChangePasswordTask, which reads the inputs through
 * this listener's activity.
 */
package com.dorlarix.activity;

import android.view.View;
import android.widget.Toast;

import com.melrezo.android.R;

/**
 *
 * 提交点击事件
 *
 */
final class ChangePasswordSubmitListener implements View.OnClickListener {

    final ChangePasswordActivity activity;

    ChangePasswordSubmitListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clicks from any view other than the submit button are ignored.
        if (v == activity.findViewById(R.id.changePasswordBtnSubmit)) {
            // The mismatch check runs first: "abc" against "abd" gets the mismatch toast, not the
            // length toast, even though both are too short.
            if (!activity.newPasswordInput.getText().toString().equals(activity.confirmPasswordInput.getText().toString())){
                Toast.makeText(activity, "新密码不一致", Toast.LENGTH_SHORT).show();
            }else if(activity.newPasswordInput.getText().toString().length()<6||activity.confirmPasswordInput.getText().toString().length()<6){
                Toast.makeText(activity, "新密码长度不能少于6位", Toast.LENGTH_SHORT).show();
            }else {
                ChangePasswordTask varTask = new ChangePasswordTask(this);
                varTask.execute();
            }
        }

    }
}
