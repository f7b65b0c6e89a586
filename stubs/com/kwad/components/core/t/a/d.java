package com.kwad.components.core.t.a;

import android.app.Fragment;

/**
 * Stand-in for the ad SDK's permission fragment, which no reachable registry serves: a plain
 * Fragment.
 */
public class d extends Fragment {
}
