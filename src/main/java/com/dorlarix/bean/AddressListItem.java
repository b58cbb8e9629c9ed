/*
 * Holds the parsed address list, with each entry a Parcelable Data so it can travel in an Intent.
 * writeToParcel flattens the eight fields into one string array, and CREATOR reads them back by
 * position.
 */
package com.dorlarix.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Answer of alladdress: the user's consignee addresses. */
public class AddressListItem {
	private ArrayList<Data> data;

	public ArrayList<Data> getData() {
		return data;
	}

	/** One address; the address list hands the chosen one back to the order screens. */
	public static class Data implements Parcelable {
		private String consignee_info_id;
		private String true_name;
		private String mobile;
		private String provice;
		private String city;
		private String district;
		private String address;
		/**
		 * The only field with a setter, so the default flag can change after parsing; it stays a
		 * string.
		 */
		private String is_default;

		public String getConsignee_info_id() {
			return consignee_info_id;
		}

		public String getTrue_name() {
			return true_name;
		}

		public String getMobile() {
			return mobile;
		}

		public String getProvice() {
			return provice;
		}

		public String getCity() {
			return city;
		}

		public String getDistrict() {
			return district;
		}

		public String getAddress() {
			return address;
		}

		public String getIs_default() {
			return is_default;
		}

		public void setIs_default(String is_default) {
			this.is_default = is_default;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			// The array order is the contract with createFromParcel: indices 0 to 7 must match
			// there, so a new field goes at the end on both sides.
			out.writeStringArray(new String[] { consignee_info_id, true_name, mobile, provice, city, district, address, is_default });
		}

		public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
			@Override
			public Data createFromParcel(Parcel in) {
				// A null field was written as a null entry and comes back as null.
				String[] values = in.createStringArray();
				Data data = new Data();
				data.consignee_info_id = values[0];
				data.true_name = values[1];
				data.mobile = values[2];
				data.provice = values[3];
				data.city = values[4];
				data.district = values[5];
				data.address = values[6];
				data.is_default = values[7];
				return data;
			}

			@Override
			public Data[] newArray(int size) {
				return new Data[size];
			}
		};
	}
}
