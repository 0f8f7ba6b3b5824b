/*
 * Sends one PAGE analytics event for the page the view model currently shows, tagged with the page
 * and author ids captured at construction. It runs as a Kotlin suspend lambda: invoke builds a
 * fresh instance through create and then runs its body once. Nothing is sent unless the view
 * model's UI state holds a resource whose page has a non-null id.
 */
package app.feature.subscription;

import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionDetailViewModel;
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType;
import com.quaranix.messenger.android.io.persistence.data.Page;

import kotlin.coroutines.Continuation;

import app.api.AnalyticsEventRepository;
import app.api.Resource;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class PageSubscriptionAnalyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $authorId;
    public final long $pageId;
    public final PageSubscriptionDetailViewModel this$0;

    public PageSubscriptionAnalyticsCoroutine(PageSubscriptionDetailViewModel pageSubscriptionDetailViewModel, long pageId, long authorId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pageSubscriptionDetailViewModel;
        this.$pageId = pageId;
        this.$authorId = authorId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured view model and ids into a new instance bound to the given
        // continuation, so each run starts from fresh state.
        return new PageSubscriptionAnalyticsCoroutine(this.this$0, this.$pageId, this.$authorId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageSubscriptionAnalyticsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String pageKey;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the coroutine was resumed with a failure; a success value is otherwise
        // ignored.
        ResultKt.throwOnFailure(obj);
        PageSubscriptionDetailViewModel pageSubscriptionDetailViewModel = this.this$0;
        Resource resource = (Resource) pageSubscriptionDetailViewModel.getUiState().getValue();
        if (resource != null) {
            Page pageValue = (Page) resource.getData();
            // A null resource, null data or a page whose getId is null each skip tracking, and the
            // body still returns Unit.
            if (pageValue != null && (pageKey = pageValue.getId()) != null) {
                long pageId = this.$pageId;
                long authorId = this.$authorId;
                AnalyticsEventRepository analyticsEventRepository = pageSubscriptionDetailViewModel.getAnalyticsEventRepository();
                AnalyticsEventType analyticsEventType = AnalyticsEventType.PAGE;
                // The trailing argument is always passed as null.
                analyticsEventRepository.trackEvent(pageKey, pageId, authorId, analyticsEventType, null);
            }
        }
        return Unit.INSTANCE;
    }
}
