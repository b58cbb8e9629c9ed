/*
 * Binds a list of address Data entries to item_address rows in a list view. Each row shows the
 * name, the mobile number and a composed address line, and ticks its checkbox for the default
 * entry. Each bind attaches new click listeners for the checkbox, edit and delete views, each
 * holding the row position and this adapter. The three-argument constructor differs from the other
 * only in turning on selectMode.
 */
package com.dorlarix.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melrezo.android.R;
import com.dorlarix.bean.AddressListItem.Data;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.List;

public final class AddressListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    public List<Data> addresses = null;
    WishProgressDialog progressDialog;
    boolean selectMode = false;

    Activity activity;

    /**
     * addresses must be non-null, because getCount and getView index into it without checks.
     */
    public AddressListAdapter(Activity activity, List<Data> addresses) {
        super();
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.addresses = addresses;
    }

    /**
     * The byte argument is never read; it only selects this overload, which sets selectMode to
     * true.
     */
    public AddressListAdapter(Activity activity, List<Data> addresses, byte b) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.addresses = addresses;
        selectMode = true;
    }

    @Override
    public final int getCount() {
        return addresses.size();
    }

    @Override
    public final Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Log.v("MyListViewBase", "getView " + position + " " + convertView);
        AddressViewHolder holder;
        // A recycled row reuses the AddressViewHolder kept in its tag, so findViewById runs once
        // per inflated view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_address, null);
            holder = new AddressViewHolder(this);
            holder.phoneView = (TextView) convertView.findViewById(R.id.textView1);
            holder.nameView = (TextView) convertView.findViewById(R.id.textView2);
            holder.addressView = (TextView) convertView.findViewById(R.id.textView3);
            holder.defaultCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox1);
            holder.editView = (TextView) convertView.findViewById(R.id.textView5);
            holder.deleteView = (TextView) convertView.findViewById(R.id.textView6);
            convertView.setTag(holder);
        } else {
            holder = (AddressViewHolder) convertView.getTag();
        }


        holder.phoneView.setText(addresses.get(position).getTrue_name().toString());//姓名
        // Both states are set explicitly because a recycled row may still show another entry's
        // state. Only the exact string "1" counts as default, so null or "0" leaves the box
        // unchecked.
        if (addresses.get(position).getIs_default() != null && addresses.get(position).getIs_default().equals("1")) {
            holder.defaultCheckBox.setChecked(true);
        } else {
            holder.defaultCheckBox.setChecked(false);
        }


        holder.nameView.setText(addresses.get(position).getMobile());//电话号码
        // The district is included only when it is non-null, non-empty and not "0"; for example, a
        // district of "0" gives province + city + address with no district part.
        if (addresses.get(position).getDistrict() != null
                && !addresses.get(position).getDistrict().equals("")
                && !addresses.get(position).getDistrict().equals("0")) {
            holder.addressView.setText(addresses.get(position).getProvice() + addresses.get(position).getCity() + addresses.get(position).getDistrict() + addresses.get(position).getAddress());//省市县区
        } else {
            holder.addressView.setText(addresses.get(position).getProvice() + addresses.get(position).getCity() + addresses.get(position).getAddress());//省市
        }

        // New listeners are made on every bind, so each one holds the position the row shows now
        // rather than the position it was inflated for.
        holder.defaultCheckBox.setOnClickListener(new DefaultCheckListener(this, position, holder));

        holder.editView.setOnClickListener(new AddressEditClickListener(this, position));
        holder.deleteView.setOnClickListener(new AddressDeleteClickListener(this, position));

        return convertView;
    }
}
