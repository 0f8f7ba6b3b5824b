/*
 * Hands out a coroutine dispatcher that ProviderFactory(1) builds on the first getDispatcher call
 * and that every later call reuses.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineDispatcher;

import app.home.homepages.HomepageDependencyProvider;

public class DispatcherProvider {
    public final Lazy dispatcher$delegate;

    public DispatcherProvider() {
        // These two lazy values are created and never kept
        LazyKt.lazy(new HomepageDependencyProvider(29));
        LazyKt.lazy(new ProviderFactory(0));
        this.dispatcher$delegate = LazyKt.lazy(new ProviderFactory(1));
    }

    public CoroutineDispatcher getDispatcher() {
        // The cast requires the lazy factory to yield a CoroutineDispatcher, otherwise this call
        // throws ClassCastException.
        return (CoroutineDispatcher) this.dispatcher$delegate.getValue();
    }
}
