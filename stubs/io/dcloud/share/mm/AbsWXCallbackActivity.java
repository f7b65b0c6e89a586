package io.dcloud.share.mm;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the host's WeChat share module, which no reachable registry serves and which is not
 * rebuilt: the activity started with the WeChat app's callback intent finishes, as it does once the
 * module has taken the callback.
 */
public abstract class AbsWXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
