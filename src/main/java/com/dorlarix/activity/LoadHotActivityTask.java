/*
 * Loads the hot-activity list for a user code and shows it. onPreExecute shows progressDialog5,
 * creating it on first use. doInBackground fetches the area URL and parses the reply into a
 * HotActivity. onPostExecute dismisses and clears the dialog, then either shows the no-data toast
 * or stores the result on the activity. In the second case it builds a HotActivityAdapter, adds
 * the banner image as a list header and attaches the adapter. The task reads and writes
 * HotActivityListActivity fields directly.
 */
package com.dorlarix.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.melrezo.android.R;
import com.dorlarix.adapter.HotActivityAdapter;
import com.dorlarix.api.ApiUrls;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.HotActivity;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.CommonResult2Parser;
import com.dorlarix.widgets.WishProgressDialog;

//////////////////////////////////////////////////加载活动列表异步任务////////////////////////////////////////////////

final class LoadHotActivityTask
	extends AsyncTask
{

	protected final Object doInBackground(Object params[])
	{
		// params must be a String array whose first element is the user code.
		return fetchHotActivity((String[])params);
	}

	protected final void onPostExecute(Object result)
	{
		HotActivity hotactivity = (HotActivity)result;
		if(activity.progressDialog5 != null && activity.progressDialog5.isShowing())
		{
			activity.progressDialog5.dismiss();
			// Clearing the field lets the next run's onPreExecute create a new dialog.
			activity.progressDialog5 = null;
		}
		super.onPostExecute(hotactivity);
		// A null result and an empty data list both give the no-data toast. getData must not be
		// null here.
		if(hotactivity == null || hotactivity.getData().size()==0)
		{
			Toast.makeText(activity.context, "暂勿数据", Toast.LENGTH_LONG).show();
		}else{
			activity.activity = hotactivity;
			activity.adapter =new HotActivityAdapter(activity.context,activity.activity);
			// -1 is MATCH_PARENT, so the banner fills the header row in both width and height.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
             
            ImageView view2 = new ImageView(activity.context);              
             // 显示视图的设定 
            DisplayImageOptions options = new DisplayImageOptions.Builder()  
                            .showImageForEmptyUri(R.drawable.placeholder)  
                            .showImageOnFail(R.drawable.placeholder)  
                            .resetViewBeforeLoading(true)  
                            .cacheOnDisk(true)  
                            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)  
                            .bitmapConfig(Bitmap.Config.RGB_565)  
                            .considerExifParams(true)  
                            .build();  
            // activity.imageListener receives the loading callbacks for the banner.
            ImageLoader.getInstance().displayImage(activity.activity.getBanner(), view2,options,activity.imageListener);  
            
             LinearLayout layout = new LinearLayout(activity.context);
             layout.setOrientation(LinearLayout.HORIZONTAL);
             view2.setLayoutParams(layoutParams);
             layout.addView(view2, layoutParams);

             // The header goes in before setAdapter, the order that ListView requires on older
             // Android versions.
             activity.listView.addHeaderView(layout);
             activity.listView.setAdapter(activity.adapter);
             activity.adapter.notifyDataSetChanged();
		}
		
	}

	protected final void onPreExecute()
	{
		super.onPreExecute();
		// The dialog is created only when the field is null. setCancelable(false) keeps it open
		// until onPostExecute dismisses it.
		if(activity.progressDialog5 == null)
		{
			activity.progressDialog5 = new WishProgressDialog(activity.context, activity.context.getResources().getString(R.string.load_ing));
			activity.progressDialog5.setIndeterminate(false);
			activity.progressDialog5.setCancelable(false);
		}
		if(activity.progressDialog5 != null)
		{
			boolean flag = !activity.progressDialog5.isShowing();
			if(flag)
				activity.progressDialog5.show();
		}
	}

	private HotActivity fetchHotActivity(String args[])
	{
		HotActivity hotactivity = null;
		try
		{
			// A missing first argument throws here and is caught below, so the task returns null.
			String userCode = args[0];
			Log.i("weibo", "--"+ApiUrls.areaUrl(userCode));
			String s = HttpUtils.get(MainApplication.getInstance(), ApiUrls.areaUrl(userCode));
			Log.i("weibo", (new StringBuilder("jsonData:")).append(s).toString());
			CommonResult2Parser commonresult2parser = new CommonResult2Parser();
			HotActivityTypeToken hotactivitytypetoken = new HotActivityTypeToken(this);
			hotactivity =
					 (HotActivity)commonresult2parser.parseResult2(s, hotactivitytypetoken.getType());
			// On success it logs the banner and each item's goods id and kill price, then returns
			// the parsed object. A null parse result falls through and returns null.
			if(hotactivity != null){
				
				Log.i("weibo", 
						(new StringBuilder("hotActivity:")).append(hotactivity.getBanner()).toString());
				for(int i=0;i<hotactivity.getData().size();i++){
					Log.i("weibo", 
							(new StringBuilder("hotActivity goodsid:")).append(hotactivity.getData().get(i).getGoods_id()).toString());
					Log.i("weibo", 
							(new StringBuilder("hotActivity killprice:")).append(hotactivity.getData().get(i).getKill_price()).toString());
				}

				return hotactivity;
			}else{
				Toast.makeText(activity.context, "暂勿数据", Toast.LENGTH_LONG).show();
			}
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		return hotactivity;
	}

	final HotActivityListActivity activity;

	LoadHotActivityTask(HotActivityListActivity hotactivitylistactivity)
	{
		super();
		activity = hotactivitylistactivity;
	}
}
