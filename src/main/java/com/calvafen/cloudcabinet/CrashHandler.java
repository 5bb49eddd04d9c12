/*
 * Installs a process-wide handler for uncaught exceptions that shows a long toast, waits three
 * seconds, then starts the app's launch activity and kills the current process. getInstance
 * returns one lazily created instance, and init must run with a Context before any crash, because
 * it records both the previous default handler and the context that restartApp needs. A crash is
 * passed on to the previous handler only when handleExample returns false, which happens just for
 * a null throwable, and a previous handler exists.
 */
package com.calvafen.cloudcabinet;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.calvafen.utils.ToastUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Held by the singleton for the life of the process; used only to build and start the relaunch
     * intent.
     */
    private Context mContext;
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    //CrashHandler实例
    private volatile static CrashHandler CrashHandler;

    private CrashHandler() {
    }

    /**
     * 单例模式，双重检验锁;获取CrashHandler实例
     *
     * @return CrashHandler
     */
    public static CrashHandler getInstance() {
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance, and volatile
        // makes the finished object visible to other threads.
        if (CrashHandler == null) {
            synchronized (CrashHandler.class) {
                if (CrashHandler == null) {
                    CrashHandler = new CrashHandler();
                }
            }
        }
        return CrashHandler;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        mContext = context;
        // Captured before replacing it so that crashes this class does not handle can still be
        // forwarded to it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();//获取系统默认的UncaughtException处理器
        Thread.setDefaultUncaughtExceptionHandler(this);//设置该CrashHandler为程序的默认处理器
    }

    /**
     * 当UncaughtException发生时会转入该函数来处理
     *
     * @param thread
     * @param ex
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleExample runs first, so the toasts are already requested before the branch is
        // chosen; for any non-null throwable it returns true and control takes the restart path.
        if (!handleExample(ex) && mDefaultHandler != null) {
            //如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            // The pause gives the toast time to appear before the process is killed.
            try {
                //如果自己处理了异常，则不会弹出错误对话框，则需要手动退出app
                Thread.sleep(3000);
            } catch (InterruptedException iex) {
                iex.printStackTrace();
                Log.d("CrashHandler","uncaughtException: "+iex.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("CrashHandler","uncaughtException: "+e.getMessage());
            }
            restartApp();
        }
    }

    /**
     * 自定义异常处理方法
     *
     * @param ex
     * @return true代表处理该异常，不再向上抛异常，
     * false代表不处理该异常，交给上层(这里就到了系统的异常处理)去处理，
     * 简单来说就是true不会弹出那个错误提示框，false就会弹出
     */
    private boolean handleExample(Throwable ex) {
        if (ex == null) {
            return false;
        }
        //运行在线程中，改善体验：
        new Thread(() -> {
            // The new thread has no message queue, so prepare creates one for the toast and loop
            // keeps it running so the toast can be shown.
            Looper.prepare();
            ToastUtils.toastLong("程序出现异常");
            Looper.loop();
        }).start();
        ToastUtils.toastLong("程序出现异常------");
        return true;
    }

    /**
     * 重启应用的方法：
     * 里面的代码是杀死进程后重启该app。
     */
    public void restartApp() {
        //获取启动app的意图：
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        //启动app后干掉当前的程序
        mContext.startActivity(intent);
        // The launch activity is started first, and only then is the current process killed.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
