/*
 * Turns the result of a payment-order request into calls on a pay listener, on the main thread.
 * The constructor builds a Handler on the context's main looper. Senders post what 0 with the
 * response text or what 1 with an Exception. handleMessage casts the callback to
 * DefaultPayCallback and reports success or an error message through its listener. Other what
 * values are ignored.
 */
package com.pay.hmpaytypelibrary.http;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.pay.hmpaytypelibrary.base.DefaultPayCallback;

public class PayResultHandler {

    public Handler handler;

    public PayResultHandler(Context context, final PayCallback callback) {
        // Binding to the main looper means the listener and startActivity run on the UI thread,
        // whatever thread sends the message.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 0: {
                        // The callback must be a DefaultPayCallback; this cast sits outside the
                        // try, so a wrong type is not turned into an error call.
                        DefaultPayCallback payCallback = (DefaultPayCallback) callback;
                        try {
                            JSONObject object = JSONObject.parseObject(msg.obj.toString());
                            // Only a ret_code of exactly "000000" counts as success; any other
                            // code passes the server's ret_msg to onError. A missing data object
                            // throws here and ends in the outer catch with a fixed message.
                            if ("000000".equals(object.getString("ret_code"))) {
                                String tokenId = object.getJSONObject("data").getString("token_id");
                                // payType decides how the token is used: "01020004" launches an
                                // app through an intent, "01010005" returns the token inside
                                // payResult, and any other code reports a fixed error.
                                switch (payCallback.payType) {
                                    case "01020004":
                                        // tokenId holds an intent URI that opens the Alipay app
                                        try {
                                            Intent intent = Intent.parseUri(tokenId, Intent.URI_INTENT_SCHEME);
                                            // Adding BROWSABLE and clearing component and selector
                                            // makes the parsed intent resolve by its action and
                                            // data, not by an explicit target given in the URI.
                                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                            intent.setComponent(null);
                                            intent.setSelector(null);
                                            payCallback.context.startActivity(intent);
                                            // Success is reported as soon as the activity starts,
                                            // before the payment's outcome is known.
                                            payCallback.listener.onSuccess(payCallback.payResult);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // Reached when the URI does not parse or no activity
                                            // can handle it.
                                            payCallback.listener.onError("\u60a8\u672a\u5b89\u88c5\u652f\u4ed8\u5b9dAPP");
                                        }
                                        break;
                                    case "01010005":
                                        payCallback.payResult.setTokenId(tokenId);
                                        payCallback.listener.onSuccess(payCallback.payResult);
                                        break;
                                    default:
                                        payCallback.listener.onError("\u4e0d\u652f\u6301\u7684\u4ea7\u54c1\u7f16\u7801");
                                        break;
                                }
                            } else {
                                payCallback.listener.onError(object.getString("ret_msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            payCallback.listener.onError("\u51fa\u9519\u5566\uff0c\u8bf7\u518d\u8bd5\u4e00\u6b21");
                        }
                        break;
                    }
                    // Transport failures arrive here; obj must be an Exception, or the cast
                    // throws.
                    case 1: {
                        DefaultPayCallback payCallback = (DefaultPayCallback) callback;
                        ((Exception) msg.obj).printStackTrace();
                        payCallback.listener.onError("\u7f51\u7edc\u51fa\u9519\uff0c\u8bf7\u518d\u8bd5\u4e00\u6b21");
                        break;
                    }
                }
            }
        };

    }
}
