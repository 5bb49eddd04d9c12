package com.calvafen.tools;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the app's live activities, newest on top.
 */
public class ActivityManager {

    private static ActivityManager INSTANCE;
    private final Stack<Activity> mActivities = new Stack<>();

    public static synchronized ActivityManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ActivityManager();
        }
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The most recently added activity still open, or null.
     */
    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.lastElement();
    }

    /**
     * Finishes every activity and empties the stack.
     */
    public void clearAllActivity() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
    }
}
