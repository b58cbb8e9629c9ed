/*
 * Background task that posts one JSON array of records to the server and reports the outcome
 * through a StatisticData$Callback. doInBackground puts the array as the data field of a
 * client-info object, nests that under msg beside a len field, strips the string escaping so that
 * data becomes a real array, and posts the result URL-encoded as json=. The reply is parsed into a
 * CommonResult. An error value of "0" calls success; any other reply, a null parse or an exception
 * calls fail, and cancellation also calls fail.
 */
package com.dorlarix.record.business;

import android.os.AsyncTask;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.CommonResult;
import com.dorlarix.parser.CommonResultParser;
import com.dorlarix.support.ClientInfoBuilder;
import com.dorlarix.support.LogUtil;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * 移动统计数据发送异步任务
 */
public class StatisticData extends AsyncTask<String, Void, Void>
{
	private final static String TAG = "StatisticData";
	private StatisticData$Callback callback;

	public StatisticData(StatisticData$Callback callback)
	{
		this.callback = callback;
	}

	@Override
	protected Void doInBackground(String... params)
	{
		if (params != null)
		{
			for (String param : params)
			{
				LogUtil.log(TAG, "\u63d0\u4ea4\u79fb\u52a8\u7edf\u8ba1\u6570\u636e,params="+param);
			}
		}

		if(params == null){
			LogUtil.log(TAG, "params==nuy:"+params[0]);
		}else{
			LogUtil.log(TAG, "p0:"+params[0]);
			if (callback != null)
			{
				callback.start();
			}
			try {
				JSONObject jsonPhone= ClientInfoBuilder.buildClientInfo();
				// Only params[0] is sent. It goes in as a string, so its quotes stay escaped until
				// the replacements below.
				jsonPhone.put("data", params[0]);
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("msg",jsonPhone);
				LogUtil.log("weibo","jsonPhone.toString()============"+jsonPhone.toString());
				// Removing backslashes and the quotes around the array turns "data":"[{...}]"
				// into "data":[{...}], whether or not a key follows it. Any backslash inside a
				// value is removed too. len is measured on the rewritten msg object.
				int len = jsonPhone.toString().replace("\\","").replace(":\"[", ":[").replace("]\"", "]").length();
				jsonObject.put("len",len);
				// The same rewrite is applied to the whole outer object, so the msg text inside it
				// matches what len measured.
				String msgJsonObject = jsonObject.toString().replace("\\","").replace(":\"[", ":[").replace("]\"", "]");
				String url = "http://m.shop.example" + "/api2.php?action=user_behaves";

				String str1 = com.dorlarix.net.HttpUtils.post(MainApplication.getInstance(), url, "json="+URLEncoder.encode(msgJsonObject, "UTF-8"));
				LogUtil.log("weibo","msgJsonObject============"+msgJsonObject);
				CommonResult response1 = new CommonResultParser(). parseResult(str1, new CommonResultToken(this).getType());
				if(response1!=null && response1.getError().equals("0")){
					LogUtil.log("weibo","ok----------");
					if (callback != null)
					{
						callback.success();
					}
				}else{
					LogUtil.log("weibo","faisl----------");
					if (callback != null)
					{
						callback.fail();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				if (callback != null)
				{
					callback.fail();
				}
			}
		}

		return null;
	}

	@Override
	protected void onCancelled()
	{
		if (callback != null)
		{
			callback.fail();
		}
		super.onCancelled();
	}
}
