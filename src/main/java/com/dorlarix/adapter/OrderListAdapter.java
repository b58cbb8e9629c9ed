/*
 * Backs a list of orders. getView inflates or reuses a row and picks which of four action buttons
 * to show from the order's status text. It then fills name, price, time and status and wires click
 * listeners. Each listener gets the adapter, the row position and usually the row holder, and
 * reads back orders, activity, orderType and the shared progressDialog. The after-sale, cancel and
 * receipt tasks write a new status into orders, so a later getView of that row keeps the change.
 */
package com.dorlarix.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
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
import com.dorlarix.bean.OrderListItem;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.LogUtil;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.List;

public final class OrderListAdapter extends BaseAdapter {
    /**
     * getCount calls size() on this list, so it must be non-null once the list view asks for rows.
     * Listeners look up entries in it by the position they captured.
     */
    public List<OrderListItem.Data> orders = null;
    /**
     * Shared by the after-sale, cancel and receipt tasks. Each creates it when null and shows it,
     * and on completion dismisses and nulls it if it is showing.
     */
    WishProgressDialog progressDialog;
    /**
     * Context for inflating rows, building dialogs and toasts, writing records and starting the
     * detail activity.
     */
    Activity activity;
    private DisplayImageOptions displayOptions;
    private ImageLoadingListener displayListener;
    /**
     * Replaced by the constructor's type. Click listeners choose record IDs from it, and
     * OrderItemClickListener passes it to the detail screen.
     */
    int orderType = 1;
    Handler handler;
    com.alipay.sdk.e.b payHelper;// 使用支付宝

    /*微信接口*/
    com.wechat.open.sdk.api.WeChatApi wxApi;

    /**
     * Overwritten on every getView call, so these hold the values of the row bound most recently,
     * not of any chosen order.
     */
    String itemName;
    long goodsAmount;
    long killPrice;

    public OrderListAdapter(Activity activity, List<OrderListItem.Data> orders
            , Handler handler, int type) {
        displayListener = new OrderRowImageListener();
        this.activity = activity;
        this.orders = orders;
        orderType = type;
        this.handler = handler;
        // Empty URIs show fake_product_img and failed loads show def_product_icon. Resetting
        // before loading keeps a recycled row from showing the previous picture meanwhile, and
        // RGB_565 uses half the memory per pixel of ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.fake_product_img).showImageOnFail(R.drawable.def_product_icon).resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();
        wxApi = com.wechat.open.sdk.api.WeChatApiFactory.createApi(this.activity, "YOUR_WECHAT_APP_ID");

    }

    @Override
    public final int getCount() {
        return orders.size();
    }

    @Override
    public final Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the ID, so an ID follows the slot, not the order, if the list
        // changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderItemHolder holder = null;
        // A new row is inflated and its views are looked up once into a holder stored as the tag.
        // A recycled row brings its holder back through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.orderlist_listitem, parent, false);
            holder = new OrderItemHolder();
            holder.button1 = (Button) convertView.findViewById(R.id.save_btn);
            holder.button2 = (Button) convertView.findViewById(R.id.order_list_button2);
            holder.button3 = (Button) convertView.findViewById(R.id.order_list_button3);
            holder.button4 = (Button) convertView.findViewById(R.id.order_list_button4);
            holder.nameText = (TextView) convertView.findViewById(R.id.order_list_product_name_text);
            holder.priceText = (TextView) convertView.findViewById(R.id.order_list_price_text);
            holder.statusText = (TextView) convertView.findViewById(R.id.order_list_date_text);
            holder.timeText = (TextView) convertView.findViewById(R.id.order_list_status_text);
            holder.image = (ImageView) convertView.findViewById(R.id.order_list_pic);

            convertView.setTag(holder);
        } else {
            holder = (OrderItemHolder) convertView.getTag();
        }
        LogUtil.d("OrderListAdapter", "login json data:" + orders.get(position).getOrder_status());
        //设置是否显示按钮
        if(orders.get(position).getOrder_status().equals("已支付，待判定")){
            holder.button2.setVisibility(View.VISIBLE);
            holder.button1.setVisibility(View.GONE);
            holder.button4.setVisibility(View.GONE);
            holder.button3.setVisibility(View.GONE);
        }else if(orders.get(position).getOrder_status().equals("未支付")){
            holder.button1.setVisibility(View.VISIBLE);
            holder.button2.setVisibility(View.GONE);
            holder.button4.setVisibility(View.GONE);
            holder.button3.setVisibility(View.GONE);
        }else if(orders.get(position).getOrder_status().equals("已发货，待收货")){
            holder.button3.setVisibility(View.VISIBLE);
            holder.button1.setVisibility(View.GONE);
            holder.button4.setVisibility(View.GONE);
            holder.button2.setVisibility(View.GONE);
        }else if(orders.get(position).getOrder_status().equals("已收货")){
            holder.button4.setVisibility(View.VISIBLE);
            holder.button1.setVisibility(View.GONE);
            holder.button2.setVisibility(View.GONE);
            holder.button3.setVisibility(View.GONE);
        }else{
            orders.get(position).getOrder_status().equals("已撤销订单");
            holder.button3.setVisibility(View.GONE);
            holder.button1.setVisibility(View.GONE);
            holder.button2.setVisibility(View.GONE);
            holder.button4.setVisibility(View.GONE);
        }

        itemName = orders.get(position).getName();
        holder.nameText.setText(orders.get(position).getName());
        goodsAmount = (CommonUtil.parseHundredths(orders.get(position).getGoods_amount()));
        killPrice = (CommonUtil.parseHundredths(orders.get(position).getKill_price()));
        // The price shows the whole units parsed above, so "1999" shows as ￥19 and a value that is
        // not an integer as ￥0.
        holder.priceText.setText("￥" + goodsAmount);
        // statusText receives the formatted add time and timeText receives the status text, which
        // is the view the three tasks rewrite after success.
        String timeStr = CommonUtil.formatTimestampSeconds(orders.get(position).getAdd_time());
        holder.statusText.setText(timeStr);
        holder.timeText.setText(orders.get(position).getOrder_status());
        // New listeners are made on every bind, so each carries the position this recycled row
        // shows now. A view keeps only one click listener, so button3's
        // AwardPayButtonClickListener is replaced by the ConfirmReceiptClickListener set further
        // down.
        holder.nameText.setOnClickListener(new AwardPayButtonClickListener(this, position));
        holder.image.setOnClickListener(new AwardPayButtonClickListener(this, position));
        holder.button1.setOnClickListener(new AwardPayButtonClickListener(this, position));
        holder.button3.setOnClickListener(new AwardPayButtonClickListener(this, position));
        // An empty picture URL falls back to the empty-URI drawable from displayOptions.
        ImageLoader.getInstance().displayImage(orders.get(position).getDefault_pic(),holder.image,displayOptions,displayListener);
        //售后
        holder.button4.setOnClickListener(new AfterSaleClickListener(this, position, holder));
        //订单取消
        holder.button2.setOnClickListener(new CancelOrderClickListener(this, position, holder));
        //确认收货
        holder.button3.setOnClickListener(new ConfirmReceiptClickListener(this, position, holder));
        // Taps on the row outside the name, image and buttons open the detail screen through
        // OrderItemClickListener.
        convertView.setOnClickListener(new OrderItemClickListener(this, position));
        return convertView;

    }

    /* 用给定的参数启动订单请求任务 */
    static void startOrderRequest(OrderListAdapter adapter, String first, String second, String third, String fourth, String fifth) {
        new OrderRequestTask(adapter, first, fifth, third, fourth, second).execute(new String[]{""});
    }
}
