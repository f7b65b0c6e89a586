/*
 * Posts three orders to a local PayGateway through PayRun and prints each outcome: the error
 * message, or the token id and the started intent as an intent: URI. It then starts
 * WXEntryActivity with an explicit intent and prints whether it finished.
 */
package com.pay.hmpaytypelibrary.http;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.calnovo.qfdao.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import paygateway.PayGateway;

/** The README's example, left out of the default test run. */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void run() throws Exception {
        PayGateway gateway = new PayGateway();
        // Each row is a pay type and an order body, and the empty body in the third row is what
        // the gateway refuses.
        String[][] orders = {{"01020004", "{\"order_no\":\"A1001\",\"amount\":100}"},
                {"01010005", "{\"order_no\":\"A1002\",\"amount\":250}"}, {"01010005", ""}};
        for (String[] order : orders) {
            PayRun run = PayRun.post(order[0], gateway.url(), order[1]);
            // getNextStartedActivity returns null when nothing was started, which is the case the
            // "nothing" text covers.
            Intent started = shadowOf(run.activity).getNextStartedActivity();
            System.out.println(order[0] + (run.error != null ? " onError: " + run.error
                    : " onSuccess: token " + run.success.getTokenId() + ", started "
                    + (started == null ? "nothing" : started.toUri(Intent.URI_INTENT_SCHEME))));
        }
        // The gateway is stopped before the callback step, which makes no request.
        gateway.stop();

        Intent callback = new Intent().setComponent(
                new ComponentName("com.calnovo.qfdao", "com.calnovo.qfdao.wxapi.WXEntryActivity"));
        System.out.println("WeChat callback: WXEntryActivity finished = "
                + Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get().isFinishing());
    }
}
