// Stand-in for the Alipay SDK's pay helper (com.alipay.sdk.e.b; the code also calls it
// com.alipay.sdk.pay.b). Billing is not rebuilt: every payment answers unpaid. Like the SDK, it
// posts what=1 with the raw result string "resultStatus={...};memo={...};result={...}" to the
// Handler the caller gave; the status is "6001" (not paid), never "9000".
// For tests only: setPaidForTests(true) makes the following payments answer "9000" (paid).
// No run of the app calls it.
package com.alipay.sdk.e;

import android.app.Activity;
import android.os.Handler;

public class b {
    private static boolean paid;
    private final Handler handler;

    public b(Activity activity, Handler handler) {
        this.handler = handler;
    }

    public b(Activity activity, Handler handler, int position) {
        this(activity, handler);
    }

    /** For tests only: whether the following payments answer paid. */
    public static void setPaidForTests(boolean value) {
        paid = value;
    }

    /** Pays an order of the app's own server (order id, pay type, two amounts or times, name). */
    public void pay(String orderId, String type, long first, long second, String name) {
        answer("order " + orderId);
    }

    /** Pays an order of the app's own server by its id and pay type only (a wallet recharge). */
    public void pay(String orderId, String type) {
        answer("order " + orderId);
    }

    /** Pays a trade the server prepared (subject, body, total fee, trade number, notify url). */
    public void pay(String subject, String body, String totalFee, String orderSn, String notifyUrl) {
        answer("trade " + orderSn + " of " + totalFee);
    }

    private void answer(String what) {
        String status = paid ? "9000" : "6001";
        String memo = paid ? "paid" : "not paid: the Alipay stand-in takes no payment";
        handler.obtainMessage(1, "resultStatus={" + status + "};memo={" + memo + "};result={" + what + "}")
                .sendToTarget();
    }
}
