/*
 * Lists the categories passed in the intent under "third_category", with the title from
 * "third_category_title". Item clicks, the back button and the back layout go to listener classes
 * given this activity.
 */
package com.dorlarix.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melrezo.android.R;
import com.dorlarix.adapter.CategoryAdapter;
import com.dorlarix.bean.ProductCategories;

import java.util.ArrayList;

public class ThreePageActivity extends BaseActivity {

	private Button backButton;
	private LinearLayout backLayout;
	private ListView categoryList;
	private CategoryAdapter categoryAdapter;
	/**
	 * The empty default is kept only if no intent exists. getStringExtra replaces it with null
	 * when the extra is missing.
	 */
	private String categoryTitle = "";
	private ArrayList<ProductCategories> categories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_three_page);
		categoryList = (ListView) findViewById(R.id.level3_category_list);
		TextView titleTextView = (TextView) findViewById(R.id.item_title);
		backButton = (Button) findViewById(R.id.three_page_back_button);
		backLayout = (LinearLayout) findViewById(R.id.margin_left);
		if (getIntent() != null) {
			// Null when the extra is absent, and the adapter then gets null.
			categories = getIntent().getParcelableArrayListExtra("third_category");
			categoryTitle = getIntent().getStringExtra("third_category_title");

		}
		titleTextView.setText(categoryTitle);
		// The adapter gets the same list the intent supplied, and taps on its rows go to
		// ThreePageItemClickListener.
		categoryAdapter = new CategoryAdapter(this, categories);
		categoryList.setAdapter(categoryAdapter);
		categoryList.setOnItemClickListener(new ThreePageItemClickListener(this));
		backButton.setOnClickListener(new ThreePageCloseListener(this));
		backLayout.setOnClickListener(new ThreePageBackListener(this));
	}

}
