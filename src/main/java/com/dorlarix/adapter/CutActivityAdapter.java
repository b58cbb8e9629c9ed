/*
 * Renders bargain ("cut") entries as rows showing the goods name, prices, deadline, a picture and
 * up to two buttons. getView chooses one of three row states for each entry and sets the first
 * button's text to match. CutActivityButtonListener later compares that text to decide what to do:
 * confirm a purchase, restart the bargain through the registered CutItemActionListener, or open
 * OrderDetailActivity. The second button goes to BuyNowClickListener.
 */
package com.dorlarix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.melrezo.android.R;
import com.dorlarix.activity.OrderDetailActivity;
import com.dorlarix.bean.CutActivityListItem;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.List;

public final class CutActivityAdapter extends BaseAdapter {
    /**
     * Public and read by the button listeners through the adapter; getCount calls size() directly,
     * so the list must not be null.
     */
    public List<CutActivityListItem.Data> items = null;

    Activity activity;

    private ImageLoadingListener imageListener = new ImageLoadedRecorder();

    private DisplayImageOptions displayOptions;

    /**
     * Optional; while it is unset, requestRecut does nothing.
     */
    CutItemActionListener listener;

    WishProgressDialog progressDialog;

    public CutActivityAdapter(Activity activity, List<CutActivityListItem.Data> items) {
        this.activity = activity;
        this.items = items;

        // Unlike ChoiceRecommendAdapter, this resets the view before loading and scales EXACTLY to
        // the target size. Empty URIs show guang and failures show yiguangimg, and caching is
        // requested on disk only.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.guang)
                .showImageOnFail(R.drawable.yiguangimg)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
    }

    public void setListener(CutItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder viewHolder;

        if (convertView == null) {
             // Inflating with the parent and attachToRoot false lets the row take the parent's
             // layout parameters without adding it to the parent yet.
             convertView = LayoutInflater.from(activity).inflate(R.layout.cut_activity_listview_item,
                    parent, false);
            viewHolder = new ItemViewHolder(this);

            viewHolder.firstButton = (Button) convertView.findViewById(R.id.first_button);
            viewHolder.secondButton = (Button) convertView.findViewById(R.id.second_button);
            viewHolder.primaryText = (TextView) convertView.findViewById(R.id.primary_text);
            viewHolder.secondaryText = (TextView) convertView.findViewById(R.id.secondary_text);
            viewHolder.tertiaryText = (TextView) convertView.findViewById(R.id.tertiary_text);
            viewHolder.priceText = (TextView) convertView.findViewById(R.id.price_text);
            viewHolder.container =(LinearLayout) convertView.findViewById(R.id.price_container);
            viewHolder.labelText =(TextView) convertView.findViewById(R.id.text_label);
            viewHolder.leftIcon =(ImageView) convertView.findViewById(R.id.label_icon);
            viewHolder.rightIcon = (ImageView) convertView.findViewById(R.id.image_icon);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        
        viewHolder.primaryText.setText(items.get(position).getGoods_name());
        viewHolder.secondaryText.setText("￥"+CommonUtil.parseHundredths(items.get(position).getCut_price()));
        // Shows the mall price minus the cut price, each parsed by CommonUtil.parseHundredths. For
        // example, parsed values 59.9 and 9.9 give a difference of about 50, printed after the
        // yuan sign with no further formatting.
        viewHolder.priceText.setText("￥"+ (CommonUtil.parseHundredths(items.get(position).getMall_price()) -CommonUtil.parseHundredths(items.get(position).getCut_price())));
        viewHolder.tertiaryText.setText("截止时间： " + CommonUtil.formatTimestampDate(items.get(position).getExpire_time()));
        // The checks run in this order, so an entry with a non-blank order_id shows as a
        // successful bargain even if its expire flag is "1". Each branch sets visibility
        // explicitly, because recycled rows keep the state of their previous bind.
        if (!CommonUtil.isBlank(items.get(position).getOrder_id())) {//已砍价
            viewHolder.labelText.setText("砍价成功");
            // The labels set in these branches ("查看订单" view order, "重新砍价" bargain again, "立即购买"
            // buy now) are the exact strings CutActivityButtonListener matches. Changing a label
            // here means changing it there as well.
            viewHolder.firstButton.setText("查看订单");
            viewHolder.firstButton.setVisibility(View.VISIBLE);
            viewHolder.firstButton.setBackgroundResource(R.drawable.green_button);
            viewHolder.secondButton.setVisibility(View.GONE);
            viewHolder.labelText.setVisibility(View.VISIBLE);
            viewHolder.container.setVisibility(View.GONE);
            viewHolder.leftIcon.setVisibility(View.GONE);
        } else if (items.get(position).getExpire().equals("1")) {//已过期
            viewHolder.labelText.setText("已过期");
            viewHolder.tertiaryText.setText("已过有效期");
            viewHolder.labelText.setVisibility(View.VISIBLE);
            viewHolder.container.setVisibility(View.GONE);
            viewHolder.firstButton.setText("重新砍价");
            viewHolder.secondButton.setVisibility(View.GONE);
            viewHolder.firstButton.setVisibility(View.VISIBLE);
            viewHolder.firstButton.setBackgroundResource(R.drawable.next_action_button2);
            viewHolder.leftIcon.setBackgroundResource(R.drawable.ic_cut_expired);
            viewHolder.leftIcon.setVisibility(View.VISIBLE);
        } else if(items.get(position).getExpire().equals("0")) {//砍价中
            viewHolder.labelText.setVisibility(View.GONE);
            viewHolder.container.setVisibility(View.VISIBLE);
            viewHolder.secondButton.setVisibility(View.VISIBLE);
            viewHolder.firstButton.setText("立即购买");
            viewHolder.firstButton.setVisibility(View.VISIBLE);
            viewHolder.firstButton.setBackgroundResource(R.drawable.dark_green_button);
            viewHolder.leftIcon.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(items.get(position).getGoods_img(), viewHolder.rightIcon,
                displayOptions, imageListener);
        // Both listeners are rebuilt on every bind so they carry this position and holder, not
        // those of the row's earlier use.
        viewHolder.firstButton
                .setOnClickListener(new CutActivityButtonListener(this, viewHolder, position));
        viewHolder.secondButton.setOnClickListener(new BuyNowClickListener(this, position, viewHolder));

        return convertView;
    }

    /**
     * Opens OrderDetailActivity for the entry's order_id, passing the type "Activity" with it.
     */
    void showOrderDetail(int position) {
        Intent intent = new Intent();
        intent.putExtra("order_id", items.get(position).getOrder_id());
        intent.putExtra("type", "Activity");
        intent.setClass(activity, OrderDetailActivity.class);
        activity.startActivity(intent);
    }

    void requestItem(int position) {
        new ItemRequestTask(this, position).execute();
    }

    // Hands the restart of a bargain over to the registered listener
    void requestRecut(String ninjaId, View view) {
        if (listener != null) {
            listener.onImageAction(ninjaId, view);
        }
    }

}
