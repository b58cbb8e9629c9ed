/*
 * Bridges the splash animation to navigation: only its end matters, and that schedules a
 * SplashNavigator built with this listener, which reaches the screen through the activity field.
 */
package com.dorlarix.welcome;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Listens to the splash animation; when it ends, SplashNavigator picks the next screen after
 * AppActivity.splashDelay.
 */
final class SplashAnimationListener implements Animation.AnimationListener {

	final AppActivity activity;

	SplashAnimationListener(AppActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// new Handler() binds to the calling thread's looper, the main thread for animation
		// callbacks, so the navigator runs there after splashDelay milliseconds.
		new Handler().postDelayed(new SplashNavigator(this), AppActivity.splashDelay);
	}
}
