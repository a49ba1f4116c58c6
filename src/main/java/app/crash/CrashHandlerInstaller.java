/*
 * Makes a CrashHandler the process-wide default uncaught-exception handler, keeping the previous
 * one as fallback.
 */
package app.crash;

import android.content.Context;

public final class CrashHandlerInstaller {

    public static final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public static void install(Context ctx) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(ctx));
    }
}
