/*
 * Loads the address picker's three-level place tree from a bundled JSON asset and hands it out as
 * lists of NodeInfo. initProvinceJsonData must run first: it keeps the parsed array in
 * provinceJson and fills mProvinceDatas, and both builders read that array again.
 * initProviceToCityDatas then pairs every province with its cities by position, and
 * initoCityToAreaDatas appends the cities of one chosen province with their districts. The
 * builders only ever append, so calling one twice adds its entries twice.
 */
package com.dorlarix.view.wheelcity;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The province / city / district data of the address picker, read from the app's asset
 * province_data.json: an array of provinces {id, name, cities}, each city {id, name, areas},
 * each district {id, name}. The ids are the ones the server's addresses use.
 */
public class AddressData {

	private static final String ASSET = "province_data.json";

	private final Context context;
	private JSONArray provinceJson;
	/**
	 * Public, and replaced as a whole by initProvinceJsonData, so a reference taken before that
	 * call keeps the old list.
	 */
	public List<NodeInfo> mProvinceDatas = new ArrayList<NodeInfo>();
	private final List<Map.Entry<NodeInfo, ArrayList<NodeInfo>>> mProvinceToCityDatasMapList = new ArrayList<Map.Entry<NodeInfo, ArrayList<NodeInfo>>>();
	/**
	 * Holds the cities of every province chosen so far; entries from earlier calls of
	 * initoCityToAreaDatas stay.
	 */
	private final List<Map.Entry<NodeInfo, ArrayList<NodeInfo>>> mCityToAreaDatasMapList = new ArrayList<Map.Entry<NodeInfo, ArrayList<NodeInfo>>>();

	public AddressData(Context context) {
		this.context = context;
	}

	/** Reads the asset and lists the provinces. */
	public void initProvinceJsonData() {
		try {
			InputStream in = context.getAssets().open(ASSET);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// The whole file is collected before decoding, so the bytes are turned into text once
			// as UTF-8 and a multi-byte character split between two 4096-byte reads is not broken.
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			in.close();
			provinceJson = new JSONArray(out.toString("UTF-8"));
			mProvinceDatas = nodes(provinceJson);
		} catch (IOException e) {
			// A missing asset or malformed JSON only prints the trace: provinceJson stays null and
			// mProvinceDatas keeps its old list, empty on a new object.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** Pairs each province with its cities (null when it has none). */
	public void initProviceToCityDatas() {
		// Index i means the same province in mProvinceDatas and in provinceJson, because
		// mProvinceDatas was built from provinceJson in the same order.
		for (int i = 0; i < mProvinceDatas.size(); i++) {
			JSONObject province = provinceJson.optJSONObject(i);
			mProvinceToCityDatasMapList.add(new AbstractMap.SimpleEntry<NodeInfo, ArrayList<NodeInfo>>(
					mProvinceDatas.get(i), nodes(province.optJSONArray("cities"))));
		}
	}

	/** Pairs each city of the province with that id with its districts (null when it has none). */
	public void initoCityToAreaDatas(String provinceId) {
		// The null check makes this a no-op when the asset failed to load; a province without a
		// cities array is skipped.
		for (int i = 0; provinceJson != null && i < provinceJson.length(); i++) {
			JSONObject province = provinceJson.optJSONObject(i);
			JSONArray cities = province.optJSONArray("cities");
			// Ids are compared as strings: a numeric id 11 reads back through optString as "11"
			// and matches provinceId "11". Every matching province contributes, so duplicate ids
			// add each match's cities.
			if (!provinceId.equals(province.optString("id")) || cities == null) {
				continue;
			}
			for (int c = 0; c < cities.length(); c++) {
				JSONObject city = cities.optJSONObject(c);
				mCityToAreaDatasMapList.add(new AbstractMap.SimpleEntry<NodeInfo, ArrayList<NodeInfo>>(
						new NodeInfo(city.optInt("id"), city.optString("name")), nodes(city.optJSONArray("areas"))));
			}
		}
	}

	public List<Map.Entry<NodeInfo, ArrayList<NodeInfo>>> getmProvinceToCityDatasMapList() {
		return mProvinceToCityDatasMapList;
	}

	public List<Map.Entry<NodeInfo, ArrayList<NodeInfo>>> getmCityToAreaDatasMapList() {
		return mCityToAreaDatasMapList;
	}

	/**
	 * Null in gives null out rather than an empty list, which is how a place without children
	 * shows up in the pairs; a missing id reads as optInt's fallback 0.
	 */
	private static ArrayList<NodeInfo> nodes(JSONArray array) {
		if (array == null) {
			return null;
		}
		ArrayList<NodeInfo> list = new ArrayList<NodeInfo>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject node = array.optJSONObject(i);
			list.add(new NodeInfo(node.optInt("id"), node.optString("name")));
		}
		return list;
	}

	/** One province, city or district. */
	public static class NodeInfo {
		private final int id;
		private final String name;

		public NodeInfo(int id, String name) {
			this.id = id;
			this.name = name;
		}

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}
}
