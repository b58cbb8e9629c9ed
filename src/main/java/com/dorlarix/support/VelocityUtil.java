/*
 * Holds one shared VelocityTracker in static state. addMovement creates it lazily and feeds
 * events, getHorizontalVelocity reads the X speed, and releaseTracker recycles it. Both of the
 * latter need addMovement to have been called first.
 */
package com.dorlarix.support;

import android.view.MotionEvent;
import android.view.VelocityTracker;

/**
 * 获取手指在屏幕上手指滑动的速度
 */
public final class VelocityUtil {

	public static float lastTouchX;

	public static float lastTouchY;

    public static VelocityTracker velocityTracker;

    /** 保存当前触摸事件 */
    public static void addMovement(MotionEvent event) {
    	if (velocityTracker == null) {
    	    velocityTracker = VelocityTracker.obtain();
    	}
    	velocityTracker.addMovement(event);
    }

    /** 释放内存 */
    public static void releaseTracker() {
    	velocityTracker.recycle();
    	// Clearing the field lets the next addMovement obtain a fresh tracker.
    	velocityTracker = null;
    }
    
    // 1秒内手指在X轴的绝对速度
    public static int getHorizontalVelocity() {
        // Units of 1000 give pixels per second; the sign is dropped, so leftward and rightward
        // flings read the same.
        velocityTracker.computeCurrentVelocity(1000);
        return Math.abs((int) velocityTracker.getXVelocity());
    }
}
