package com.dorlarix.activity;
import com.melrezo.android.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorlarix.app.MainApplication;
import com.dorlarix.bean.MessageInfo;
import com.dorlarix.db.MessageDatabase;
import com.dorlarix.net.HttpUtils;
import com.dorlarix.record.base.BaseRecord;
import com.dorlarix.record.business.RecordOp;
import com.dorlarix.support.CommonUtil;
import com.dorlarix.support.StorageUtil;
import com.dorlarix.update.UpdateInfo;
import com.dorlarix.update.UpdateInfoCallback;
import com.dorlarix.update.UpdateManager;
import com.dorlarix.update.UpdateNotification;

import java.util.ArrayList;

/**
 * Shows the user's account panel and entry rows, routes each tap to a login, phone binding or
 * feature screen, and runs the manual update check. Update results come back through onUpdateInfo,
 * and push notices arrive by local broadcast.
 */
public class OneselfFragment extends Fragment implements View.OnClickListener, UpdateInfoCallback {
    private Button loginButton,logoutButton;
    ScrollView scrollView ;


    private LinearLayout loginPanel, loggedInPanel;
    private TextView nicknameText, balanceText;
    private RelativeLayout orderLayout, balanceLayout, voucherLayout, collectionLayout, letterLayout,
            qandaLayout, shoppingAddressLayout, agreementLayout, updateLayout;
    private TextView versionText;
    private ImageView updateBadge;

    /**
     * Reused by most click cases and overwritten on every tap, so no case can rely on an earlier
     * value.
     */
    private Intent intent = null;
    /**
     * Created when the fragment is constructed and shared by all posted toasts and update
     * messages.
     */
    private final Handler handler = new OneselfFragmentHandler(this);

    private ProgressDialog progressDialog;
    LocalBroadcastManager localBroadcastManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // With a null parent, the layout params on the layout's root element are not applied.
        return inflater.inflate(R.layout.oneself, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loginButton = (Button) getView().findViewById(R.id.login);
        scrollView = (ScrollView)getView().findViewById(R.id.oneself_scroll);
        cutActivityLayout = (LinearLayout) getView().findViewById(R.id.cut_activity);
        marioActivityLayout = (LinearLayout) getView().findViewById(R.id.mario_activity);
        orderListLayout = (LinearLayout) getView().findViewById(R.id.order_list);
        logoutButton = (Button) getView().findViewById(R.id.logout);
        orderLayout = (RelativeLayout) getView().findViewById(R.id.order);
        balanceLayout = (RelativeLayout) getView().findViewById(R.id.recharge);
        letterLayout = (RelativeLayout) getView().findViewById(R.id.my_letter);
        shoppingAddressLayout = (RelativeLayout) getView().findViewById(R.id.shopping_address);
        agreementLayout = (RelativeLayout) getView().findViewById(R.id.agreement);
        voucherLayout = (RelativeLayout) getView().findViewById(R.id.voucher);
        collectionLayout = (RelativeLayout) getView().findViewById(R.id.collection);
        updateLayout = (RelativeLayout) getView().findViewById(R.id.check_update);
        loginPanel = (LinearLayout) getView().findViewById(R.id.need_login);
        loggedInPanel = (LinearLayout) getView().findViewById(R.id.logged_in);
        nicknameText = (TextView) getView().findViewById(R.id.nickname_text);
        balanceText = (TextView) getView().findViewById(R.id.balance_text);
        qandaLayout = (RelativeLayout) getView().findViewById(R.id.qanda);
        versionText = (TextView) getView().findViewById(R.id.version_text);
        updateBadge = (ImageView) getView().findViewById(R.id.update_badge);
        newMsgImage = (ImageView) getView().findViewById(R.id.new_msg_image);
        context=getActivity();
        loginButton.setOnClickListener(this);
        cutActivityLayout.setOnClickListener(this);
        marioActivityLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        letterLayout.setOnClickListener(this);
        shoppingAddressLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        qandaLayout.setOnClickListener(this);
        voucherLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        orderListLayout.setOnClickListener(this);
        // A null or empty token always shows the login panel. A non-empty token can still end on
        // the login panel if login data is missing or the mobile is "-1".
        if (HttpUtils.getToken(MainApplication.getInstance()) == null
                || HttpUtils.getToken(MainApplication.getInstance()).equals("")) {
            showLoginView();
        } else {
            Log.i("weibo", "initView---------");
            refreshBalanceView();
        }
        versionText.setText("当前版本：" + CommonUtil.getAppVersionName(getActivity()));
        // Any mismatch between the installed and latest version names shows the badge, including
        // when the latest version is not known.
        if (CommonUtil.getAppVersionName(getActivity()).equals(
                MainApplication.getInstance().getVersionName())) {
            updateBadge.setVisibility(View.GONE);
        } else {
            updateBadge.setVisibility(View.VISIBLE);
        }
        refreshNewMsgIndicator();
        // Registered here and unregistered only in onDestroy. It listens on the local broadcast
        // manager, so only broadcasts sent through that manager in this app reach it.
        nsmsReceiver=new SmsBroadCastReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter=new IntentFilter();
        Log.i("weibo", "register BROADCAST_MSG----------");
        intentFilter.addAction("com.dorlarix.push");
        localBroadcastManager.registerReceiver(nsmsReceiver, intentFilter);
    }

