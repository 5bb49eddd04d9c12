package com.calvafen.cloudcabinet.weiget;

import android.content.Context;

/**
 * Confirmation before an SMS is sent again, showing the message text (for example its cost): the
 * same message dialog as {@link MyDialogTitle}.
 */
public class MyResetPhoneTitle extends MyDialogTitle {

    public MyResetPhoneTitle(Context context) {
        super(context);
    }
}
