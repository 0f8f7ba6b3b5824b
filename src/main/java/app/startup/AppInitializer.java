/*
 * Discovers startup components listed in a metadata Bundle and creates each one once, dependencies
 * first. discoverAndInitialize selects keys whose value equals the androidx_startup string and
 * that name AnalyticsBatchCallable subclasses, then calls doInitialize on each. doInitialize
 * builds the component, recursively initializes its dependencies, calls create and caches the
 * result in initialized. A shared per-run initializing set catches dependency cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.quaranix.geiger.engage.android.R;

import common.CommonFunctions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Initializes components in an application.
 */
public final class AppInitializer {
    public static final Object lock = new Object();

    /**
     * volatile, so a thread that reads a non-null instance outside the lock sees it fully
     * constructed.
     */
    public static volatile AppInitializer instance;

    public final Context context;
    public final HashMap initialized;
    public final HashSet discovered;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static AppInitializer getInstance(Context context) {
        AppInitializer appInitializer = instance;
        if (appInitializer == null) {
            synchronized (lock) {
                // Re-read under the lock so that two threads racing past the first null check
                // create only one instance; later calls ignore their context argument.
                appInitializer = instance;
                if (appInitializer == null) {
                    appInitializer = new AppInitializer(context);
                    instance = appInitializer;
                }
            }
        }
        return appInitializer;
    }

    public final void discoverAndInitialize(Bundle metadata) {
        String startup = context.getString(R.string.androidx_startup);
        // A null bundle discovers and initializes nothing.
        if (metadata != null) {
            try {
                HashSet<Class> initializing = new HashSet<>();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    if (startup.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        // Classes named by matching keys that are not AnalyticsBatchCallable
                        // subtypes are skipped without error.
                        if (AnalyticsBatchCallable.class.isAssignableFrom(clazz)) {
                            discovered.add(clazz);
                        }
                    }
                }

                // Components are initialized in HashSet iteration order; dependencies still come
                // first because doInitialize recurses on them.
                for (Class component : (HashSet<Class>) discovered) {
                    doInitialize(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    public final Object doInitialize(Class component, HashSet initializing) {
        boolean isTracingEnabled = CommonFunctions.isTracingEnabled();
        try {
            if (isTracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            // If we are already initializing, there is a dependency cycle.
            if (initializing.contains(component)) {
                String message = String.format("Cannot initialize %s. Cycle detected.",
                        component.getName());
                throw new IllegalStateException(message);
            }

            Object result;
            // Successful results are cached, so a component already in initialized is not created
            // again.
            if (initialized.containsKey(component)) {
                result = initialized.get(component);
            } else {
                initializing.add(component);
                try {
                    // Instantiate the provider.
                    AnalyticsBatchCallable instance =
                            (AnalyticsBatchCallable) component.getDeclaredConstructor().newInstance();
                    // Fetch & recursively initialize dependencies.
                    List<Class> dependencies = instance.dependencies();
                    // Example cycle where A depends on B and B on A: doInitialize(A) marks A and
                    // recurses into B, which recurses into A, finds it in initializing and throws
                    // IllegalStateException; each enclosing catch wraps that in StartupException.
                    if (!dependencies.isEmpty()) {
                        for (Class clazz : dependencies) {
                            if (!initialized.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }
                    // Initialize the provider
                    result = instance.create(context);
                    // Remove the component dependency.
                    initializing.remove(component);
                    // Add to initialized.
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    // Any failure here, including reflection errors and failures from
                    // dependencies, is rethrown as StartupException.
                    throw new StartupException(throwable);
                }
            }

            return result;
        } finally {
            Trace.endSection();
        }
    }
}
