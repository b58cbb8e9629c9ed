/*
 * Receives the outcome of a verification-code request, either success or failure.
 */
package com.dorlarix.activity;

public abstract interface VerifyCodeCallback
{

	public abstract void onSuccess();

	public abstract void onFailure();
}
