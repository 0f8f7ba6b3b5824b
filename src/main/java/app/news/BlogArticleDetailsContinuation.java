/*
 * Continuation state for BlogArticleDetailsViewModel.autoReload. It keeps the resumed result, the
 * state label and a cached view model between suspension points, and on resume re-enters
 * autoReload with itself.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BlogArticleDetailsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public BlogArticleDetailsViewModel cachedModel;
    public final BlogArticleDetailsViewModel viewModel;

    public BlogArticleDetailsContinuation(BlogArticleDetailsViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label flags this continuation as resumed before autoReload reads
        // it; the lower bits still hold the state.
        label |= Integer.MIN_VALUE;
        return BlogArticleDetailsViewModel.autoReload(viewModel, this);
    }
}
