/*
 * Single handler that receives clicks after they pass debouncing.
 */
package com.calvafen.base;

import android.view.View;

public interface IDebouncingClick {
    void onDebouncingClick(View v);
}
