package io.dcloud.common.core.ui.keyboard;

import android.content.Context;
import android.widget.EditText;

/**
 * Stand-in for the host framework's edit text, which no reachable registry serves: an EditText.
 */
public class DCEditText extends EditText {

    public DCEditText(Context context) {
        super(context);
    }
}
