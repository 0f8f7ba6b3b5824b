/*
 * Suspend lambda that ends the comment subscription for one target. Its body calls
 * unsubscribe(targetId) on the view model's comments interactor. invoke creates a new instance
 * carrying the same view model and target id and runs the body at once.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CommentSubscriptionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommentsViewModel viewModel;
    /**
     * Passed to unsubscribe unchanged; no null check happens here.
     */
    public final String targetId;

    public CommentSubscriptionCoroutine(CommentsViewModel viewModel, String targetId, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.targetId = targetId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is unused; each copy targets the same id.
        return new CommentSubscriptionCoroutine(viewModel, targetId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CommentSubscriptionCoroutine coroutine = (CommentSubscriptionCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Result throws before unsubscribe is reached, leaving the subscription in place.
        ResultKt.throwOnFailure(result);
        viewModel.getCommentsInteractor().unsubscribe(targetId);
        return Unit.INSTANCE;
    }
}
