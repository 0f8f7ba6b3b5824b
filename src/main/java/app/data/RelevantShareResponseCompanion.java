/*
 * A TimelineFragment subclass that adds nothing and hands all eight constructor arguments straight
 * to the TimelineFragment constructor in the same order.
 */
package app.data;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import app.list.JsonConfig;
import app.media.Binder2;

public final class RelevantShareResponseCompanion extends TimelineFragment {
    /**
     * The two CoroutineDispatcher values are positional, so their order must match the
     * superclass's parameters.
     */
    public RelevantShareResponseCompanion(Binder2 binder2, JsonConfig jsonConfig, LoadResultPage loadResultPage, PagingSource2 pagingSource2, Object obj, CoroutineDispatcher coroutineDispatcher, CoroutineDispatcher coroutineDispatcher2, CoroutineScope coroutineScope) {
        super(binder2, jsonConfig, loadResultPage, pagingSource2, obj, coroutineDispatcher, coroutineDispatcher2, coroutineScope);
    }
}
