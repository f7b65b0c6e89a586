package com.kwad.sdk.lib.desigin;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad SDK's app bar layout, which no reachable registry serves: a LinearLayout.
 */
public class KSAppBarLayout extends LinearLayout {

    public KSAppBarLayout(Context context) {
        super(context);
    }
}
