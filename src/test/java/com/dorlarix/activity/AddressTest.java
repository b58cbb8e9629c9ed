/*
 * Tests the shipping address screens against the server: adding with the area picker, editing,
 * choosing a default, deleting, refusing an incomplete form, and returning a picked address to
 * checkout. Each test signs in with a fresh phone. listFromHub builds the list screen with a
 * controller kept in listScreen, so backToList can pause and resume that same screen to reload it
 * from the server. rows turns the visible rows into one comparable string, and seed adds addresses
 * directly through HttpUtils.
 */
package com.dorlarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlarix.Launch;
import com.dorlarix.ServerLog;
import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.AddressListItem;
import com.dorlarix.net.HttpUtils;
import com.melrezo.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private static final String API = "http://m.store.example/api2.php?action=";
    private String phone;
    private Activity home;
    /**
     * Set by listFromHub and read by backToList; a test that never opens the list from the hub
     * leaves it null.
     */
    private ActivityController<ShoppingAddressListActivity> listScreen;

    @Before
    public void freshProcess() throws Exception {
        Launch.reset();
        phone = ServerLog.newPhone();
        home = Launch.signIn("union-" + phone, phone);
    }

    @Test
    public void addressAddedWithTheAreaPickerIsListed() {
        Activity list = listFromHub();
        // On this list, backButton is the control that opens the add screen.
        list.findViewById(R.id.backButton).performClick();
        AddNewAddressActivity add = (AddNewAddressActivity) Launch.follow(list);
        add.nameEdit.setText("张三");
        add.phoneEdit.setText(phone);
        add.detailEdit.setText("科技园1号");
        // addressText opens the area picker dialog, and btn_pos on that dialog writes the chosen
        // names into addressText.
        add.addressText.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // each change refills the wheels below it: Guangdong has two cities, Shenzhen three districts
        add.provinceWheel.setCurrentItem(4);
        add.cityWheel.setCurrentItem(1);
        add.areaWheel.setCurrentItem(2);
        picker.findViewById(R.id.btn_pos).performClick();
        // The picked names are joined with single spaces.
        assertEquals("广东 深圳 南山", add.addressText.getText().toString());
        add.saveButton.performClick();
        Launch.settle();
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        // A good save finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // the server stored the picked ids and names them; the first address is the default
        assertEquals("张三 " + phone + " 广东深圳南山科技园1号 *\n", backToList());
    }

    @Test
    public void editedAddressChangesOnTheServerAndInTheList() {
        seed("李四", "建国路1号");
        Activity list = listFromHub();
        // textView5 on a row opens that address in edit mode.
        row(list, 0).findViewById(R.id.textView5).performClick();
        AddNewAddressActivity edit = (AddNewAddressActivity) Launch.follow(list);
        assertEquals("编辑收货地址", edit.titleText.getText().toString());
        // The area names come from the fixed codes that seed sends.
        assertEquals("北京 北京 朝阳", edit.addressText.getText().toString());
        edit.nameEdit.setText("李四四");
        edit.detailEdit.setText("建国路2号");
        edit.saveButton.performClick();
        Launch.settle();
        assertEquals("地址修改成功", ShadowToast.getTextOfLatestToast());
        // the area was not picked again: the server keeps it
        assertEquals("李四四 " + phone + " 北京北京朝阳建国路2号 *\n", backToList());
    }

    @Test
    public void checkingADefaultBoxMakesThatAddressTheDefault() {
        seed("李四", "建国路1号");
        seed("王五", "建国路3号");
        Activity list = listFromHub();
        // Checking the second row's box updates this list at once, and the reload shows that the
        // server agrees.
        row(list, 1).findViewById(R.id.checkBox1).performClick();
        Launch.settle();
        assertEquals("已设为默认地址", ShadowToast.getTextOfLatestToast());
        String rows = "李四 " + phone + " 北京北京朝阳建国路1号 \n王五 " + phone + " 北京北京朝阳建国路3号 *\n";
        assertEquals(rows, rows(list));
        assertEquals(rows, backToList());
    }

    @Test
    public void deletedAddressLeavesTheServerAndTheList() {
        seed("李四", "建国路1号");
        seed("王五", "建国路3号");
        Activity list = listFromHub();
        // textView6 on a row asks for confirmation before deleting.
        row(list, 0).findViewById(R.id.textView6).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The message starts with two spaces, so the match must include them.
        assertEquals("  确认删除该地址吗？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Launch.settle();
        assertEquals("地址已删除", ShadowToast.getTextOfLatestToast());
        // Before any reload, the local list shows no default mark on the remaining row.
        assertEquals("王五 " + phone + " 北京北京朝阳建国路3号 \n", rows(list));
        // on the server the remaining address became the default
        assertEquals("王五 " + phone + " 北京北京朝阳建国路3号 *\n", backToList());
    }

    /** Checkout's address row starts the list in picker mode; a tapped row goes back as checkout reads it. */
    @Test
    public void pickerModeReturnsTheTappedAddressToCheckout() {
        seed("李四", "建国路1号");
        String id = seed("王五", "建国路3号");
        // The source extra submit_source is what puts the list in picker mode.
        Intent checkout = new Intent(RuntimeEnvironment.getApplication(), ShoppingAddressListActivity.class)
                .putExtra("source", "submit_source");
        Activity list = Launch.open(checkout);
        Launch.settle();
        ListView rows = list.findViewById(R.id.addressList);
        // Tapping the second row picks it, and picked reads it back out of the finished screen's
        // result.
        rows.performItemClick(row(list, 1), 1, 1);
        AddressListItem.Data picked = picked(list);
        assertEquals(id, picked.getConsignee_info_id());
        assertEquals("王五 " + phone + " 北京北京朝阳建国路3号", picked.getTrue_name() + " " + picked.getMobile() + " "
                + picked.getProvice() + picked.getCity() + picked.getDistrict() + picked.getAddress());
        // making a row the default there picks it too
        Activity again = Launch.open(checkout);
        Launch.settle();
        row(again, 1).findViewById(R.id.checkBox1).performClick();
        Launch.settle();
        picked = picked(again);
        // Id and flag are compared as one string, so a failure shows both.
        assertEquals(id + " default " + picked.getIs_default(), picked.getConsignee_info_id() + " default 1");
    }

    @Test
    public void incompleteAddressIsRefusedAndNothingIsSent() {
        Activity list = listFromHub();
        list.findViewById(R.id.backButton).performClick();
        AddNewAddressActivity add = (AddNewAddressActivity) Launch.follow(list);
        add.phoneEdit.setText(phone);
        add.detailEdit.setText("科技园1号");
        add.addressText.performClick();
        // The picker is confirmed with its wheels untouched and the name left empty, so only the
        // name is missing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        add.saveButton.performClick();
        Launch.settle();
        assertEquals("请把收货地址填写完整", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // An empty string means no rows, so nothing reached the server.
        assertEquals("", backToList());
    }

    private Activity listFromHub() {
        home.findViewById(R.id.profile_button).performClick();
        Activity hub = Launch.follow(home);
        hub.findViewById(R.id.address_layout).performClick();
        Launch.settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Built with Robolectric's controller from the captured intent, rather than followed, so
        // the controller can be kept for backToList.
        listScreen = Robolectric.buildActivity(ShoppingAddressListActivity.class, next).setup();
        Launch.settle();
        return listScreen.get();
    }

    /** Adds an address in Beijing, Chaoyang on the server; returns its id. */
    private String seed(String name, String detail) {
        HttpUtils.post(MainApplication.getInstance(), API + "addaddress", "true_name=" + name + "&mobile=" + phone
                + "&provice=110000&city=110100&district=110105&address=" + detail);
        String all = HttpUtils.get(MainApplication.getInstance(), API + "alladdress");
        // (?s) lets dots cross newlines and the leading .* is greedy, so the last
        // consignee_info_id in the reply is captured: ids 7 then 8 give 8. With no match, the
        // reply comes back whole.
        return all.replaceAll("(?s).*\"consignee_info_id\":\"(\\d+)\".*", "$1");
    }

    /** Brings the list back to the front, which reloads it from the server, and gives its rows. */
    private String backToList() {
        // Pause then resume runs the screen's resume path, which reloads the addresses.
        listScreen.pause().resume();
        Launch.settle();
        return rows(listScreen.get());
    }

    /** The address the list finished with, carried across as the platform would carry it to its caller. */
    private static AddressListItem.Data picked(Activity list) {
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Writing the result to a Parcel and reading it back runs the same Parcelable code that
        // the platform uses between processes.
        Parcel parcel = Parcel.obtain();
        shadowOf(list).getResultIntent().writeToParcel(parcel, 0);
        // Reading must start at position 0, because after writing, the position sits at the end.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("other");
    }

    private static View row(Activity list, int i) {
        return ((ListView) list.findViewById(R.id.addressList)).getChildAt(i);
    }

    /** Each row: name, mobile, address, and * where its default box is checked. */
    private static String rows(Activity list) {
        StringBuilder out = new StringBuilder();
        // Counts child views, so only the rows that the ListView has laid out are included.
        for (int i = 0; i < ((ListView) list.findViewById(R.id.addressList)).getChildCount(); i++) {
            View row = row(list, i);
            out.append(((TextView) row.findViewById(R.id.textView1)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.textView2)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.textView3)).getText()).append(' ')
                    .append(((CheckBox) row.findViewById(R.id.checkBox1)).isChecked() ? "*" : "").append('\n');
        }
        return out.toString();
    }
}
