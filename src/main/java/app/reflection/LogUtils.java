/*
 * Groups small static helpers: a scale ratio between two sizes, level-gated wrappers around
 * android.util.Log, and a typed factory for dynamic proxies. Every log wrapper checks isLoggable
 * against logLevel, which starts at 5. By default this lets warnings (5) and errors (6) through
 * and drops debug (3) and verbose (2) messages.
 */
package app.reflection;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import kotlin.NoWhenBranchMatchedException;

public abstract class LogUtils {
    public static final int LEVEL_OFF = 0;
    /**
     * Threshold used by isLoggable. It is a plain mutable static, so any caller can change it at
     * runtime.
     */
    public static int logLevel = 5;

    // i5 selects the larger (1) or the smaller (2) of the two ratios.
    public static final double computeScale(int i, int i2, int i3, int i4, int i5) {
        // Each ratio is destination over source for one axis. For example, i=100, i2=50, i3=200,
        // i4=200 gives 2.0 and 4.0, so mode 1 returns 4.0 and mode 2 returns 2.0.
        double d = ((double) i3) / ((double) i);
        double d2 = ((double) i4) / ((double) i2);
        if (i5 != 0) {
            i5 = i5 - 1;
            if (i5 == 0) {
                return Math.max(d, d2);
            }
            if (i5 == 1) {
                return Math.min(d, d2);
            }
            throw new NoWhenBranchMatchedException();
        }
        // A mode of 0 throws NullPointerException here, and a mode above 2 throws
        // NoWhenBranchMatchedException above.
        throw null;
    }

    public static boolean isLoggable(int i) {
        // A message passes when its level is at or above logLevel, so raising logLevel silences
        // more categories.
        if (logLevel <= i) {
            return true;
        }
        return false;
    }

    public static void logDebug(String str, String str2) {
        if (isLoggable(3)) {
            Log.d(str, str2);
        }
    }

    public static void logError(String str, String str2) {
        if (isLoggable(6)) {
            Log.e(str, str2);
        }
    }

    public static void logErrorWithThrowable(String str, String str2, Throwable th) {
        if (isLoggable(6)) {
            Log.e(str, str2, th);
        }
    }

    public static void logWarning(String str, String str2) {
        if (isLoggable(5)) {
            Log.w(str, str2);
        }
    }

    public static void logVerbose(String str, String str2) {
        if (isLoggable(2)) {
            Log.v(str, str2);
        }
    }

    /**
     * Returns null when no handler is given; otherwise it returns a proxy that implements only
     * cls, cast to that type.
     */
    public static <T> T newProxy(Class<T> cls, InvocationHandler invocationHandler) {
        T t = null;
        if (invocationHandler == null) {
            return null;
        }
        // The proxy is defined in LogUtils' class loader, so cls must be visible from that loader
        // or Proxy.newProxyInstance throws IllegalArgumentException.
        Object newProxyInstance = Proxy.newProxyInstance(LogUtils.class.getClassLoader(), new Class[]{cls}, invocationHandler);
        if (newProxyInstance != null) {
            t = cls.cast(newProxyInstance);
        }
        return t;
    }
}
