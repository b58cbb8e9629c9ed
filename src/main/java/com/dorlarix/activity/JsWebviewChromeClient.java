/*
 * Serves as JsWebviewActivity's WebChromeClient and uses JavaScript alert() as a one-way bridge. A
 * prefixed message is parsed as JSON, its __callback_id is stored in the activity's title field,
 * and its func picks an action: load a goods detail page, start the cut-price share task, open
 * ceiling price or login, open login, or route a purchase. Purchase routing checks the login
 * cookie and login data from MainApplication, then compares buy price with goods price to choose
 * SubmitBidActivity or MarioCreateActivity. Confirm, prompt and timeout keep the default
 * WebChromeClient handling.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;

import org.json.JSONObject;

/**
 * Turns alert() calls from the page into native actions. Alerts starting with the bridge prefix
 * carry a JSON request.
 */
final class JsWebviewChromeClient
	extends WebChromeClient
{	
	/**
	 * Runs for every page alert. A message without the prefix skips straight to the cancel below.
	 */
	public final boolean onJsAlert(WebView webview, String url, String message, JsResult jsresult)
	{
		Log.i(activity.TAG, "onJsAlert---------------"+message);
		if(message.startsWith("wish_js_bridge_"))
		{
			// 15 is the length of "wish_js_bridge_". For example,
			// wish_js_bridge_{"func":"topPrice"} gives {"func":"topPrice"}.
			String json = message.substring(15, message.length());
			try
			{
				JSONObject request = new JSONObject(json);
				// A missing __callback_id or func throws into the outer catch, and the alert is
				// dropped silently.
				activity.title = request.getString("__callback_id");
				// func is matched with exact, case-sensitive equals. An unknown func does nothing
				// beyond storing the callback id.
				String func = request.getString("func");
				if(func.equals("goodsDetail"))
				{
					// params and goodid are required. Without them the outer catch drops the
					// request before the title or page changes.
					JSONObject params = request.getJSONObject("params");
					String goodId = params.getString("goodid");
					String goodName = "";
					// goodname is optional. When it is missing or empty, the title is cleared.
					try
					{
						goodName = params.getString("goodname");
					}
					catch(Exception e) { }
					String detailUrl = ApiUrls.goodsDetailUrl(goodId);
					if(goodName != null && !goodName.equals(""))
						activity.titleView.setText(goodName);
					else
						activity.titleView.setText("");
					// The detail page loads into the same WebView and replaces the current page,
					// rather than opening a new screen.
					activity.webView.loadUrl(detailUrl);
				} else
				//分享砍价
				if(func.equals("shareCutPrice")){
					// Record 0705 is logged before the share task starts with the stored goods,
					// spec and id values.
					BaseRecord record = new BaseRecord("0705", System.currentTimeMillis(), "", activity.goodsId, "", "", "ninjaId", "V05", "V06");
					RecordOp.insertToDB(activity, record);
					new CutShareTask(activity).execute(activity.goodsId, activity.specIdComb, activity.ninjaId, activity.webView);
				} else					
				if(func.equals("topPrice"))
				{
					// The activity's method decides between the ceiling price screen and login.
					activity.openCeilingPriceOrLogin();
				} else
				if(func.equals("needLogin"))
				{
					Intent intent = new Intent(activity, LoginActivity.class);
					intent.putExtra("type", "unguide");
					// This login opens for a result with request code 0. The bugGoods login paths
					// below use plain startActivity.
					activity.startActivityForResult(intent, 0);
				} else
				if(func.equals("bugGoods"))
				{
					// params is read before the login check, so a request without params is
					// dropped even for a logged-out user.
					JSONObject buyParams = request.getJSONObject("params");
					// A null or empty cookie counts as logged out, so login opens before any price
					// check.
					if(HttpUtils.getCookie(MainApplication.getInstance()) == null || HttpUtils.getCookie(MainApplication.getInstance()).equals(""))
					{
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.putExtra("type", "unguide");
						activity.startActivity(intent);
					} else
					if(MainApplication.getInstance().getLoginData() != null)
						if(MainApplication.getInstance().getLoginData().getMobile().equals("-1"))
						{
							Intent intent = new Intent(activity, PhoneNumberBinding.class);
							activity.startActivity(intent);
						} else
						if(Double.parseDouble(buyParams.getString("buyPrice")) >= Double.parseDouble(buyParams.getString("goodPrice")))
						{
							// Reached when buyPrice is at least goodPrice. For example, buyPrice
							// "99.5" with goodPrice "99" opens SubmitBidActivity, while "98" goes
							// to MarioCreateActivity. A non-numeric price throws into the outer
							// catch, and nothing opens.
							Intent intent = new Intent(activity, SubmitBidActivity.class);
							intent.putExtra("goods_id", buyParams.getString("goodid"));
							intent.putExtra("user_price", buyParams.getString("buyPrice"));
							intent.putExtra("spec_id_comb", buyParams.getString("spec_id_comb"));
							// The key is "prod_id " with a trailing space, so receivers must use
							// exactly that key.
							intent.putExtra("prod_id ", buyParams.getString("prod_id"));
							activity.startActivity(intent);
						} else
						{
							Intent intent = new Intent(activity, MarioCreateActivity.class);
							intent.putExtra("goods_id", buyParams.getString("goodid"));
							intent.putExtra("user_price", buyParams.getString("buyPrice"));
							intent.putExtra("spec_id_comb", buyParams.getString("spec_id_comb"));
							intent.putExtra("prod_id ", buyParams.getString("prod_id"));
							// buyType is required even though only two of its values are used.
							// Without it getString throws and the screen is not started.
							String buyType = buyParams.getString("buyType");
							// buyType "5" and "1" map to top types. Other values send no top_type
							// extra.
							if(buyType.equals("5"))
								intent.putExtra("top_type", "bb_top");
							else
							if(buyType.equals("1"))
								intent.putExtra("top_type", "normal_top");
							activity.startActivity(intent);
						}  else
					{
						// Reached when a cookie exists but the login data is null, so login opens
						// in that case too.
						Intent intent = new Intent(activity, LoginActivity.class);
						intent.putExtra("type", "unguide");
						activity.startActivity(intent);
					}
				}
			}
			catch(Exception e)
			{
			}
		}
		// The alert is always cancelled and true returned, so the page never shows a native alert
		// dialog.
		jsresult.cancel();
		return true;
	}

	public final boolean onJsConfirm(WebView webview, String url, String message, JsResult jsresult)
	{
		return super.onJsConfirm(webview, url, message, jsresult);
	}

	public final boolean onJsPrompt(WebView webview, String url, String message, String defaultValue, JsPromptResult jspromptresult)
	{
		return super.onJsPrompt(webview, url, message, defaultValue, jspromptresult);
	}

	public final boolean onJsTimeout()
	{
		return super.onJsTimeout();
	}

	JsWebviewChromeClient(JsWebviewActivity jswebviewactivity)
	{
		super();
		activity = jswebviewactivity;
	}
	final JsWebviewActivity activity;
}
