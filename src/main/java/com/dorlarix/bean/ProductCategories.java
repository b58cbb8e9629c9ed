/*
 * A category tree node: id, name, image address and child nodes. writeToParcel writes the three
 * strings and then the children, and CREATOR reads them back in the same order. CREATOR calls
 * itself through createTypedArrayList for each child, so a whole subtree travels in one parcel.
 */
package com.dorlarix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A product category of the prolist answer, with its sub-categories; screens hand it on in intents. */
public class ProductCategories implements Parcelable {
	private String cate_id;
	private String name;
	private String imgUrl;
	private ArrayList<ProductCategories> children;

	/**
	 * getcate_id keeps the field's lower-case spelling.
	 */
	public String getcate_id() {
		return cate_id;
	}

	public String getName() {
		return name;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public ArrayList<ProductCategories> getChildren() {
		return children;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(cate_id);
		out.writeString(name);
		out.writeString(imgUrl);
		// writeTypedList marks a null list, and createTypedArrayList turns that mark back into
		// null, so leaves may keep null children.
		out.writeTypedList(children);
	}

	public static final Parcelable.Creator<ProductCategories> CREATOR = new Parcelable.Creator<ProductCategories>() {
		@Override
		public ProductCategories createFromParcel(Parcel in) {
			ProductCategories category = new ProductCategories();
			category.cate_id = in.readString();
			category.name = in.readString();
			category.imgUrl = in.readString();
			category.children = in.createTypedArrayList(CREATOR);
			return category;
		}

		@Override
		public ProductCategories[] newArray(int size) {
			return new ProductCategories[size];
		}
	};
}
