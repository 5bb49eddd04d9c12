/*
 * Builds the app's system dialogs. The progress dialog comes back built but not shown. The confirm
 * and message dialogs come back as builders that share one private base setting title, message and
 * cancelability, each adding its own buttons on top. Callers can still change a returned builder
 * before they create or show it.
 */
package com.calvafen.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Builders of the app's plain system dialogs. The confirm and message dialogs come back as
 * builders: callers show them.
 */
public class DialogHelper {

    public static ProgressDialog getProgressDialog(Context context) {
        // The default message is a fixed loading text, and the dialog is not shown here.
        return getProgressDialog(context, "加载中...");
    }

    public static ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // Touches outside do not close it, but the back key can still cancel it because
        // setCancelable is never called.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Two buttons: the first text with the first listener, the second text with the second.
     */
    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message,
                                                       String positiveText, String negativeText,
                                                       boolean cancelable,
                                                       DialogInterface.OnClickListener positiveListener,
                                                       DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = getDialog(context, title, message, cancelable);
        builder.setPositiveButton(positiveText, positiveListener);
        builder.setNegativeButton(negativeText, negativeListener);
        return builder;
    }

    /**
     * A message with one "确定" button that closes it.
     */
    public static AlertDialog.Builder getMessageDialog(Context context, String title, String message,
                                                       boolean cancelable) {
        AlertDialog.Builder builder = getDialog(context, title, message, cancelable);
        // A null listener still lets the button dismiss the dialog, as AlertDialog does for any of
        // its buttons.
        builder.setPositiveButton("确定", null);
        return builder;
    }

    private static AlertDialog.Builder getDialog(Context context, String title, String message,
                                                 boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // TextUtils.isEmpty covers both null and "", so such a title is skipped rather than set as
        // a blank title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // With false, neither the back key nor a tap outside closes the dialog; only its buttons
        // do.
        builder.setCancelable(cancelable);
        return builder;
    }
}
