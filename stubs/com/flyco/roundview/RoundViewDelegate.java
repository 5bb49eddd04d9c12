package com.flyco.roundview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for RoundViewDelegate of FlycoRoundView, which no registry here serves: gives its view a rounded
 * GradientDrawable background with a fill and a stroke colour. Without the library's XML attributes the corners
 * are 4dp and the stroke 1dp; a plain colour background from XML becomes the fill.
 */
public class RoundViewDelegate {

    private final View view;
    private final GradientDrawable drawable = new GradientDrawable();
    private int backgroundColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;

    public RoundViewDelegate(View view) {
        this.view = view;
        drawable.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
        if (view.getBackground() instanceof ColorDrawable) {
            backgroundColor = ((ColorDrawable) view.getBackground()).getColor();
            apply();
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        apply();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        apply();
    }

    private void apply() {
        drawable.setColor(backgroundColor);
        drawable.setStroke(Math.round(view.getResources().getDisplayMetrics().density), strokeColor);
        view.setBackground(drawable);
    }
}
