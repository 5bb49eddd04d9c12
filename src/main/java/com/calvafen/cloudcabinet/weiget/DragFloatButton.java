/*
 * Lets an image view be dragged inside its parent, clamped to the parent's bounds, then animates
 * it sideways to the nearer left or right edge, inset by 15 dp, when the finger lifts. The down
 * event records the start and last raw positions and caches the parent width. Move events shift
 * the view by the change since the last accepted position. On release the view snaps, and if it
 * moved no more than 10 px on either axis the release also counts as a tap that calls the
 * ICallBack set through setListener.
 */
package com.calvafen.cloudcabinet.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvafen.utils.ScreenUtils;

public class DragFloatButton extends AppCompatImageView {

    /**
     * Set only by the two-argument constructor; with the other constructors it stays 0, so the
     * first accepted move already marks a drag.
     */
    private int touchSlop;

    public interface ICallBack {

        void onCheck();

    }

    private ICallBack mCallBack;

    private int padding;//与边缘的间距

    private int mRootMeasuredWidth;

    private float mLastRawx;
    private float mLastRawy;
    /**
     * Becomes true once the finger is touchSlop or more from the down point and is reset only by
     * the next down event; while true, onTouchEvent consumes events without calling super.
     */
    private boolean isDrug = false;
    private float mStartRawx, mStartRawy;

    public DragFloatButton(Context context) {
        super(context);
        init();
    }

    public DragFloatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        init();
    }

    public DragFloatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        padding = (int) ScreenUtils.dp2Px(getContext(), 15F);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawx = event.getRawX();
        float rawy = event.getRawY();
        ViewGroup parent = (ViewGroup) getParent();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                setPressed(true);
                isDrug = false;
                mStartRawx = rawx;
                mStartRawy = rawy;
                mLastRawx = rawx;
                mLastRawy = rawy;
                if (parent != null) {
                    int[] location = new int[2];
                    parent.getLocationInWindow(location);
                    // Cached here and refreshed on each move; the up branch uses it to choose a
                    // side.
                    mRootMeasuredWidth = parent.getMeasuredWidth();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (parent != null) {
                    /*当前父窗体的Y坐标, 宽高*/
                    int rootY;
                    int rootW;
                    int rootH;

                    int[] location = new int[2];
                    parent.getLocationInWindow(location);

                    rootY = location[1];
                    rootH = parent.getMeasuredHeight();
                    mRootMeasuredWidth = parent.getMeasuredWidth();
                    rootW = mRootMeasuredWidth;

                    // The view moves only while the raw pointer lies within the parent's width and
                    // between its window top and bottom. Outside that area the event is ignored
                    // and the last position is kept, so the next accepted move jumps by the whole
                    // gap.
                    if (rawx >= 0 && rawx <= rootW && rawy >= rootY && rawy <= rootY + rootH) {

                        float dx = rawx - mLastRawx;
                        float dy = rawy - mLastRawy;
                        if (!isDrug) {
                            isDrug = !(Math.hypot(rawx - mStartRawx, rawy - mStartRawy) < touchSlop); //起始触摸位置与此次位置的距离
                        }

                        /*View最新的X坐标*/
                        float btnX = getX() + dx;
                        /*View最新的Y坐标*/
                        float btnY = getY() + dy;

                        /*右下最大值*/
                        float xW = rootW - getWidth();
                        // Largest x and y that keep the view wholly inside. For example, a parent
                        // 1080 wide and a view 150 wide give xW 930, so a computed btnX of 1000
                        // becomes 930 and -20 becomes 0.
                        float xH = rootH - getHeight();
                        if (btnX < 0) {
                            btnX = 0;
                        } else if (btnX > xW) {
                            btnX = xW;
                        }
                        if (btnY < 0) {
                            btnY = 0;
                        } else if (btnY > xH) {
                            btnY = xH;
                        }
                        this.setX(btnX);
                        this.setY(btnY);
                        mLastRawx = rawx;
                        mLastRawy = rawy;

                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                setPressed(false);
                // 松手后吸附到较近的左右边缘
                float rawx1 = mRootMeasuredWidth / 2;
                if (mLastRawx <= rawx1) {
                    animate().setInterpolator(new AccelerateDecelerateInterpolator())
                            .setDuration(200)
                            .x(padding)
                            .start();
                } else {
                    animate().setInterpolator(new AccelerateDecelerateInterpolator())
                            .setDuration(200)
                            .x(mRootMeasuredWidth - getWidth() - padding)
                            .start();
                }

                // 移动距离很小时视为点击
                if (!(Math.abs(mLastRawx - mStartRawx) > 10 || Math.abs(mLastRawy - mStartRawy) > 10)) {
                    if (mCallBack != null) {
                        mCallBack.onCheck();
                    }
                }
                break;
            }
        }
        // While dragging, the event is consumed here so the image view's own handling never sees
        // it; otherwise the default handling decides the result.
        if (isDrug) {
            return isDrug;
        }
        return super.onTouchEvent(event);
    }

    public void setListener(ICallBack iCallBack) {
        mCallBack = iCallBack;
    }
}
