/*
 * Builds a category screen with a left category list and a right product list, both handed to
 * AnimationSildingLayout.initLayout. All setup happens in onActivityCreated. It wires the sliding
 * layout's finish listener, sets the category adapter and click listener, and then starts
 * CategoryLoadTask. The listener and task classes are built with the fragment itself, so they can
 * reach its package-visible fields.
 */
package com.dorlarix.activity;
import com.melrezo.android.R;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorlarix.adapter.ProductCategoryAdapter;
import com.dorlarix.adapter.ProductGridAdapter;
import com.dorlarix.bean.ProductCategories;
import com.dorlarix.widgets.AnimationSildingLayout;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;

public class ProductCategoriesFragment extends Fragment {

    private ListView categoryList;
    ListView productList;
    protected WishProgressDialog progressDialog;
    public AnimationSildingLayout slidingLayout;
    int position;
    /**
     * Starts at -1 and is passed to ProductCategoryAdapter when the adapter is built.
     */
    private int selectedPosition = -1;

    ArrayList<ProductCategories>categories = new ArrayList();
    ProductCategoryAdapter categoryAdapter;
    ProductGridAdapter gridAdapter;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the container.
        return inflater.inflate(R.layout.fragment_productcategories, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView has already returned the inflated
        // layout.
        categoryList = (ListView) getView().findViewById(R.id.leftlistview);
        productList = (ListView)getView().findViewById(R.id.rightlistview);
        slidingLayout = (AnimationSildingLayout)getView().findViewById(R.id.sliding_layout);
        slidingLayout.initLayout(categoryList, productList);
        slidingLayout.setOnSildingFinishListener(new CategorySlidingFinishListener(this));
        // The adapter wraps the categories list, which is still empty at this point.
        categoryAdapter = new ProductCategoryAdapter(getActivity(), categories, selectedPosition);
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnItemClickListener(new CategoryListClickListener(this));
        // The load task starts last, after the adapter and click listener are in place.
        CategoryLoadTask categoryTask = new CategoryLoadTask(this);
        categoryTask.execute();
    }

}
