/*
 * Binds ChoiceRecommendItem child entries to list rows that show a title, a subtitle and a
 * picture, with pictures loaded through Universal Image Loader. Rows are recycled through a
 * RecommendViewHolder tag. Every bind resets the image and the visibility state, because a reused
 * row still carries whatever the previous item set. Items whose title matches the this_is_tag
 * string resource get a fixed icon instead of a downloaded image.
 */
package com.dorlarix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.melrezo.android.R;
import com.dorlarix.bean.ChoiceRecommendItem;

import java.util.ArrayList;
import java.util.List;

public final class ChoiceRecommendAdapter extends BaseAdapter{
    private List<ChoiceRecommendItem.Data.ChildData> items;
    Context context;
    LayoutInflater inflater;
    int selectedPosition;
    private DisplayImageOptions displayOptions;
    
    /**
     * Each adapter has its own LoadedImageRecorder, but the URIs it collects go into a static list
     * shared by all instances.
     */
    private ImageLoadingListener imageListener = new LoadedImageRecorder();
    private boolean hideDetails;
    
    public ChoiceRecommendAdapter(Context context,ArrayList<ChoiceRecommendItem.Data.ChildData> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        selectedPosition = -1;
        
        // Empty or failing image URIs fall back to the yiguangimg drawable. Images are cached in
        // memory and on disk and are decoded as RGB_565, which uses half the memory per pixel of
        // ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.yiguangimg)
        .showImageOnFail(R.drawable.yiguangimg)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
        
    }
    
    @Override
    public final int getCount() {
        // Returns 0 for both a null and an empty list, so the list never asks getView for a row in
        // either case.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        return items != null && items.size() > 0 ? items.get(arg0) : null;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        
        RecommendViewHolder viewHolder;
        
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.choicerecommend_listitem1, null);
            viewHolder = new RecommendViewHolder();
            viewHolder.titleView = (TextView)convertView.findViewById(R.id.title_txt);
            viewHolder.imageView = (ImageView)convertView.findViewById(R.id.title_pic);
            viewHolder.subtitleView = (TextView)convertView.findViewById(R.id.subtitle_txt);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (RecommendViewHolder) convertView.getTag();
        }
        
        viewHolder.titleView.setText(items.get(position).getTitle());
        viewHolder.titleView.setTextColor(Color.BLACK);
        viewHolder.subtitleView.setText(items.get(position).getSubtitle());
        Log.i("weibo", "urlhttp://m.auction.example"+items.get(position).getImg());
        // The comparison calls equals on the title, so every item must have a non-null title.
        if(items.get(position).getTitle().equals(context.getResources().getString(R.string.this_is_tag))){
            // Cancelling the pending load first stops an earlier download for this recycled
            // ImageView from overwriting the fixed icon when it finishes.
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.imageView);
            viewHolder.imageView.setImageDrawable(null);
            viewHolder.imageView.setBackgroundResource(R.drawable.icon_this);
        } else {
            ImageLoader.getInstance().displayImage(items.get(position).getImg(), viewHolder.imageView, displayOptions,imageListener);
        }
        // INVISIBLE, unlike GONE, keeps the space of the image and subtitle in the layout, so rows
        // keep the same height either way.
        if(hideDetails){
            viewHolder.imageView.setVisibility(View.INVISIBLE);
            viewHolder.subtitleView.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.subtitleView.setVisibility(View.VISIBLE);
        }

        return convertView;
        
    }

}
