/*
 * Removes one recent-search entry through the comment view model's commentDaoWrapper inside a
 * coroutine. invoke makes a fresh instance via create, ignoring the scope argument, then runs
 * invokeSuspend. invokeSuspend rethrows a failed resume result, hands the stored string to
 * removeRecentSearch and returns Unit.
 */
package app.comments;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

///////////////////////////// REMOVE RECENT SEARCH ///////////////////////////////////////////

public final class RemoveRecentSearchAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Held only to reach commentDaoWrapper when the action runs.
     */
    public final CommentViewModel viewModel;
    public final String recentSearch;

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new RemoveRecentSearchAction(viewModel, recentSearch, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((RemoveRecentSearchAction)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(o);
        // The string goes through as given; no null or blank check happens here.
        this.viewModel.commentDaoWrapper.removeRecentSearch(this.recentSearch);
        return Unit.INSTANCE;
    }

    public RemoveRecentSearchAction(CommentViewModel viewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.recentSearch = str;
    }
}
