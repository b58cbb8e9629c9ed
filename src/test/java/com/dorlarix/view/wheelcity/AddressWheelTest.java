/*
 * Builds AddressData's province, city and district lists, puts the province names on a three-row
 * WheelView, and drags it up by four and a half rows. The change listener must then see one move
 * from 0 to 4. The wheel's current index is used directly as an index into AddressData's
 * province-to-city list, so both must keep the same province order. Later setCurrentItem calls
 * must add no further change events.
 */
package com.dorlarix.view.wheelcity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorlarix.view.wheelcity.AddressData.NodeInfo;
import com.dorlarix.view.wheelcity.adapters.ArrayWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressWheelTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Integer> changes = new ArrayList<Integer>();

    /** The address screen's picker: a drag on the province wheel picks a province, whose cities and districts AddressData gives. */
    @Test
    public void provinceChangeGivesItsCitiesAndTheirDistricts() {
        // The three init calls run in this order: the province json, then cities per province,
        // then districts per city for every province id.
        AddressData data = new AddressData(context);
        data.initProvinceJsonData();
        data.initProviceToCityDatas();
        for (NodeInfo province : data.mProvinceDatas) {
            data.initoCityToAreaDatas(province.getId() + "");
        }
        String[] provinces = new String[data.mProvinceDatas.size()];
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = data.mProvinceDatas.get(i).getName();
        }
        WheelView wheel = new WheelView(context, null);
        wheel.setVisibleItems(3);
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(context, provinces));
        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView w, int oldValue, int newValue) {
                changes.add(oldValue);
                changes.add(newValue);
            }
        });
        // Width is exact and height unspecified, so the wheel picks its own height. Layout gives
        // the children real sizes, which the row height below needs.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 300, wheel.getMeasuredHeight());
        // One row's height, taken from the first child, scales the drag to the rows on screen.
        int row = wheel.getChildAt(0).getHeight();
        // For a 40-pixel row the finger moves from 500 to 320, four and a half rows up. The
        // assertion shows this lands on index 4.
        drag(wheel, 500, 500 - 4 * row - row / 2);

        assertEquals("[0, 4]", changes.toString());
        // The same index the wheel settled on selects the entry in the province-to-city list.
        Map.Entry<NodeInfo, ArrayList<NodeInfo>> guangdong = data.getmProvinceToCityDatasMapList().get(wheel.getCurrentItem());
        assertEquals("广东", guangdong.getKey().getName());
        assertEquals("[广州, 深圳]", names(guangdong.getValue()));
        NodeInfo shenzhen = guangdong.getValue().get(1);
        // City entries are matched by id, because the district list is a separate list of entries.
        for (Map.Entry<NodeInfo, ArrayList<NodeInfo>> city : data.getmCityToAreaDatasMapList()) {
            if (city.getKey().getId() == shenzhen.getId()) {
                assertEquals("[罗湖, 福田, 南山]", names(city.getValue()));
            }
        }
        // past the end the wheel stops at the last province; the same item again tells no one
        wheel.setCurrentItem(99);
        wheel.setCurrentItem(provinces.length - 1);
        assertEquals("[0, 4]", changes.toString());
    }

    /**
     * A down, one move and an up at x = 10, 50 and 60 ms apart, dispatched straight to the view.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    private static String names(List<NodeInfo> nodes) {
        List<String> names = new ArrayList<String>();
        for (NodeInfo node : nodes) {
            names.add(node.getName());
        }
        return names.toString();
    }
}
