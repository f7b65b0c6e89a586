/*
 * Static helpers that each forward one call to the platform or to the view, fragment or activity
 * passed in, so callers can reach newer API methods through this one class. None of them keeps
 * state, and each returns whatever the wrapped call or constructor returns.
 */
package com.kwad.sdk.compat;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.ExifInterface;
import android.media.PlaybackParams;
import android.os.Handler;
import android.view.ActionMode;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.PermissionFragment;
import com.kwad.components.core.t.a.d;
import com.kwad.sdk.lib.desigin.KSAppBarLayout;

import io.dcloud.common.core.ui.keyboard.DCEditText;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Helpers to allow code to operate on both old and new SDK levels.
 */
public final class g$$ExternalSyntheticApiModelOutline0 {

    /**
     * Registers the receiver on the activity with the given flags and returns the current sticky
     * intent that matches the filter, or null if there is none.
     */
    public static Intent m(
            AppCompatActivity activity,
            BroadcastReceiver receiver,
            IntentFilter filter,
            int flags) {
        return activity.registerReceiver(receiver, filter, flags);
    }

    /**
     * Same as above, but the broadcaster must also hold broadcastPermission, and onReceive runs on
     * the scheduler handler's thread.
     */
    public static Intent m(
            AppCompatActivity activity,
            BroadcastReceiver receiver,
            IntentFilter filter,
            String broadcastPermission,
            Handler scheduler,
            int flags) {
        return activity.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
    }

    /**
     * Returns an unfinished builder; the caller sets its options and then calls build().
     */
    public static AudioFocusRequest.Builder m(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    /**
     * Reads Exif metadata from an already open descriptor; any IOException from the constructor
     * goes straight to the caller.
     */
    public static ExifInterface m(FileDescriptor fd) throws IOException {
        return new ExifInterface(fd);
    }

    public static PlaybackParams m() {
        return new PlaybackParams();
    }

    public static void m_3() {
    }

    public static void m$1() {
    }

    /**
     * Only sets the field; the mode takes effect once these params are applied to a window.
     */
    public static void m(WindowManager.LayoutParams layoutParams,
                         int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    /**
     * The grant result comes back to the fragment's own callback under requestCode.
     */
    public static void m(PermissionFragment fragment, String[] names, int requestCode) {
        fragment.requestPermissions(names, requestCode);
    }

    public static void m(d fragment, String[] names, int requestCode) {
        fragment.requestPermissions(names, requestCode);
    }

    /**
     * True when the fragment's host says a rationale should be shown before asking for this
     * permission again.
     */
    public static boolean m(d fragment, String permission) {
        return fragment.shouldShowRequestPermissionRationale(permission);
    }

    public static void m(KSAppBarLayout appBarLayout, boolean value) {
        appBarLayout.setKeyboardNavigationCluster(value);
    }

    public static void m(DCEditText editText, ActionMode.Callback callback) {
        editText.setCustomInsertionActionModeCallback(callback);
    }
}
