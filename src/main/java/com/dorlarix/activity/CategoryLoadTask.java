/*
 * Loads the product category list for ProductCategoriesFragment off the main thread. onPreExecute
 * opens a non-cancelable loading dialog stored in the fragment, and doInBackground fetches and
 * parses the category data into fragment.categories. onPostExecute then closes that dialog and
 * hands the list to the fragment's category adapter.
 */
package com.dorlarix.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.melrezo.android.R;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.ProductCategories;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.parser.ProductCategoriesParser;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;

/**
 * 读取商品分类的异步线程
 */
final class CategoryLoadTask extends AsyncTask {
	CategoryLoadTask(final ProductCategoriesFragment fragment) {
		this.fragment = fragment;
	}
	final ProductCategoriesFragment fragment;

	
	/**
	 * 耗时的操作全部在这里
	 */
	@Override
	protected final Object doInBackground( final Object... params) {
		return loadCategories();
	}

	
	
	/**
	 * 读取数据结束返回之后，回到主线程
	 */
	@Override
	protected final void onPostExecute(final Object result) {
		final ArrayList<ProductCategories> listData = (ArrayList<ProductCategories>) result;
		// The dialog opened in onPreExecute is closed on success and on failure alike.
		if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
			fragment.progressDialog.dismiss();
		}
		if (listData != null && listData.size() != 0) {
			
			// A non-empty list replaces the adapter's data, and notifyDataSetChanged redraws the
			// list.
			fragment.categoryAdapter.categories = listData;
			fragment.categoryAdapter.notifyDataSetChanged();
		} else {
			fragment.categoryAdapter.categories = new ArrayList<ProductCategories>();
		}
	}

	
	/**
	 * 表示开始  在主线程中完成，必须是进行UI操作，可以有提示进度条弹窗等操作
	 */
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		fragment.progressDialog = new WishProgressDialog(fragment.getActivity(), fragment.getResources().getString(R.string.common_loading));
		fragment.progressDialog.setIndeterminate(false);
		fragment.progressDialog.setCancelable(false);
		if (fragment.progressDialog != null && !fragment.progressDialog.isShowing()) {
			fragment.progressDialog.show();
		}
	}

	
	
	
	private  ArrayList<ProductCategories> loadCategories() {
		try {
			final String result = HttpUtils.get(MainApplication.getInstance(),
					"http://m.shop.example" + "/api2.php?action=prolist");
			Log.i("weibo", "---http String:" + result);
			new ProductCategoriesParser();
			// The parsed list is written straight into the fragment's field and also returned.
			// When the request or parsing throws, the exception is only printed, and whatever
			// fragment.categories already held is returned.
			fragment.categories = ProductCategoriesParser
					.parseProductCategories(result);

		} catch (final Exception ex) {

			ex.printStackTrace();
		}

		return fragment.categories;
	}

	
}
