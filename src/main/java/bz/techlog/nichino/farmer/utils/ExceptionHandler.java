package bz.techlog.nichino.farmer.utils;

import android.app.Activity;
import android.util.Log;

/**
 * Uncaught-exception handler each activity installs in onCreate. It logs the crash with the
 * activity that installed it and hands it on to the handler that was the default before, so the
 * normal crash handling still runs. Installing it again skips earlier ExceptionHandlers, so the
 * chain does not grow with every activity.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "ExceptionHandler";

    private final String mActivityName;
    private final Thread.UncaughtExceptionHandler mPreviousHandler;

    public ExceptionHandler(Activity activity) {
        mActivityName = activity.getClass().getSimpleName();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof ExceptionHandler) {
            previous = ((ExceptionHandler) previous).mPreviousHandler;
        }
        mPreviousHandler = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "Uncaught exception in " + thread.getName() + " (" + mActivityName + ")", throwable);
        if (mPreviousHandler != null) {
            mPreviousHandler.uncaughtException(thread, throwable);
        } else {
            // No previous handler: what the JVM does without one (the thread then ends).
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            throwable.printStackTrace();
        }
    }
}
