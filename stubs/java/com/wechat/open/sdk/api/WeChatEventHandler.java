// Stand-in for the WeChat open SDK's event handler: what WeChat answers reaches onResponse.
package com.wechat.open.sdk.api;

import com.wechat.open.sdk.model.BaseResponse;

public interface WeChatEventHandler {
    void onResponse(BaseResponse response);
}
