/*
 * Handles taps on the category grid that RecommendLoadTask builds. Every tap logs a BaseRecord
 * through RecordOp whose code ends with the tapped position, encoded by CommonUtil.encodeBase62 at
 * width 2. A tap on the padding cell stops after logging, with a different final code. Any other
 * tap also records the category id and opens ThreeProductListActivity for that category.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dorlarix.adapter.RecommendViewHolder;
import com.dorlarix.bean.ChoiceRecommendItem;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	CategoryItemClickListener(RecommendLoadTask task) {
		this.task = task;
	}

	final RecommendLoadTask task;

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		// The padding cell appended by RecommendLoadTask is recognised by the title text on its
		// view holder, not by its position, because it has no category id to open.
		if (((RecommendViewHolder) view.getTag()).titleView.getText().equals("更多商品")) {
			BaseRecord record = new BaseRecord("010303"+CommonUtil.encodeBase62(position,2), System.currentTimeMillis(), "", "", "",
					"", "", "V01", "V0103");
			RecordOp.insertToDB(task.fragment.getActivity(), record);

		} else {

			BaseRecord record = new BaseRecord("010303"+CommonUtil.encodeBase62(position,2), System.currentTimeMillis(), "", "", "",
					"", "", "V01", "V04");
			// position indexes currentItem's data directly, so the grid adapter must show that
			// same list in the same order.
			record.setClass_id(((ChoiceRecommendItem.Data.ChildData) task.fragment.currentItem.getData().get(position))
					.getId());
			RecordOp.insertToDB(task.fragment.getActivity(), record);
			
			Intent it = new Intent();
			it.putExtra("cate_id",
					((ChoiceRecommendItem.Data.ChildData) task.fragment.currentItem.getData().get(position)).getId());
			it.putExtra("titlename",
					((ChoiceRecommendItem.Data.ChildData) task.fragment.currentItem.getData().get(position)).getTitle());
			it.setClass(task.fragment.getActivity(), ThreeProductListActivity.class);
			task.fragment.getActivity().startActivity(it);
		}

	}
}
