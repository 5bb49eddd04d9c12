/*
 * Reserves room next to each item in getItemOffsets and paints a filled rectangle into that room
 * in onDraw. Both methods branch on the same test, so any orientation other than
 * LinearLayoutManager.HORIZONTAL is treated as vertical. The line thickness is used in raw pixels,
 * while the left margin is converted from dp once in the constructor. Drawing happens under the
 * items, across the children that are currently attached.
 */
package com.calvafen.cloudcabinet.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.utils.DensityUtil;

/**
 * Solid divider lines between list items. HORIZONTAL draws a horizontal line of dividerHeight
 * pixels under each item (the usual case, a vertical list of rows); VERTICAL draws a vertical line
 * of that width to the right of each item. marginLeft (in dp) indents horizontal lines from the
 * left edge.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int mOrientation;
    /**
     * Thickness in pixels, used as given without dp conversion; it is both the reserved offset and
     * the painted size.
     */
    private int mDividerHeight;
    private int mMarginLeft;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation, dividerHeight, dividerColor, 0);
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, int marginLeft) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        // Converted to pixels once here, e.g. 16 dp at density 2.0 becomes 32 px; only horizontal
        // lines use it.
        mMarginLeft = DensityUtil.dp2px(context, marginLeft);
        // One Paint is built here and reused for every rectangle in every draw pass.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // Every item gets the offset, including the last, so a line is also drawn below the
            // final row.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            drawHorizontalLines(c, parent);
        } else {
            drawVerticalLines(c, parent);
        }
    }

    private void drawHorizontalLines(Canvas canvas, RecyclerView parent) {
        // Each line spans from the left padding plus the margin to the right padding, whatever the
        // item's own width.
        int left = parent.getPaddingLeft() + mMarginLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only children currently attached to the RecyclerView are visited, so off-screen items
        // cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's bottom margin, inside the space reserved by
            // getItemOffsets; the child's translation is not included.
            int top = child.getBottom() + params.bottomMargin;
            canvas.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }

    private void drawVerticalLines(Canvas canvas, RecyclerView parent) {
        // Vertical lines run the parent's full height inside its top and bottom padding, not just
        // the item's height.
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts after the child's right margin and is mDividerHeight pixels wide.
            int left = child.getRight() + params.rightMargin;
            canvas.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
        }
    }
}
