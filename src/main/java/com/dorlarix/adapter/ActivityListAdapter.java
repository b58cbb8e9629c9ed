/*
 * Binds a list of activity items to list rows. getView inflates a row or reuses a recycled one,
 * fills its text from the item at that position, and uses the item's status code to pick which
 * buttons and status image show. It then starts an async image load and attaches fresh click
 * listeners to both buttons. Those listeners read back the shared items list, activity, callback
 * and progress dialog, which is why these fields are package-visible. The progress dialog is
 * created and cleared by PrepareBuyTask, not by the adapter.
 */
package com.dorlarix.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.melrezo.android.R;
import com.dorlarix.bean.MarioActivityListItem;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.List;

public final class ActivityListAdapter extends BaseAdapter {
    /**
     * Backing list, kept by reference from the constructor. getCount, getItem and every click
     * listener read it by position, so it must be non-null and must still hold the positions that
     * were bound.
     */
    public List<MarioActivityListItem.Data> items = null;
    Activity activity;
    ItemActionCallback itemActionCallback;
    /**
     * Owned by PrepareBuyTask, which creates it before a request, then dismisses it and sets it
     * back to null afterwards.
     */
    WishProgressDialog progressDialog;
    private DisplayImageOptions displayOptions;

    /**
     * One listener instance is shared by the image loads of every row.
     */
    private ImageLoadingListener imageLoadingListener =
            new ImageLoadedListener();

    public ActivityListAdapter(Activity activity, List<MarioActivityListItem.Data> data) {
        this.activity = activity;
        this.items = data;
        // A missing URI shows the no-product drawable and a failed load shows the default picture.
        // The view is reset before each load, so a recycled row does not keep the previous item's
        // image while the new one loads.
        this.displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.wish_no_product)
                .showImageOnFail(R.drawable.default_pic)
                .resetViewBeforeLoading(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .build();
    }

    public void setItemActionCallback(ItemActionCallback callback) {
        this.itemActionCallback = callback;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ActivityItemHolder holder = null;

        // With no recycled row, a row is inflated and its view lookups are cached in a holder
        // stored as the tag; otherwise the holder is read back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_mario_activity, parent, false);
            holder = new ActivityItemHolder(this);
            holder.goodsImage = (ImageView) convertView
                    .findViewById(R.id.goods_image);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.activity_name);
            holder.priceView = (TextView) convertView
                    .findViewById(R.id.price_top);
            holder.expireView = (TextView) convertView
                    .findViewById(R.id.activity_expire);
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.status_text);

            holder.buyButton = (Button) convertView
                    .findViewById(R.id.btn_buy);
            holder.viewButton = (Button) convertView
                    .findViewById(R.id.btn_view);
            holder.statusImage = (ImageView) convertView
                    .findViewById(R.id.status_img);
            convertView.setTag(holder);
        } else {
            holder = (ActivityItemHolder) convertView.getTag();
        }

        holder.nameView.setText(this.items.get(position).getGoods_name());
        holder.priceView.setText("￥"
                + CommonUtil.parseHundredths(this.items.get(position).getGoods_amount()));
        holder.expireView.setText("截止时间："
                + CommonUtil.formatTimestampDate(this.items.get(position).getExpire_time()));
        // Status is compared after trimming. 1 shows only the view button; 2 shows the orange buy
        // button with the buy label; 3 or 4 show the green view-order button; 5 shows the expired
        // image. Any other code sets nothing, so a recycled row keeps the visibility and text of
        // the item it last showed. The labels set here are the ones BuyButtonListener matches on.
        if (this.items.get(position).getMario_status().trim().equals("1")) {
            holder.buyButton.setVisibility(View.GONE);
            holder.viewButton.setVisibility(View.VISIBLE);
            holder.statusImage.setVisibility(View.GONE);
            holder.statusView.setText("");
        } else if (this.items.get(position).getMario_status().trim().equals("2")) {
            holder.statusView.setText("恭喜你，顶价成功");
            holder.buyButton.setText("立即购买");
            holder.buyButton.setVisibility(View.VISIBLE);
            holder.viewButton.setVisibility(View.GONE);

            holder.buyButton.setBackgroundResource(R.drawable.btn_nub_orange);
            holder.statusImage.setVisibility(View.GONE);
        } else if (this.items.get(position).getMario_status().trim().equals("3")
                || this.items.get(position).getMario_status().trim()
                .equals("4")) {
            holder.statusView.setText("顶价成功,请查看订单详情");
            holder.buyButton.setText("查看订单");
            holder.buyButton.setVisibility(View.VISIBLE);
            holder.buyButton.setBackgroundResource(R.drawable.btn_nub_green);
            holder.viewButton.setVisibility(View.GONE);
            holder.statusImage.setVisibility(View.GONE);
        } else if (this.items.get(position).getMario_status().trim()
                .equals("5")) {
            // Replaces the deadline text set just above.
            holder.expireView.setText("已过有限期");
            holder.statusView.setText("已过期");
            holder.buyButton.setText("已过期");
            holder.buyButton.setVisibility(View.GONE);
            holder.viewButton.setVisibility(View.GONE);
            holder.statusImage
                    .setBackgroundResource(R.drawable.icon_alreadyover_mario);
            holder.statusImage.setVisibility(View.VISIBLE);
        }

        ImageLoader.getInstance().displayImage(this.items.get(position).getGoods_img(),
                holder.goodsImage, this.displayOptions, imageLoadingListener);

        // New listeners are attached on every bind, so each one captures this row's current
        // position and replaces the listeners of the row's previous item.
        holder.buyButton.setOnClickListener(new BuyButtonListener(this, holder, position));

        holder.viewButton.setOnClickListener(new ItemActionListener(this, position, holder));

        return convertView;
    }

}
