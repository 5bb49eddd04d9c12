/*
 * Writes Android log lines with a settable TAG, each prefixed by the caller's source file, method
 * and line number. The level helpers return early while showLog is false. Otherwise they store
 * their level in the shared loglevel field and call log. log joins its arguments, finds the caller
 * from a stack trace and writes through the matching android.util.Log method. logShow takes the
 * same path without the showLog check. createLog reads the caller fields that getMethodNames has
 * just set, so the two must run in that order.
 */
package com.pelrofen.exp.sdk.utils;

import android.util.Log;

/**LogUtils 日志帮助类
 *
 * 使用方法：
 *
 * LogUtils.logShow()
 * LogUtils.setTAG(“_tag”): 根据需求，设置TAG标签
 * LogUtils.setShowLog(false): 根据需求，设置输出日志开关
 * LogUtils.logShow("这是公共日志",this);
 *
 */
public class LogUtils {
    /**
     * Off by default, so log and every level helper print nothing until setShowLog(true) is
     * called; logShow ignores this flag.
     */
    private static boolean showLog = false;
    /**
     * Set by the level helpers and read by log and logShow; it starts at d, so logShow writes at
     * debug level before any helper has run.
     */
    private static LogLevel loglevel = LogLevel.d;
    /**
     * Holds the caller's source file name, taken from the stack frame by getMethodNames just
     * before createLog reads it.
     */
    private static String className;
    private static String methodName;
    private static int lineNumber;
    private static String TAG = "LogUtils";

    public static void setTAG(String TAG) {
        LogUtils.TAG = TAG;
    }

    /*TAG*/
    public static String getTAG() {
        return TAG;
    }

    /*是否显示需要输出的日志*/
    public static boolean isShowLog() {
        return showLog;
    }

    /*设置 是否显示需要输出的日志*/
    public static void setShowLog(final boolean showLog) {
        LogUtils.showLog = showLog;
    }

    /*是否可以Debug*/
    public static boolean isDebuggable() {
        // Debug output depends only on the showLog flag.
        return isShowLog();
    }

    /*获取类名、方法名、行号*/
    private static void getMethodNames(final StackTraceElement[] sElements) {
        // The first frame outside LogUtils is the caller, skipping log, logShow and the level helpers.
        int index = 1;
        // Stopping one short of the last frame keeps index in bounds even when every frame belongs
        // to LogUtils.
        while (index < sElements.length - 1
                && LogUtils.class.getName().equals(sElements[index].getClassName())) {
            index++;
        }
        className = sElements[index].getFileName();
        methodName = sElements[index].getMethodName();
        lineNumber = sElements[index].getLineNumber();
    }

    /*组装日志内容*/
    private static String createLog(final String log) {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        buffer.append(className);
        buffer.append(":");
        buffer.append(methodName);
        buffer.append(":");
        buffer.append(lineNumber);
        buffer.append("]");
        buffer.append(log);

        return buffer.toString();
    }

    /*说明：日志输出相关的方法 d、e、i */

    /*输出打印日志1*/
    public static synchronized void log(final Object... objects) {
        if (!isDebuggable()) {
            return;
        }
        final StringBuffer strbuffer = new StringBuffer();
        // Each argument is followed by a space and null elements print as "null"; a null array
        // gives empty text.
        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {
                Object[] tmpObj = objects.clone();
                strbuffer.append(tmpObj[i] != null ? tmpObj[i].toString() : "null");
                strbuffer.append(" ");
            }
        }
        // The Throwable is made here so its stack trace starts inside LogUtils, and getMethodNames
        // can skip past those frames to the caller.
        getMethodNames(new Throwable().getStackTrace());
        // The level comes from the last helper call rather than from an argument, so a direct call
        // to log uses whatever level was stored before.
        if (loglevel == LogLevel.v) {
            Log.v(getTAG(), createLog(strbuffer.toString()));
        } else if (loglevel == LogLevel.d) {
            Log.d(getTAG(), createLog(strbuffer.toString()));
        } else if (loglevel == LogLevel.i) {
            Log.i(getTAG(), createLog(strbuffer.toString()));
        } else if (loglevel == LogLevel.e) {
            Log.e(getTAG(), createLog(strbuffer.toString()));
        } else if (loglevel == LogLevel.w) {
            Log.w(getTAG(), createLog(strbuffer.toString()));
        } else if (loglevel == LogLevel.wtf) {
            Log.wtf(getTAG(), createLog(strbuffer.toString()));
        }
    }



    /*输出打印日志2 可以绕过是否开启Log开关的限制，会一直显示*/
    public static synchronized void logShow(final Object... objects) {
        final StringBuffer strbuffer = new StringBuffer();
        if (objects != null) {
            for (int i = 0; i < objects.length; i++) {
                Object[] tmpObj = objects.clone();
                strbuffer.append(tmpObj[i] != null ? tmpObj[i].toString() : "null");
                strbuffer.append(" ");
            }
        }
        // No showLog check comes first, so this always writes, at the level the last helper left
        // in loglevel.
        getMethodNames(new Throwable().getStackTrace());
        if (loglevel == LogLevel.v) {
            Log.v(getTAG(), createLog(strbuffer.toString()));
        } else if (loglevel == LogLevel.d) {
            Log.d(getTAG(), createLog(strbuffer.toString()));
        } else if (loglevel == LogLevel.i) {
            Log.i(getTAG(), createLog(strbuffer.toString()));
        } else if (loglevel == LogLevel.e) {
            Log.e(getTAG(), createLog(strbuffer.toString()));
        } else if (loglevel == LogLevel.w) {
            Log.w(getTAG(), createLog(strbuffer.toString()));
        } else if (loglevel == LogLevel.wtf) {
            Log.wtf(getTAG(), createLog(strbuffer.toString()));
        }
    }


    public static void v(final String s) {
        if (!isDebuggable()) {
            return;
        }
        // The level is stored before log runs because log has no level parameter.
        loglevel = LogLevel.v;
        log(s);
    }

    public static void d(final String s) {
        if (!isDebuggable()) {
            return;
        }
        loglevel = LogLevel.d;
        log(s);
    }

    public static void i(final String s) {
        if (!isDebuggable()) {
            return;
        }
        loglevel = LogLevel.i;
        log(s);
    }

    public static void e(final String s) {
        if (!isDebuggable()) {
            return;
        }
        loglevel = LogLevel.e;
        log(s);
    }

    public static void w(final String s) {
        if (!isDebuggable()) {
            return;
        }
        loglevel = LogLevel.w;
        log(s);
    }

    public static void wtf(final String s) {
        if (!isDebuggable()) {
            return;
        }
        loglevel = LogLevel.wtf;
        log(s);
    }

    /*构建私有化构造方法*/
    private LogUtils() {
    }

    public enum LogLevel {
        v, d, i, e, w, wtf
    }

}
