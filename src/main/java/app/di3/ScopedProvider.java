/*
 * Caches the first result of a wrapped Provider so every later get returns the same object, across
 * threads. wrap builds a ScopedProvider in the UNSET state holding the factory, and get fills the
 * cache on first use.
 */
package app.di3;

import javax.inject.Provider;

public final class ScopedProvider implements Provider {
    /**
     * A private sentinel distinct from any factory result, so a null result is cached like any
     * other value.
     */
    public static final Object UNSET = new Object();
    public volatile Provider factory;
    public volatile Object instance;

    public static Provider wrap(ContextProvider provider) {
        if ((Object) provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider delegateScopedProvider = new ScopedProvider();
        delegateScopedProvider.instance = UNSET;
        delegateScopedProvider.factory = provider;
        return delegateScopedProvider;
    }

    // Double-checked locking: the factory runs once and is released after the value is cached.
    @Override
    public final Object get() {
        Object instance = this.instance;
        Object obj = UNSET;
        // Fast path reads the volatile field once without locking; only UNSET takes the lock,
        // where the value is re-read because another thread may have stored it meanwhile.
        if (instance == obj) {
            synchronized (this) {
                instance = this.instance;
                if (instance == obj) {
                    instance = this.factory.get();
                    // If factory.get() re-entered this provider and stored a value, that value
                    // must be the same object as this result or the call fails; the same object is
                    // accepted.
                    Object instance2 = this.instance;
                    if (instance2 != obj && instance2 != instance) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + instance2 + " & " + instance + ". This is likely due to a circular dependency.");
                    }
                    this.instance = instance;
                    this.factory = null;
                }
            }
        }
        return instance;
    }
}
