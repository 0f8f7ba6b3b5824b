package app.collections;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A {@link MutableValue} paired with a {@link CoroutineScope} — scope work runs in
 * [coroutineContext] while [value] is backed by [delegate].
 */
public final class DelegatingValueScope implements MutableValue, CoroutineScope {

    public final CoroutineContext context;

    public final MutableValue delegate;

    /**
     * Nothing is cached here. Every read and write of value goes to delegate, and the context is
     * returned exactly as passed in.
     */
    public DelegatingValueScope(MutableValue delegate, CoroutineContext context) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }

    @Override
    public final void setValue(Object value) {
        delegate.setValue(value);
    }
}
