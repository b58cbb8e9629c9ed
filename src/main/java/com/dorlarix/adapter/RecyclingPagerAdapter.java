package com.dorlarix.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/*该类只需要 getView方法就不和ViewPage有关系 若没有该类需要重写 instantiateItem和 destroyItem才能继承PagerAdapter*/
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final ViewRecycler recycler;
    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    private RecyclingPagerAdapter(ViewRecycler recycler) {
        this.recycler = recycler;
        // The recycler starts with empty heaps for this adapter.
        recycler.resetHeaps();
    }

    /**
     * Returns a view that represents the data associated with the specified position. This can
     * either be a newly created view or a scrap view asynchronously modified for this position.
     */
    public abstract View getView(int position, View convertView);

    /**
     * This should be called when adapter data set changes. It puts all active views to scrap heap.
     */
    @Override
    public void notifyDataSetChanged() {
        // Active views are scrapped before notifying, so the pager's rebuild takes views from the
        // recycler instead of inflating new ones.
        recycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // getView gets the recycler's scrap view for this position when one is available.
        View view = getView(position, recycler.getScrapView(position));
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The removed view goes back to the recycler for a later instantiateItem.
        recycler.addScrapView(view, position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
