/*
 * Binds the entries of a HotActivity's data list to item_list_select_by_all rows: a title, an
 * image, the mall name with its price, and a 必得价 price line. Images load through Universal Image
 * Loader with memory and disk caching and a LoadedImageUrlRecorder listener. Each price text is
 * built inside a try block, so a bad entry falls back to a shorter label instead of breaking the
 * row.
 */
package com.dorlarix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.dorlarix.bean.HotActivity;

public final class HotActivityAdapter extends BaseAdapter {
    private ImageLoadingListener loadingListener;
    
    private DisplayImageOptions displayOptions;
    public HotActivity hotActivity = null;

    Context context;

    public HotActivityAdapter(Context context, HotActivity hotActivity) {
        super();
        
        this.loadingListener = new LoadedImageUrlRecorder();
        
        this.context = context;
        this.hotActivity = hotActivity;
        
        displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.default_pic)
            .showImageOnFail(R.drawable.default_pic)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    }

    @Override
    public final int getCount() {
        // hotActivity and its getData() are read without a null check here, so both must be set
        // before the list asks for its count.
        Log.i("weibo","hotActivity size:"+hotActivity.getData().size());
        return hotActivity.getData().size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns null when hotActivity is null or its data list is empty; otherwise returns the
        // entry at position.
        return (hotActivity == null || hotActivity.getData().size() <= 0) ? null
                : hotActivity.getData().get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ProductItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_select_by_all, null);
            holder = new ProductItemHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.nameView);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.mallPriceView);
            holder.priceView = (TextView) convertView.findViewById(R.id.prizeView);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iconView);
            convertView.setTag(holder);
        } else {
            holder = (ProductItemHolder) convertView.getTag();
        }
        
        // com.dorlarix.bean.HotActivity.Data 是com.wish.bean.HotActivity的内部类
        holder.titleView.setText(((HotActivity.Data) hotActivity.getData().get(position)).getName());//宝贝标题
        ImageLoader.getInstance()
        .displayImage(((HotActivity.Data) hotActivity.getData().get(position)).getDefault_pic(), //宝贝图片
                holder.imageView, displayOptions, loadingListener);
        // Prices are divided by 100, which truncates for an integral type; for example, 1999 gives
        // ￥19. If building this text throws, the fallback shows the mall name and ￥ alone. If that
        // also throws, the view keeps its previous text.
        try {
            holder.subtitleView.setText(((HotActivity.Data) hotActivity.getData().get(position)).getMall_name()
                    .toString()
                    + "￥"
                    + ((HotActivity.Data) hotActivity.getData().get(position)).getMall_price() / 100L); // 商城价格
        } catch (Exception e) {
            try {
                holder.subtitleView.setText(((HotActivity.Data) hotActivity.getData().get(position)).getMall_name()
                        .toString()
                        + "￥");
            } catch (Exception e2) {
            }
        }

        // The kill price uses the same kind of fallback: on any exception the label shows 必得价￥
        // with no amount.
        try {
            holder.priceView.setText("必得价￥"
                    + ((HotActivity.Data) hotActivity.getData().get(position)).getKill_price() / 100L); // 必得价
        } catch (Exception e) {
            holder.priceView.setText("必得价￥");
        }

        // A view holds only one click listener, so this second call replaces the first and clicks
        // reach ProductDetailTrackListener.
        convertView.setOnClickListener(new ProductDetailClickListener(this, position));
        convertView.setOnClickListener(new ProductDetailTrackListener(this, position));
        return convertView;
    }
}
