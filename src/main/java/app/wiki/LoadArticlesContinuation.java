/*
 * Resumes WikiArticleViewModel.autoRefreshLoop. invokeSuspend keeps the resumed value in L$0, sets
 * the sign bit of label and calls the static loop again with the same view model and this
 * continuation.
 */
package app.wiki;

import com.quaranix.messenger.android.feature.apps.wikis.WikiArticleViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadArticlesContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public WikiArticleViewModel savedViewModel;
    /**
     * Fixed at construction, so the loop is always entered again for this view model.
     */
    public final WikiArticleViewModel viewModel;

    public LoadArticlesContinuation(WikiArticleViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return WikiArticleViewModel.autoRefreshLoop(this.viewModel, this);
    }
}
