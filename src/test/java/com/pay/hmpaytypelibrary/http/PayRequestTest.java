/*
 * Covers replies with ret_code 000000. Under pay type 01020004 the token id is an intent: URI that
 * is expected to start a browsable intent with its component removed, and to end in an error when
 * no activity can take it. Under 01010005 the token id is handed back unchanged.
 */
package com.pay.hmpaytypelibrary.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayRequestTest {

    private static final String ALIPAY_REPLY = "{\"ret_code\":\"000000\",\"data\":{\"token_id\":"
            + "\"intent://pay?t=42#Intent;scheme=alipays;package=com.example.wallet;"
            + "component=com.example.wallet/.PayActivity;end\"}}";

    @Test
    public void alipayTokenStartsBrowsableIntentThenSucceeds() throws Exception {
        PayRun run = PayRun.post("01020004", 200, ALIPAY_REPLY);
        assertNotNull(run.success);
        assertNull(run.error);

        Intent started = shadowOf(run.activity).getNextStartedActivity();
        assertEquals("alipays://pay?t=42", started.getDataString());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        // The component named in the URI is expected to be dropped, so only an activity that
        // accepts browsable alipays data can be chosen.
        assertNull(started.getComponent());
    }

    @Test
    public void alipayNotInstalledIsAnError() throws Exception {
        // With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
        // when no activity resolves, which here plays the wallet app being absent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PayRun run = PayRun.post("01020004", 200, ALIPAY_REPLY);
        assertNull(run.success);
        assertEquals("\u60a8\u672a\u5b89\u88c5\u652f\u4ed8\u5b9dAPP", run.error);
    }

    @Test
    public void tokenIsHandedBackInPayResult() throws Exception {
        PayRun run = PayRun.post("01010005", 200,
                "{\"ret_code\":\"000000\",\"data\":{\"token_id\":\"tok-7\"}}");
        assertEquals("tok-7", run.success.getTokenId());
    }
}
