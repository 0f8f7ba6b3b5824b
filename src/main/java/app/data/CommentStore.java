/*
 * A suspend lambda, run in a CoroutineScope, that applies up to two flag changes to a
 * TimelineFragment and then calls its update(false). The three booleans are captured at
 * construction and copied by create into each fresh instance, so every invocation acts on the same
 * fragment with the same choices. The flags are only set to true here, never cleared.
 */
package app.data;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CommentStore extends SuspendLambda implements Function2 {
    public final boolean reloadFirst;
    public final TimelineFragment fragment;
    public final boolean setFirstFlag;
    public final boolean setSecondFlag;

    public CommentStore(boolean reloadFirst, TimelineFragment timelineFragment, boolean setFirstFlag, boolean setSecondFlag, Continuation continuation) {
        super(2, continuation);
        this.reloadFirst = reloadFirst;
        this.fragment = timelineFragment;
        this.setFirstFlag = setFirstFlag;
        this.setSecondFlag = setSecondFlag;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new CommentStore(this.reloadFirst, this.fragment, this.setFirstFlag, this.setSecondFlag, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        CommentStore commentStore = (CommentStore) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        commentStore.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        boolean reload = this.reloadFirst;
        TimelineFragment timelineFragment = this.fragment;
        if (reload) {
            // Dereferencing the tracker means a null tracker throws NullPointerException before
            // any flag is set.
            timelineFragment.tracker.getClass();
        }
        if (this.setFirstFlag) {
            timelineFragment.firstFlag = true;
        }
        if (this.setSecondFlag) {
            timelineFragment.secondFlag = true;
        }
        int i = TimelineFragment.DEFAULT_STATE;
        // update runs after the requested flags are set, so it sees their new values.
        timelineFragment.update(false);
        return Unit.INSTANCE;
    }
}
