/* The app's web bridge, injected when a page finishes loading. A page calls
   WishJSBridge.call(func, params) to reach the app, which reads the alert
   wish_js_bridge_{"func": ..., "params": {...}, "__callback_id": ...}. */
window.WishJSBridge = window.WishJSBridge || (function () {
    var lastCallbackId = 0;
    return {
        call: function (func, params) {
            lastCallbackId++;
            alert('wish_js_bridge_' + JSON.stringify({func: func, params: params || {}, __callback_id: String(lastCallbackId)}));
        }
    };
})();
