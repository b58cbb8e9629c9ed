// Stand-in for the WeChat open SDK's response: errCode 0 paid, -1 failed, -2 cancelled.
package com.wechat.open.sdk.model;

public class BaseResponse {
    public int errCode;
}
