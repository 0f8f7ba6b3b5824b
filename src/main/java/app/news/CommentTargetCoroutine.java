/*
 * Suspend lambda that refreshes whether a target has comments. It asks the view model's comments
 * interactor for the comment count of targetId and targetType. It passes Boolean.TRUE to
 * hasComments.j when the count is above zero, and Boolean.FALSE otherwise. invoke builds a fresh
 * copy with the same fields and runs it at once.
 */
package app.news;

import com.quaranix.messenger.android.feature.home.news.CommentsViewModel;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CommentTargetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null; the body then does nothing.
     */
    public final String targetId;
    public final CommentsViewModel viewModel;
    public final TargetTypeEnum targetType;

    public CommentTargetCoroutine(String targetId, CommentsViewModel viewModel, TargetTypeEnum targetType, Continuation completion) {
        super(2, completion);
        this.targetId = targetId;
        this.viewModel = viewModel;
        this.targetType = targetType;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CommentsViewModel viewModel = this.viewModel;
        TargetTypeEnum targetType = this.targetType;
        return new CommentTargetCoroutine(targetId, viewModel, targetType, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CommentTargetCoroutine coroutine = (CommentTargetCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        String targetId = this.targetId;
        // With a null targetId nothing is queried, and hasComments is not touched.
        if (targetId != null) {
            CommentsViewModel viewModel = this.viewModel;
            // getCommentCount returns an int directly, so the count is read within the body
            // without suspending.
            int count = viewModel.getCommentsInteractor().getCommentCount(targetId, targetType);
            androidx.lifecycle.t0_2 hasComments = viewModel.hasComments;
            // Example: a count of 3 gives TRUE; 0 gives FALSE, and so would a negative count.
            if (count > 0) {
                hasComments.j(Boolean.TRUE);
            } else {
                hasComments.j(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
