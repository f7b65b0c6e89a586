/*
 * Calls the overloads of m imported from the compat package, each time with platform objects, and
 * checks what state results through the platform's own getters or through Robolectric shadows. The
 * four tests use a receiver with an activity, audio and window objects, two fragments, and two
 * views.
 */
package com.kwad.sdk.compat;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
import static com.kwad.sdk.compat.g$$ExternalSyntheticApiModelOutline0.m;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.PermissionFragment;
import com.kwad.components.core.t.a.d;
import com.kwad.sdk.lib.desigin.KSAppBarLayout;

import io.dcloud.common.core.ui.keyboard.DCEditText;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ApiModelOutlineTest {

    @Test
    public void receiversRegisteredWithFlagsGetTheirBroadcasts() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> got = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction());
            }
        };
        // The two calls register the same receiver under two filters and differ only in that the
        // second also passes a null and a main-looper Handler. RECEIVER_NOT_EXPORTED still lets
        // broadcasts sent by this same app arrive.
        m(activity, receiver, new IntentFilter("qfdao.FIRST"), Context.RECEIVER_NOT_EXPORTED);
        m(activity, receiver, new IntentFilter("qfdao.SECOND"), null, new Handler(Looper.getMainLooper()),
                Context.RECEIVER_NOT_EXPORTED);
        activity.sendBroadcast(new Intent("qfdao.SECOND"));
        activity.sendBroadcast(new Intent("qfdao.FIRST"));
        // Robolectric posts broadcast delivery to the main looper, so got fills only once the
        // looper is idled and would stay empty without this line.
        shadowOf(Looper.getMainLooper()).idle();
        // Expecting SECOND before FIRST checks that each filter matches only its own action and
        // that delivery follows send order, not the order of registration.
        assertEquals(List.of("qfdao.SECOND", "qfdao.FIRST"), got);
    }

    @Test
    public void mediaAndWindowObjects() {
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, m(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build().getFocusGain());
        // A delta of 0 demands the exact value back, and 1.5 is exactly representable as a float,
        // so rounding cannot make this assertion fail.
        assertEquals(1.5f, m().setSpeed(1.5f).getSpeed(), 0f);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // params is changed in place, and the assertion reads the field from that same object
        // rather than from anything m returns.
        m(params, LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        assertEquals(LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, params.layoutInDisplayCutoutMode);
    }

    @Test
    public void fragmentsRequestPermissionsAndAnswerTheRationale() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionFragment permissionFragment = new PermissionFragment();
        d adFragment = new d();
        // commitNow attaches both view-less fragments at once, so each has a host activity before
        // any permission request is made.
        activity.getFragmentManager().beginTransaction().add(permissionFragment, "p").add(adFragment, "d").commitNow();

        m(permissionFragment, new String[] {CAMERA}, 7);
        m(adFragment, new String[] {RECORD_AUDIO}, 8);
        // The test expects the later request, code 8, to come back first, then code 7. The
        // distinct codes are what tell the two requests apart.
        for (int requestCode : new int[] {8, 7}) {
            IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            // A permission request shows up on the activity as an activity started for result with
            // this action, and that is what the shadow records.
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
            assertEquals(requestCode, request.requestCode);
        }

        // Only CAMERA is set to need a rationale, so the query for CAMERA must give true and the
        // query for RECORD_AUDIO, which was never set, false, even though both queries go through
        // adFragment.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        assertTrue(m(adFragment, CAMERA));
        assertFalse(m(adFragment, RECORD_AUDIO));
    }

    @Test
    public void viewsTakeNavigationClusterAndInsertionCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KSAppBarLayout appBar = new KSAppBarLayout(activity);
        m(appBar, true);
        assertTrue(appBar.isKeyboardNavigationCluster());

        DCEditText editText = new DCEditText(activity);
        // The proxy answers every call with false, but only its identity is checked: assertSame
        // requires the very same object back from the text view.
        ActionMode.Callback callback = (ActionMode.Callback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ActionMode.Callback.class}, (proxy, method, args) -> false);
        m(editText, callback);
        assertSame(callback, editText.getCustomInsertionActionModeCallback());
    }
}
