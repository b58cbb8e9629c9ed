package com.dorlarix.support;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
	
	/**
	 * 显示弹出窗口
	 *  in Params: context 上下文对象
	 *             message 要显示的提示信息
	 */
	public static void showToast(Context context, String message){
		// Uses the short display duration; call from a thread with a Looper, normally the main
		// thread.
		Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

}
