/*
 * Publishes the Comment carried by a Resource to the view model's commentLiveData inside a
 * coroutine. invoke makes a fresh instance through create, keeping the same resource and view
 * model, then runs invokeSuspend. That rethrows a failed resume result and sets the value when
 * data is present.
 */
package app.comments;

import com.quaranix.messenger.android.io.persistence.data.Comment;

import app.api.Resource;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class SaveCommentAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Resource resource;
    public final CommentViewModel viewModel;

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new SaveCommentAction(this.resource, this.viewModel, continuation);
    }
    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((SaveCommentAction)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(o);
        Resource resource = this.resource;
        // The data is cast to Comment, so a Resource holding another type throws
        // ClassCastException here.
        Comment comment = (Comment)resource.getData();
        // Null data leaves commentLiveData's current value untouched rather than clearing it.
        if (comment != null) {
            viewModel.commentLiveData.setValue(comment);
        }
        return Unit.INSTANCE;
    }

    public SaveCommentAction(Resource resource, CommentViewModel commentVm, Continuation continuation) {
        super(2, continuation);
        this.resource = resource;
        this.viewModel = commentVm;
    }
}
