/*
 * A text view that counts up once a second and shows the elapsed time as days, hours, minutes and
 * seconds after a fixed prefix. setTimes seeds the counters, start begins a tick that reposts
 * itself on the view's message queue, and stop ends it at the next tick.
 */
package com.calvafen.cloudcabinet.weiget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimerTextView extends AppCompatTextView implements Runnable {
    private boolean isRun = false;
    private int minute,second,hour,day;

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimes(long times){
        // One day is taken off before the split, so 90,061,000 ms becomes 3,661,000 ms, which
        // gives 0 days, 1 hour, 1 minute and 1 second.
        times = times - 24 * 60 * 60 * 1000;
        second = (int) (times / 1000) % 60;
        minute = (int) ((times / 1000 / 60) % 60);
        hour = (int) ((times / 1000 / 60 / 60) % 24);
        day = (int) ((times / 1000 / 60 / 60 / 24));

    }

    public String showTime(){
        StringBuilder builder = new StringBuilder();
        builder.append(day).append("天").append(hour).append("小时")
                .append(minute).append("分").append(second + "秒");
        return builder.toString();
    }

    private void timeOut(){
        // Adds one second and carries upward, so 0 days 23:59:59 rolls over to 1 day 00:00:00.
        if (second == 59){
            if (minute == 59){
                if (hour == 23){
                    day++;
                    hour = 0;
                }else {
                    hour++;
                }
                minute = 0;
            }else {
                minute++;
            }
            second = 0;
        }else {
            second++;
        }
    }

    public boolean isRun() {
        return isRun;
    }

    public void start(){
        isRun = true;
        // Any pending tick is cleared first, so repeated calls to start do not stack two chains.
        // run then ticks at once, which shows one second past the seeded time.
        removeCallbacks(this);
        run();
    }

    public void stop(){
        isRun = false;
    }

    @Override
    public void run() {
        if (isRun){
            //定时器
            timeOut();
            setText("已超时" + showTime());
            postDelayed(this,1000);
        }else {
            removeCallbacks(this);
        }
    }
}
