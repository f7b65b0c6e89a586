/*
 * A pay request ends in one of two ways: with a result or with a message.
 */
package com.pay.hmpaytypelibrary.base;

/**
 * Told on the main thread how a pay request ended.
 */
public interface PayListener {

    void onSuccess(PayResult payResult);

    void onError(String msg);
}
