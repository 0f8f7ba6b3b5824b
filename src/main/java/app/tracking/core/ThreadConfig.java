/*
 * Holds an error resolver, with a shared DEFAULT instance that is built once when the class loads.
 */
package app.tracking.core;

import android.os.Looper;

import app.util3.ConfigBuilder;
import app.views.ErrorResolver;

public final class ThreadConfig {
    public static final ThreadConfig DEFAULT;

    public final ErrorResolver resolver;

    static {
        ConfigBuilder builder = new ConfigBuilder(18, 0);
        // Only values the builder left unset are filled in: the resolver with a new ErrorResolver
        // and the looper with the main thread's looper.
        if (builder.resolver == null) {
            builder.resolver = new ErrorResolver(6);
        }
        if (builder.looper == null) {
            builder.looper = Looper.getMainLooper();
        }
        DEFAULT = new ThreadConfig((ErrorResolver) builder.resolver, (Looper) builder.looper);
    }

    public ThreadConfig(ErrorResolver errorResolver, Looper looper) {
        this.resolver = errorResolver;
    }
}
