/*
 * Holds, in public fields, what one pay request needs once its reply arrives: the context, the pay
 * type, the listener and a result object for that listener.
 */
package com.pay.hmpaytypelibrary.base;

import android.content.Context;

import com.pay.hmpaytypelibrary.http.PayCallback;

/**
 * Carries what PayResultHandler needs to act on a gateway reply: the context that starts the pay
 * app, the pay type, the listener to tell and the result handed to it.
 */
public class DefaultPayCallback implements PayCallback {
    public Context context;
    public String payType;
    public PayListener listener;
    public PayResult payResult;

    public DefaultPayCallback(Context context, String payType, PayListener listener) {
        this.context = context;
        this.payType = payType;
        this.listener = listener;
        // Each callback gets its own result object, and its token id stays null until something
        // sets it.
        this.payResult = new PayResult();
    }
}
