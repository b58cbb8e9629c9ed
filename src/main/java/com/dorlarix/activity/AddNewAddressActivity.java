/*
 * Form screen for entering or editing a delivery address. The incoming intent may pre-fill the
 * name, phone, region text and detail, and may switch the title to modify mode. A cascading
 * province/city/area wheel picker chooses the region and shares state through fields: updateCities
 * reads the province wheel and writes provinceIndex, provinceId, provinceName and cityName.
 * updateAreas then uses provinceIndex and the city wheel to write cityId, cityName, areas and
 * areaName. submitAddress starts a background save only when every required field is filled.
 */
package com.dorlarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrezo.android.R;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.ToastUtil;
import com.dorlarix.support.VelocityUtil;
import com.dorlarix.view.wheelcity.AddressData;
import com.dorlarix.view.wheelcity.AddressData.NodeInfo;
import com.dorlarix.view.wheelcity.WheelView;
import com.dorlarix.view.wheelcity.adapters.ArrayWheelAdapter;
import com.dorlarix.widgets.WishProgressDialog;

import java.util.ArrayList;

public class AddNewAddressActivity extends BaseActivity implements
		OnClickListener, OnTouchListener {
	TextView titleText;
	private Button cancelButton;
	private LinearLayout backLayout;
	EditText nameEdit;
	EditText phoneEdit;
	TextView addressText;
	EditText detailEdit;
	Button saveButton;
	String consigneeId;
	AddressData addressData;
	WheelView provinceWheel;
	WheelView cityWheel;
	WheelView areaWheel;
	/**
	 * Region ids start as "0" and city and area names start empty until the picker writes them,
	 * while provinceName stays null until updateCities runs.
	 */
	String provinceId = "0";
	String cityId = "0";
	String areaId = "0";
	String provinceName;
	int provinceIndex;
	String cityName = "";
	String areaName = "";
	String[] provinces;
	WishProgressDialog progressDialog2;
	ArrayList<NodeInfo> areas = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_new_address);
		nameEdit = (EditText) this.findViewById(R.id.editTextAddnewName);
		phoneEdit = (EditText) this.findViewById(R.id.editTextAddNewPhone);
		detailEdit = (EditText) this.findViewById(R.id.editTextAddnewDetail);

		titleText = (TextView) this.findViewById(R.id.textViewTitleBarContent);
		saveButton = (Button) this.findViewById(R.id.buttonAddNewButton);
		cancelButton = (Button) this
				.findViewById(R.id.buttonTitleBarBack);
		backLayout = (LinearLayout) this
				.findViewById(R.id.buttonTitleBarBackLayout);
		addressText = (TextView) this.findViewById(R.id.textViewAddnewArea);
		addressText.setOnClickListener(new AddressTextAddAddressClickListener(
				this));
		backLayout.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		// saveClickListener is a field initialized during construction, so it already exists when
		// onCreate attaches it here.
		saveButton.setOnClickListener(saveClickListener);

		final LinearLayout loLayout = (LinearLayout) findViewById(R.id.frameLayout);
		loLayout.setOnTouchListener(this);
		Intent it = getIntent();
		if (it != null) {
			Bundle bundle = it.getExtras();
			if (bundle != null) {
				String name = bundle.getString("bill_name");
				nameEdit.setText(name);
				String phone = bundle.getString("bill_phone_number");
				phoneEdit.setText(phone);
				String province = bundle.getString("province");
				String city = bundle.getString("city");
				String area = bundle.getString("county");
				// When the county is missing or empty, only province and city are shown, for
				// example "P C" instead of "P C A".
				if (area == null || area.equals("")) {
					addressText.setText(province + " " + city);
				} else {
					addressText.setText(province + " " + city + " " + area);
				}
				String detail = bundle.getString("bill_detail_address");
				consigneeId = bundle.getString("consignee_info_id");
				detailEdit.setText(detail);
				String billType = bundle.getString("billtype");
				// Whenever extras are present, billtype must be present too, because equals is
				// called on it directly; only the value "modify" changes the title.
				if (billType.equals("modify")) {
					titleText.setText(getResources()
							.getString(R.string.bill_modify).toString());
				}
			}
		}
		// The three loads run before any picker is built: first the province list, then each
		// province's cities, and then, in the loop below, each province's city-to-area table,
		// which updateAreas later searches.
		addressData = new AddressData(this);
		addressData.initProvinceJsonData();
		addressData.initProviceToCityDatas();
		// 设置显示的数据
		initProvinces();
		for (int i = 0; i < addressData.getmProvinceToCityDatasMapList().size(); i++) {
			addressData.initoCityToAreaDatas(addressData
					.getmProvinceToCityDatasMapList().get(i).getKey().getId()
					+ "");
		}
	}

	private OnClickListener saveClickListener = new AddNewAddressClickListener(
			this);

	// 创建省市区滚轮选择视图
	View createAddressPickerView() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.address_wheel_picker, null);
		provinceWheel = (WheelView) contentView.findViewById(R.id.wheelProvince);
		provinceWheel.setVisibleItems(3);
		provinceWheel.setViewAdapter(new ProvinceAdapter(this, this));
		cityWheel = (WheelView) contentView.findViewById(R.id.wheelCity);
		cityWheel.setVisibleItems(0);
		areaWheel = (WheelView) contentView.findViewById(R.id.wheelArea);
		areaWheel.setVisibleItems(0);
		provinceWheel.addChangingListener(new ProvinceChangedListener(this));
		cityWheel.addChangingListener(new CityChangedListener(this));
		areaWheel.addChangingListener(new AreaChangedListener(this));
		// Building the picker always resets it to the first province and then fills the city and
		// area wheels for that province, so each opening starts from the top.
		provinceWheel.setCurrentItem(0);
		updateCities();
		updateAreas();
		return contentView;
	}

	/**
	 * Fills the area wheel for the city selected in cityWheel, within the province at
	 * provinceIndex. It scans the whole city-to-area list for keys whose id equals the city id;
	 * the last match wins, and its area names are listed. If the province has no city list, or no
	 * key matches, the wheel gets one empty entry and areaName becomes "". Example: a city with id
	 * 57 picks the list keyed 57, and areaName becomes that list's first name. The city wheel's
	 * index must be valid for the province's city list.
	 */
	void updateAreas() {
		int pCurrent = cityWheel.getCurrentItem();
		String[] areaNames;
		ArrayList<NodeInfo> cities = null;
		if (addressData.getmProvinceToCityDatasMapList().get(provinceIndex)
				.getValue() != null) {
			cities = addressData.getmProvinceToCityDatasMapList()
					.get(provinceIndex).getValue();
			NodeInfo cn = cities.get(pCurrent);
			areas = null;
			for (int a = 0; a < addressData.getmCityToAreaDatasMapList().size(); a++) {
				if (addressData.getmCityToAreaDatasMapList().get(a).getKey()
						.getId() == cn.getId()) {
					areas = addressData.getmCityToAreaDatasMapList().get(a)
							.getValue();
				}
			}
			cityId = cn.getId() + "";
			cityName = cn.getName();
			if (areas != null) {
				int size = areas.size();
				areaNames = new String[size];
				for (int i = 0; i < size; i++) {
					areaNames[i] = areas.get(i).getName();
				}
			} else {
				areaNames = new String[] { "" };
			}
		} else {
			areaNames = new String[] { "" };
		}
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,
				areaNames);
		adapter.setTextSize(18);
		areaWheel.setViewAdapter(adapter);
		areaWheel.setCurrentItem(0);
		if (areaNames.length > 0) {
			areaName = areaNames[0];
		} else {
			areaName = "";
		}
	}

	/**
	 * Reads the province wheel and records its index, id and name. It then rebuilds the city wheel
	 * from that province's cities, resets it to the first city and refreshes the areas; a province
	 * without cities gets one empty city entry.
	 */
	void updateCities() {
		int pCurrent = provinceWheel.getCurrentItem();
		provinceIndex = pCurrent;
		ArrayList<NodeInfo> cities = null;
		String[] cityNames;
		provinceId = addressData.getmProvinceToCityDatasMapList()
				.get(provinceIndex).getKey().getId()
				+ "";
		provinceName = addressData.getmProvinceToCityDatasMapList()
				.get(provinceIndex).getKey().getName();
		cities = addressData.getmProvinceToCityDatasMapList().get(pCurrent)
				.getValue();
		if (cities != null) {
			int size = cities.size();
			cityNames = new String[size];
			for (int i = 0; i < size; i++) {
				cityNames[i] = cities.get(i).getName();
			}
			ArrayWheelAdapter<String> cityAdapter = new ArrayWheelAdapter<String>(
					this, cityNames);
			cityAdapter.setTextSize(18);
			cityWheel.setViewAdapter(cityAdapter);
			cityWheel.setCurrentItem(0);
			updateAreas();
		} else {
			cityNames = new String[] { "" };
		}
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,
				cityNames);
		adapter.setTextSize(18);
		cityWheel.setViewAdapter(adapter);
		cityWheel.setCurrentItem(0);
		if (cityNames.length > 0) {
			cityName = cityNames[0];
		} else {
			cityName = "";
		}
		updateAreas();
	}

	/**
	 * Copies the province names from addressData.mProvinceDatas in their stored order, and an
	 * empty list gives an empty array.
	 */
	private void initProvinces() {
		provinces = new String[addressData.mProvinceDatas.size()];
		for (int i = 0; i < provinces.length; i++) {
			provinces[i] = addressData.mProvinceDatas.get(i).getName();
		}
	}

	// 校验必填项后提交地址
	void submitAddress(String name, String phone, String province,
			String city, String area, String detail, String consigneeInfoId) {
		// All six text fields must be non-blank by CommonUtil.isBlank, while consigneeInfoId is
		// passed through unchecked. The save runs asynchronously, so SaveAddressTask handles its
		// outcome, not this method.
		if (!CommonUtil.isBlank(name) && !CommonUtil.isBlank(phone)
				&& !CommonUtil.isBlank(province)
				&& !CommonUtil.isBlank(city)
				&& !CommonUtil.isBlank(area)
				&& !CommonUtil.isBlank(detail)) {
			new SaveAddressTask(this, consigneeInfoId, name, phone, province,
					city, area, detail).execute("");
		} else {
			ToastUtil.showToast(this,
					getResources().getString(R.string.address_incomplete));
		}
	}

	/**
	 * 手势返回
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		VelocityUtil.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			VelocityUtil.lastTouchX = event.getRawX();
			break;
		case MotionEvent.ACTION_UP:
			VelocityUtil.releaseTracker();
			break;
		case MotionEvent.ACTION_MOVE:
			// lastTouchY receives the current raw X here, so v2 is the horizontal travel since
			// ACTION_DOWN. Example: a touch down at x=100 that moves to x=300 gives v2=200, and if
			// the tracked horizontal velocity also exceeds 200, the screen closes with a
			// slide-right animation.
			VelocityUtil.lastTouchY = event.getRawX();
			int v2 = (int) (VelocityUtil.lastTouchY - VelocityUtil.lastTouchX);
			int vxX = VelocityUtil.getHorizontalVelocity();
			if (v2 > 150 && vxX > 200) {
				finish();
				overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
			break;
		}
		// Returning true consumes every touch on the layout, so the rest of the gesture keeps
		// arriving here.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key writes a usage record before finishing, and the event still goes on to
			// the superclass afterwards.
			BaseRecord record = new BaseRecord("160201",
					System.currentTimeMillis(), "", "", "", "", "", "V16",
					"V16");
			RecordOp.insertToDB(this, record);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonTitleBarBack:
		case R.id.buttonTitleBarBackLayout:
			// The title-bar button and the layout around it share one path, which logs the same
			// record as the back key before finishing.
			BaseRecord record = new BaseRecord("160201",
					System.currentTimeMillis(), "", "", "", "", "", "V16",
					"V16");
			RecordOp.insertToDB(this, record);
			finish();
			break;
		}
	}
}
