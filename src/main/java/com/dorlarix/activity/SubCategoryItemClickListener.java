package com.dorlarix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.ToastUtil;

import java.util.Date;

/**
 * Handles taps on second-level items. It opens ThreePageActivity with the tapped item's
 * third-level children, and only when it has some.
 */
final class SubCategoryItemClickListener implements OnItemClickListener {

	
	SubCategoryItemClickListener( final CategoryListClickListener parent) {
		this.parent = parent;
	}
	
	final CategoryListClickListener parent;
	

			@Override
			public final void onItemClick(final AdapterView<?> parent, final View view, final int position,
					final long id) {

				// The tapped item is found through the parent fragment's position. Items
				// without children return here, before any click record is written.
				if (this.parent.fragment.categories.get(this.parent.fragment.position).getChildren().get(position).getChildren() == null
						|| this.parent.fragment.categories.get(this.parent.fragment.position)
								.getChildren().get(position).getChildren().size() == 0) {
					String categoryString = "没有三级分类";
					ToastUtil.showToast(this.parent.fragment.getActivity(), categoryString);
					return;// 没有三级分类

				}
				// Written only for items that open the list. The position is passed with width 4
				// here, against 2 for first-level clicks.
				BaseRecord productcate_sodeb = new BaseRecord("0104"
						+ CommonUtil.encodeBase62(position, 4), new Date().getTime(), "", "", "", "", "","V0104", "V0104");
				productcate_sodeb.setClass_id(this.parent.fragment.categories.get(this.parent.fragment.position).getChildren().get(position).getcate_id());
				RecordOp.insertToDB(this.parent.fragment.getActivity(), productcate_sodeb);
				Intent intent = new Intent();
				// ThreePageActivity lists the third-level categories under "third_category", with
				// the tapped item's name as its title; each of its rows opens the goods list.
				intent.putParcelableArrayListExtra("third_category",this.parent.fragment.categories.get(this.parent.fragment.position).getChildren().get(position).getChildren());
				intent.putExtra("third_category_title", this.parent.fragment.categories.get(this.parent.fragment.position).getChildren().get(position).getName());
				intent.setClass(this.parent.fragment.getActivity(), ThreePageActivity.class);
				this.parent.fragment.startActivity(intent);
			}

		
	
}
