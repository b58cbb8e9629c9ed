/*
 * Binds Choiceness Data items to item_list_choiceness rows: the name, a displayed price, the
 * struck-through mall price, a discount, and a picture loaded with Universal Image Loader. Images
 * are fetched with loadImage and placed by a HolderImageListener that first checks the ImageView's
 * tag. As a result, a recycled row only takes the bitmap for the URI it currently shows. A row
 * click goes to ItemClickListener, which reads recordPrefix, pageId, context and items from this
 * adapter.
 */
package com.dorlarix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.melrezo.android.R;
import com.dorlarix.bean.Choiceness.Data;
import com.dorlarix.support.CommonUtil;

import java.text.DecimalFormat;
import java.util.List;

public final class ChoicenessAdapter extends BaseAdapter {
    
    private DisplayImageOptions displayOptions;
    public List<Data> items = null;

    Context context;
    private ImageLoadingListener loadingListener;
    
    /**
     * Prefix and page id that ItemClickListener reads when it builds the record for a click.
     */
    String recordPrefix;
    String pageId;
    
    public ChoicenessAdapter(Context context, List<Data> items, String recordPrefix, String pageId) {
        super();
        
        this.loadingListener = new CachedImageListener();
        
        this.context = context;
        this.items = items;
        this.recordPrefix = recordPrefix;
        this.pageId = pageId;
        
        // Missing or failed URIs fall back to default_pic, and RGB_565 uses half the bitmap memory
        // of ARGB_8888 but has no alpha.
        this.displayOptions = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.default_pic)
        .showImageOnFail(R.drawable.default_pic)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, final ViewGroup parent) {
        ChoicenessViewHolder holder;
        // On first inflation the holder's views are looked up once and kept in the view's tag; a
        // recycled convertView gets them back through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_choiceness, parent, false);
            holder = new ChoicenessViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.titleView);
            holder.mallPriceView = (TextView) convertView.findViewById(R.id.secondTextView);
            holder.killPriceView = (TextView) convertView.findViewById(R.id.prizeView);
            holder.originalPriceView = (TextView) convertView.findViewById(R.id.textView4);
            holder.discountView = (TextView) convertView.findViewById(R.id.discountView);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iconView);
            holder.animation = AnimationUtils.loadAnimation(context, R.anim.store_picture_fade_in);
            convertView.setTag(holder);

            holder.nameView = (TextView) convertView.findViewById(R.id.titleView);
            holder.mallPriceView = (TextView) convertView.findViewById(R.id.secondTextView);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iconView);
            convertView.setTag(holder);
            
        } else {
            holder = (ChoicenessViewHolder) convertView.getTag();
        }
        
        holder.nameView.setText(items.get(position).getName().toString());
        Log.d("abbott", "Mall_price" + items.get(position).getMall_price());
        Log.d("abbott", "Kill_price" + items.get(position).getKill_price());
        // Price rule: when getKill_price() is null or "0", killPriceView shows the parsed mall
        // price minus 1, so a parsed 50 shows as 49. Otherwise it shows the parsed kill price.
        if (items.get(position).getKill_price() == null) {
            holder.killPriceView.setText(String.valueOf(CommonUtil.parseHundredths(items.get(position).getMall_price()) - 1).toString());
        } else if (items.get(position).getKill_price().equals("0")) {
            holder.killPriceView.setText(String.valueOf(CommonUtil.parseHundredths(items.get(position).getMall_price()) - 1).toString());
        } else {
            holder.killPriceView.setText(String.valueOf(CommonUtil.parseHundredths(items.get(position).getKill_price())).toString());
        }
        holder.mallPriceView.setText(String.valueOf(CommonUtil.parseHundredths(items.get(position).getMall_price())).toString());

        DecimalFormat df = new DecimalFormat("0.0");//格式化小数，不足的补0
        
        // The discount is 10 × kill ÷ mall on the parsed values, formatted to one decimal; for
        // example, kill 35 and mall 50 give 7.0 followed by 折. The division is floating-point, so
        // a mall price of 0 does not throw.
        holder.discountView.setText(String.valueOf
                (df.format(10.0F * CommonUtil.parseHundredths(items.get(position).getKill_price())/
                CommonUtil.parseHundredths(items.get(position).getMall_price()))) + "折");//折扣
        
        holder.mallPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//商场价中间一条线
        holder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//原价中间一条线
        
        // The URI goes into the ImageView's tag before loading starts, so HolderImageListener can
        // ignore a bitmap that arrives after the row was rebound to another item.
        holder.imageView.setTag(items.get(position).getDefault_pic());
        ImageLoader.getInstance().loadImage(items.get(position).getDefault_pic(), 
                displayOptions, new HolderImageListener(holder));
        // The listener keeps this bind's position and reads items at that index when the click
        // happens.
        convertView.setOnClickListener(new ItemClickListener(this, position));
        
        return convertView;
    }
}
