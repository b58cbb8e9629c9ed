/*
 * Shows ProductCategories as grid cells, each with the category name in black. Every cell is wired
 * to a CategoryClickListener that opens the product list for that category. Cells are reused
 * through a CategoryGridViewHolder kept as the view's tag.
 */
package com.dorlarix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrezo.android.R;
import com.dorlarix.bean.ProductCategories;

import java.util.ArrayList;
import java.util.List;

public final class CategoryAdapter  extends BaseAdapter{
    List<ProductCategories> categories;
    private LayoutInflater inflater;
    Context context;
    
    public CategoryAdapter(Context context,ArrayList<ProductCategories> categories) {
        this.context = context;
        this.categories = categories;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public final int getCount() {
        return this.categories.size();
    }

    @Override
    public Object getItem(int position) {
                // Returns the position itself rather than the ProductCategories entry, so callers
                // that need the category must read categories directly.
                return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

       CategoryGridViewHolder viewHolder;
       
       if (convertView == null)
       {
       convertView = inflater.inflate(R.layout.category_grid_item2, null, false);
           	viewHolder = new CategoryGridViewHolder();
       viewHolder.nameView = (TextView)convertView.findViewById(R.id.tv_describe);
       convertView.setTag(viewHolder);
       }else {
           viewHolder = (CategoryGridViewHolder) convertView.getTag();
       }
       viewHolder.nameView.setText(categories.get(position).getName());
       viewHolder.nameView.setTextColor(Color.BLACK);
       

       // A new listener is attached on every bind because a recycled cell may have been bound to a
       // different position before.
       convertView.setOnClickListener(new CategoryClickListener(this, position));
       
       return convertView;
       
   }
    
        
}
