/*
 * Shows a collection screen whose ListView is bound to a WebviewLinkAdapter over a newly created,
 * empty list of ProductCategories, so the list starts with no rows. The back layout and the back
 * button get separate close listeners, each holding this activity.
 */
package com.dorlarix.activity;

import com.melrezo.android.R;
import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorlarix.adapter.WebviewLinkAdapter;
import com.dorlarix.bean.ProductCategories;

import java.util.ArrayList;

public class MyCollectionActivity extends Activity {

	private ListView collectionList;
	private Button backButton;
	private LinearLayout closeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collection);
		backButton = (Button) findViewById(R.id.mycollection_backbutton_id);
		closeLayout = (LinearLayout) findViewById(R.id.mycollection_backlayout_id);
		closeLayout.setOnClickListener(new CollectionCloseListener(
				MyCollectionActivity.this));
		backButton.setOnClickListener(new CollectionBackListener(
				MyCollectionActivity.this));
		collectionList = (ListView) findViewById(R.id.activity_list);
		// The adapter is handed this list, which nothing here fills.
		ArrayList<ProductCategories> productCategorysList = new ArrayList<ProductCategories>();

		WebviewLinkAdapter adapter = new WebviewLinkAdapter(
				MyCollectionActivity.this, productCategorysList);
		collectionList.setAdapter(adapter);

	}
}
