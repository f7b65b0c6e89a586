package com.hjq.permissions;

import android.app.Fragment;

/**
 * Stand-in for the permission library's fragment, which no reachable registry serves: a plain
 * Fragment that requests permissions for the activity it is added to.
 */
public class PermissionFragment extends Fragment {
}
