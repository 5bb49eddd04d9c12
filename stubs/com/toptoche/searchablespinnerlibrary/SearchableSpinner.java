package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Stand-in for SearchableSpinner of searchablespinnerlibrary (com.toptoche), which no registry here serves: a
 * Spinner that picks from a dialog titled with setTitle. The library's search box in that dialog is left out.
 */
public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context, MODE_DIALOG);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, MODE_DIALOG);
    }

    public void setTitle(String strTitle) {
        setPrompt(strTitle);
    }
}
