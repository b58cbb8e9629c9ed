/*
 * Ticks a countdown on PaySucessActivity. Each run lowers countdownSeconds by one, then at zero
 * opens MainActivity. Otherwise it shows the remaining seconds and reposts itself on
 * activity.handler after 1000 ms.
 */
package com.dorlarix.activity;

import android.content.Intent;

//倒计时，支付成功的逻辑
final class PaySuccessCountdown implements Runnable {
	
	final PaySucessActivity activity;
	PaySuccessCountdown(PaySucessActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final void run() {
		try
		{
			activity.countdownSeconds -= 1;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


		switch (activity.countdownSeconds)
		{
		case 0:
            activity.returnIntent = new Intent();
            activity.returnIntent.setClass(activity, MainActivity.class);
            activity.startActivity(activity.returnIntent);
		break;
		default:
			activity.countdownText.setText("将于"+activity.countdownSeconds+"内跳转");
			activity.handler.postDelayed(this,1000);
		}
	}

}
