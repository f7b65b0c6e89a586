/*
 * Checks that an explicit intent naming WXEntryActivity in the app's package resolves to that
 * class as an exported activity, and that the activity is already finishing once it is set up.
 */
package com.calnovo.qfdao.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatCallbackStartsExportedEntryThatFinishes() {
        Intent intent = new Intent().setComponent(
                new ComponentName("com.calnovo.qfdao", "com.calnovo.qfdao.wxapi.WXEntryActivity"));
        // resolveActivity returns null when nothing matches, so a missing manifest entry fails
        // here with a NullPointerException before any assertion runs.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo;
        assertEquals(WXEntryActivity.class.getName(), info.name);
        // Another app's intent, such as the WeChat callback, can start only an exported activity.
        assertTrue(info.exported);

        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
