/*
 * Handles taps on the first-level category list of ProductCategoriesFragment. It logs a click
 * record, moves the selection highlight and, if the category has children, fills productList with
 * them through ProductGridAdapter. It then attaches SubCategoryItemClickListener and starts the
 * sliding layout's slide-in. The fragment's categories, position, adapters and lists are shared
 * state that this listener reads and rewrites.
 */
package com.dorlarix.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dorlarix.adapter.ProductGridAdapter;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.ToastUtil;

import java.util.Date;

/**
 * A callback to be invoked when an item in this
 * AdapterView has been clicked.
 * 相当于第一级的题目，点击第一级，触发第二级的出现
 */
final class CategoryListClickListener implements OnItemClickListener {


	CategoryListClickListener(final ProductCategoriesFragment fragment) {
		this.fragment = fragment;
	}


	final ProductCategoriesFragment fragment;


	/**
	 * Records the first-level click, then fills productList with the clicked category's children
	 * and slides it in.
	 */
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		// 点击一级分类 记录点击率
		final BaseRecord productcate_odeb = new BaseRecord("0104" + CommonUtil.encodeBase62(position, 2),
				new Date().getTime(), "", "", "", "", "","V0104", "V0104");
		// The class id is read through fragment.position before that field is set to the tapped
		// position below, so it is the category of the row selected before this tap.
		productcate_odeb.setClass_id(fragment.categories.get(fragment.position).getcate_id());
		// The record is stored before any view changes, so a tap is logged even when the category
		// turns out to have no children.
		RecordOp.insertToDB(fragment.getActivity(), productcate_odeb);
		// Every lookup below goes through position, so it must be set before the children are
		// read.
		fragment.position = position;
		fragment.categoryAdapter.setSelectedPosition(position);
		// Invalidating the adapter makes the list redraw its rows, so the highlight moves to the
		// new selection.
		fragment.categoryAdapter.notifyDataSetInvalidated();
		// A category with null or empty children only shows a toast. productList keeps its
		// previous adapter and no slide animation runs.
		if (fragment.categories.get(fragment.position).getChildren() == null
				|| fragment.categories.get(fragment.position).getChildren().size() == 0) {
			ToastUtil.showToast(fragment.getActivity(),"没有二级分类"); 
			return;// 没有二级分类
		}

		// Each tap on a category with children builds a new grid adapter, and the previous
		// gridAdapter is replaced rather than updated.
		fragment.gridAdapter = new ProductGridAdapter(fragment.getActivity(), fragment.categories.get(fragment.position)
				.getChildren());

		fragment.productList.setDivider(null); // 取消分割线
		fragment.productList.setAdapter(fragment.gridAdapter); // 填充数据

		// The sub-item listener reads children through fragment.position, so it always
		// follows the latest first-level choice.
		fragment.productList.setOnItemClickListener(new SubCategoryItemClickListener(this));

		// The clicked position is passed to the slide-in animation.
		this.fragment.slidingLayout.startSildingInAnimation(position);

	}
}