    /**
     * Shows the new-message icon if at least one stored message is unread. A null or empty list
     * hides it. The loaded list is kept in messages.
     */
    private void refreshNewMsgIndicator() {
        MessageDatabase db = MessageDatabase.getInstance(getActivity());
        messages = db.loadMessages();
        boolean newMsgAvailable = false;

        if (messages != null && messages.size() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                MessageInfo mf = messages.get(i);
                if (!mf.isRead()) {
                    newMsgAvailable = true;
                    break;
                }
            }
        }

        if (newMsgAvailable) {
            Log.i("weibo", "newMsgImg.setVisibility(View.VISIBLE)");
            newMsgImage.setVisibility(View.VISIBLE);
        } else {
            Log.i("weibo", "newMsgImg.setVisibility(View.gone)");
            newMsgImage.setVisibility(View.GONE);
        }
    }

    /**
     * The panel is treated as logged in only when login data exists and its mobile is not "-1".
     * Every other state falls back to showLoginView.
     */
    private void refreshBalanceView() {
        Log.i("weibo", "showAccountBalanceView");

        if (null != MainApplication.getInstance().getLoginData()) {
            if (!MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
                Log.i("weibo", "getLoginData().getMobile(==-1");
                nicknameText.setText(getResources().getText(
                        R.string.nickname_string)
                        + MainApplication.getInstance().getLoginData().getNickname());
                // The balance is shown through CommonUtil.parseHundredths, prefixed with the label and
                // a yen sign.
                balanceText.setText(getResources().getText(R.string.balance_string)
                        + "￥"
                        + CommonUtil.parseHundredths(MainApplication.getInstance().getLoginData()
                                .getAccount_balance()));

                loginPanel.setVisibility(View.GONE);
                loggedInPanel.setVisibility(View.VISIBLE);
                logoutButton.setVisibility(View.VISIBLE);
                logoutButton.setEnabled(true);
                logoutButton.setClickable(true);
            }else{
                showLoginView();
            }
        } else {
            showLoginView();
        }
    }

    private ArrayList<MessageInfo> messages;
    ImageView newMsgImage;

    /**
     * INVISIBLE, rather than GONE, keeps the logout button's space in the layout. It is also
     * disabled so a hidden button cannot fire.
     */
    final void showLoginView() {
        loginPanel.setVisibility(View.VISIBLE);
        loggedInPanel.setVisibility(View.GONE);
        logoutButton.setVisibility(View.INVISIBLE);
        logoutButton.setEnabled(false);
        logoutButton.setClickable(false);
    }
    Context context;
	private LinearLayout cutActivityLayout;
	private LinearLayout marioActivityLayout;
	private LinearLayout orderListLayout;
    @Override
    public void onClick(View v) {
        // Most cases write their tracking record before any login check, so a tap is recorded even
        // when the user is sent to log in. The voucher and collection cases write none.
        switch (v.getId()) {
            case R.id.login:
                BaseRecord record = new BaseRecord("010601", System.currentTimeMillis(), "", "", "", "", "", "V0106", "V10");
                RecordOp.insertToDB(getActivity(),record);
                intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("type", "unguide");
                // This is started from the host activity, not the fragment, so the result goes to
                // the activity first. The requestCode 0 branch in onActivityResult runs only if
                // the activity passes the result on.
                getActivity().startActivityForResult(intent, 0);
                break;
            case R.id.recharge_now:
                if (null != MainApplication.getInstance().getLoginData()) {
                    // A mobile of "-1" sends the user to phone binding. The break inside the if
                    // leaves the whole switch, so the feature screen is never opened too.
                    if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
                        startActivity(new Intent(getActivity(), PhoneNumberBinding.class));
                        break;
                    }
                    intent = new Intent(getActivity(), RechargeActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", "unguide");
                    startActivity(intent);
                }
                break;
            case R.id.cut_activity:
            	BaseRecord cutRecord = new BaseRecord("010602", System.currentTimeMillis(), "", "", "", "", "", "V0106", "V11");
                RecordOp.insertToDB(getActivity(), cutRecord);
                if (null != MainApplication.getInstance().getLoginData()) {
                    if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
                        startActivity(new Intent(getActivity(), PhoneNumberBinding.class));
                        break;
                    }
            		Intent intent2 = new Intent(getActivity(),CutActivityListActivity.class);
            		
            		startActivity(intent2);
                    
                }else{
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", "unguide");
                    startActivity(intent);
                }
            	break;
            case R.id.mario_activity:
            	BaseRecord recharage_list_record = new BaseRecord("010603", System.currentTimeMillis(), "", "", "", "", "", "V0106", "V12");
                RecordOp.insertToDB(getActivity(), recharage_list_record);
                if (!(null == MainApplication.getInstance().getLoginData())) {
                    if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
                        startActivity(new Intent(getActivity(), PhoneNumberBinding.class));
                        break;
                    }
                	Intent intent2 = new Intent(getActivity(), MarioActivityListActivity.class);
                	
            		startActivity(intent2);
                }else{
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", "unguide");
                    startActivity(intent);
                }
               
            	break;
            case R.id.order:
            	BaseRecord order_record = new BaseRecord("010605", System.currentTimeMillis(), "", "", "", "", "", "V0106", "V14");
                RecordOp.insertToDB(getActivity(), order_record);
                // This case and the recharge, voucher, collection and address cases need both a
                // non-empty token and login data. Either one missing opens LoginActivity. The
                // other login-gated cases check only login data.
                if (null != HttpUtils.getToken(MainApplication.getInstance())
                        && !HttpUtils.getToken(MainApplication.getInstance()).equals("")) {
                    if (!(null == MainApplication.getInstance().getLoginData())) {
                        if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
                            startActivity(new Intent(getActivity(), PhoneNumberBinding.class));
                            break;
                        }
                    	intent = new Intent(getActivity(), MyOrderActivity.class);
                        startActivity(intent);

                    } else {
                        intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("type", "unguide");
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", "unguide");
                    startActivity(intent);
                }
                break;
            case R.id.order_list:
                BaseRecord order_list_record = new BaseRecord("010604", System.currentTimeMillis(), "", "", "", "", "", "V0106", "V13");
                RecordOp.insertToDB(getActivity(),order_list_record);
                if (null != MainApplication.getInstance().getLoginData()) {
                    if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
                        startActivity(new Intent(getActivity(), PhoneNumberBinding.class));
                        break;
                    }
                    // This local intent hides the field for the rest of this case. It carries an
                    // int type of 2, while the login intents carry the string "unguide" under the
                    // same key.
                    Intent intent = new Intent(getActivity(), OrderListActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", "unguide");
                    startActivity(intent);
                }
                    break;
            case R.id.recharge:
            	BaseRecord balance_record = new BaseRecord("010606", System.currentTimeMillis(), "", "", "", "", "", "V0106", "V15");
                RecordOp.insertToDB(getActivity(), balance_record);
            	if (!(null == HttpUtils.getToken(MainApplication.getInstance()) || HttpUtils.getToken(
                        MainApplication.getInstance()).equals(""))) {
                    if (!(null == MainApplication.getInstance().getLoginData())) {
                        if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
                            startActivity(new Intent(getActivity(), PhoneNumberBinding.class));
                            break;
                        }
                        // Uses the context field set in onActivityCreated and passes the current
                        // balance to the balance screen.
                        intent = new Intent();
                        intent.putExtra("my_balance", MainApplication.getInstance().getLoginData()
                                        .getAccount_balance());
                        intent.setClass(context, MyBalanceActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("type", "unguide");
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", "unguide");
                    startActivity(intent);
                }
                break;
            case R.id.voucher:
                if (null == HttpUtils.getToken(MainApplication.getInstance())
                        || HttpUtils.getToken(MainApplication.getInstance()).equals("")) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", "unguide");
                    startActivity(intent);
                } else {
                    if (!(null == MainApplication.getInstance().getLoginData())) {
                        if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
                            startActivity(new Intent(getActivity(), PhoneNumberBinding.class));
                            break;
                        }
                        intent = new Intent(getActivity(), MyVouchersActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("type", "unguide");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.collection:
                if (null == HttpUtils.getToken(MainApplication.getInstance())
                        || HttpUtils.getToken(MainApplication.getInstance()).equals("")) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", "unguide");
                    startActivity(intent);
                } else {
                    if (!(null == MainApplication.getInstance().getLoginData())) {
                        if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
                            startActivity(new Intent(getActivity(), PhoneNumberBinding.class));
                            break;
                        }
                        intent = new Intent(getActivity(), MyCollectionActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("type", "unguide");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.shopping_address:
            	BaseRecord address_record = new BaseRecord("010607", System.currentTimeMillis(), "http://m.app.example/web/qanda2.html", "", "", "", "", "V0106", "V16");
            	RecordOp.insertToDB(getActivity(), address_record);
                if (null != HttpUtils.getToken(MainApplication.getInstance())
                        && !HttpUtils.getToken(MainApplication.getInstance()).equals("")) {

                    if (!(null == MainApplication.getInstance().getLoginData())) {
                        if (MainApplication.getInstance().getLoginData().getMobile().equals("-1")) {
                            startActivity(new Intent(getActivity(), PhoneNumberBinding.class));
                            break;
                        }
                        intent = new Intent(getActivity(),
                                ShoppingAddressListActivity.class);
                        startActivity(intent);
                    } else {
                        intent = new Intent(getActivity(), LoginActivity.class);
                        intent.putExtra("type", "unguide");
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("type", "unguide");
                    startActivity(intent);
                }
                break;
            case R.id.my_letter:
            	BaseRecord letter_record = new BaseRecord("010608", System.currentTimeMillis(), "", "", "", "", "", "V0106", "V17");
            	RecordOp.insertToDB(getActivity(), letter_record);
                intent = new Intent(getActivity(), LetterActivity.class);
                // Started from the fragment so the result comes straight back here. The request
                // code must stay different from the login request code 0.
                startActivityForResult(intent, NEW_MSG_REQUEST_CODE);
                break;
            case R.id.qanda:
                BaseRecord qanda_record = new BaseRecord("010609", System.currentTimeMillis(), "http://m.app.example/web/qanda2.html", "", "", "", "", "V0106", "V18");
                RecordOp.insertToDB(getActivity(), qanda_record);
                // The Q&A and agreement pages open in WebviewActivity with a URL, data_type "2"
                // and a title. No login is needed.
                intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("url", "http://m.app.example/web/qanda2.html");
                intent.putExtra("data_type", "2");
                intent.putExtra("title", getResources().getString(R.string.qanda));
                startActivity(intent);
                break;
            case R.id.agreement:
            	BaseRecord agree_record = new BaseRecord("010610", System.currentTimeMillis(), "http://m.app.example/web/agreement.html?n=1", "", "", "", "", "V0106", "V19");
            	RecordOp.insertToDB(getActivity(), agree_record);
                intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("url",
                        "http://m.app.example/web/agreement.html?n=1");
                intent.putExtra("data_type", "2");
                intent.putExtra("title",
                        getResources().getString(R.string.agreement));
                startActivity(intent);

                break;
            case R.id.check_update:
            	BaseRecord cupdate_record = new BaseRecord("010611", System.currentTimeMillis(), "", "", "", "", "", "V0106", "V21");
                RecordOp.insertToDB(getActivity(), cupdate_record);
                UpdateManager updateManager = UpdateManager.getInstance(getActivity());
                // The status values 2 and 3 and the checking flag come from UpdateManager. With
                // status 3, the toast is shown first, and the download is stopped and reset only
                // when external storage is mounted. Otherwise the method leaves through the break
                // and the download keeps running.
                if (updateManager.getState() == 3) {
                    Toast.makeText(getActivity(),
                            getString(R.string.update_download_back),
                            Toast.LENGTH_SHORT).show();
                    if (!StorageUtil.isSdCardMounted()) {
                        String msg = getActivity().getString(
                                R.string.sdcard_not_found_notice);
                        handler.post(new OneselfFragmentToast(this, msg));
                        break;
                    }
                    updateManager.stopDownload();
                    UpdateNotification.cancelNotification(getActivity());
                    updateManager.resetState();
                } else if (updateManager.getState() == 2) {
                    UpdateNotification.cancelNotification(getActivity());
                    updateManager.resetState();
                    UpdateManager.getInstance(getActivity()).checkUpdate(getActivity(), this);
                } else if (UpdateManager.getInstance(getActivity()).isChecking()) {
                    Toast.makeText(getActivity(),
                            getString(R.string.checking_app_update),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is created once and reused on later checks, and onUpdateInfo
                    // dismisses it.
                    UpdateManager.getInstance(getActivity()).checkUpdate(getActivity(), this);
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setTitle(getString(R.string.check_update_title));
                        progressDialog.setMessage(getString(R.string.check_update_content));
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    }
                    progressDialog.show();
                }

                break;
            case R.id.logout:
            	BaseRecord logout_record = new BaseRecord("010612", System.currentTimeMillis(), "", "", "", "", "", "V0106", "");
            	RecordOp.insertToDB(getActivity(), logout_record);
                // Nothing is cleared here. Logout happens only through the confirm listener, and
                // cancel just dismisses.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getResources().getString(
                        R.string.logout_confirm));
                builder.setPositiveButton(getResources().getString(
                        R.string.confirm),
                        new OneselfFragmentLogoutConfirmListener(this));
                builder.setNegativeButton(getResources().getString(
                        R.string.cancel), new OneselfFragmentDismissListener(this));
                builder.create().show();
                break;
            default:
                break;
        }
    }

    /**
     * Must differ from 0, which is used for the login request.
     */
    private static final int NEW_MSG_REQUEST_CODE = 1;

    /**************** 版本更新相关 ****************/
    @Override
    public final void onUpdateInfo(UpdateInfo info) {
        // The dialog is dismissed directly here. The result itself goes through the handler, so
        // its UI work runs on the handler's thread. A null info and a no-info result each post a
        // different toast runnable.
        if (progressDialog != null)
            progressDialog.dismiss();
        if (info != null) {
            if (info.getUpdateType() != UpdateInfo.UPDATE_TYPE_NOINFO) {
                Message msg = handler.obtainMessage(
                        104, info);
                handler.sendMessage(msg);
            } else {
                handler.post(new OneselfFragmentResToast(this));
            }
        } else {
            handler.post(new OneselfFragmentOtherResToast(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("weibo", "resultCode---------" + resultCode);
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Only RESULT_OK results are handled. Code 0 follows a login and redraws the
                // account panel. NEW_MSG_REQUEST_CODE re-reads the message database, which is the
                // only place the badge is hidden again after a push.
                if (requestCode == 0) {
                    Log.i("weibo", "onActivityResult---------");
                    refreshBalanceView();
                }else if(requestCode==NEW_MSG_REQUEST_CODE){
                    Log.i("weibo", "NEW_MSG_REQUEST_CODE---------");
                    refreshNewMsgIndicator();
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("devtag"," oneSelfFragment onResume");
        Log.i("weibo"," onResume ");
        // Runs on every return to the fragment, so a login or logout made on another screen shows
        // up without a result callback.
        refreshBalanceView();
    }
    SmsBroadCastReceiver nsmsReceiver;
    /**
     * This is an inner class and holds a reference to the fragment, so it must be unregistered in
     * onDestroy. It only shows the new-message icon. It never reads the database and never hides
     * the icon.
     */
    public class  SmsBroadCastReceiver    extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        if("com.dorlarix.push".equals(intent.getAction())){
            Log.i("weibo", "BROADCAST_MSG----------");
        newMsgImage.setVisibility(View.VISIBLE);
        }
        }



    };
    @Override
    public void onDestroy(){
        super.onDestroy();
        // The null check covers a fragment destroyed before onActivityCreated ran, when nothing
        // was registered.
        if(nsmsReceiver!=null){
            localBroadcastManager.unregisterReceiver(nsmsReceiver);

        }
    }
}
