/*
 * Reports the outcome of a verification-code request as a toast: vcode_success on success,
 * vcode_failed on failure. The toast appears on the FindPasswordActivity reached through its
 * GetVerifyCodeListener owner. FetchVerifyCodeTask calls it from onPostExecute.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import com.dorlarix.support.ToastUtil;

///////////////////////////////////////////////////获取验证码回调处理////////////////////////////////////////////////////////////////////////

final class VerifyCodeHandler
	implements VerifyCodeCallback
{

	public final void onSuccess()
	{
		ToastUtil.showToast(owner.activity, owner.activity.getResources().getString(R.string.vcode_success));
	}

	public final void onFailure()
	{
		ToastUtil.showToast(owner.activity, owner.activity.getResources().getString(R.string.vcode_failed));
	}

	VerifyCodeHandler(GetVerifyCodeListener getverifycodelistener)
	{
		super();
		owner = getverifycodelistener;
	}

	final GetVerifyCodeListener owner;
}
