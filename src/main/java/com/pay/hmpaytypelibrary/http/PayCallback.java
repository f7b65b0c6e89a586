package com.pay.hmpaytypelibrary.http;

/**
 * The callback handed to PostRequestTask; PayResultHandler takes it as a DefaultPayCallback.
 */
public interface PayCallback {
}
