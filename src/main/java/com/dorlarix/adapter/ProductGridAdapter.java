/*
 * Adapter that shows a list of ProductCategories as rows with a name and an image loaded through
 * Universal Image Loader. getView reuses a recycled row through the ProductViewHolder stored as
 * its tag, sets the name in black, and asks the shared ImageLoader to load the image from a fixed
 * host plus the item's image path. One options object and one DisplayedImageListener serve every
 * row. The products list is public and read directly, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.dorlarix.adapter;

import com.melrezo.android.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dorlarix.bean.ProductCategories;

import java.util.ArrayList;
import java.util.List;

public final class ProductGridAdapter extends BaseAdapter
{
  private Context context;
  /**
   * Each adapter instance makes its own listener, but all of them add to the same static list of
   * loaded URIs.
   */
  private ImageLoadingListener listener = new DisplayedImageListener();
  private LayoutInflater inflater;
  public List<ProductCategories> products;
  private DisplayImageOptions displayOptions;

  public ProductGridAdapter(Context paramContext, ArrayList<ProductCategories> paramArrayList)
  {
    this.context = paramContext;
    this.products = paramArrayList;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
    // Built once per adapter. Empty or failed URIs show default_pic, bitmaps are cached in memory
    // and on disk, and EXIF orientation is applied. RGB_565 uses half the memory of ARGB_8888 but
    // drops alpha.
    this.displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.default_pic).showImageOnFail(R.drawable.default_pic).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
  }

  public final int getCount()
  {
    return this.products.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.products.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // The position is used as the id, so an id belongs to a slot, not to an item.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ProductViewHolder localProductViewHolder1;
    if (paramView == null)
    {
      // Inflated with a null parent, so the inflater applies none of the root's layout params.
      paramView = this.inflater.inflate(R.layout.listitem1, null);
      localProductViewHolder1 = new ProductViewHolder();
      localProductViewHolder1.imageView = ((ImageView)paramView.findViewById(R.id.imageview));
      localProductViewHolder1.nameText = ((TextView)paramView.findViewById(R.id.textview));
      paramView.setTag(localProductViewHolder1);
    }
    else
    {
      localProductViewHolder1 = (ProductViewHolder)paramView.getTag();
    }
    localProductViewHolder1.nameText.setText(this.products.get(paramInt).getName());
    // 0xFF000000, opaque black.
    localProductViewHolder1.nameText.setTextColor(-16777216);
    ImageLoader.getInstance().displayImage("http://www.giftshop.example" + this.products.get(paramInt).getImgUrl(), localProductViewHolder1.imageView, this.displayOptions, this.listener);
    return paramView;
  }
}
