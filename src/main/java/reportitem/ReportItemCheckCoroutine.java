/*
 * Suspend lambda that receives a Resource and, when it is a PayloadEvent, has the report view
 * model update its result for the given observer. create copies the lambda with the resource
 * stored in state, and invoke runs that copy at once, always returning Unit without suspending.
 */
package reportitem;

import com.quaranix.messenger.android.feature.home.timeline.reportitem.ReportItemViewModel;

import kotlin.ResultKt;
import kotlin.Unit;

import app.api.PayloadEvent;
import app.api.Resource;

import timeline.TimelineCommentObserver;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ReportItemCheckCoroutine extends SuspendLambda
        implements Function2 {

    public Object state;
    public final ReportItemViewModel viewModel;
    public final TimelineCommentObserver onComplete;

    public ReportItemCheckCoroutine(
            ReportItemViewModel reportItemViewModel,
            TimelineCommentObserver timelineObserver,
            Continuation continuation) {
        super(2, continuation);
        viewModel = reportItemViewModel;
        onComplete = timelineObserver;
    }

    public final Continuation create(
            Object obj,
            Continuation continuation) {
        ReportItemCheckCoroutine reportItemCheckCoroutine =
                new ReportItemCheckCoroutine(viewModel, onComplete, continuation);
        // The resource becomes state, which invokeSuspend tests; without this the instanceof check
        // would see null and do nothing.
        reportItemCheckCoroutine.state = obj;
        return reportItemCheckCoroutine;
    }

    public final Object invoke(
            Object obj,
            Object continuation) {
        // The first argument is cast to Resource, so any other type throws ClassCastException.
        ReportItemCheckCoroutine reportItemCheckCoroutine =
                (ReportItemCheckCoroutine) create((Resource) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        reportItemCheckCoroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure result; nothing below suspends.
        ResultKt.throwOnFailure(obj);
        // Other Resource kinds fall through and leave the view model untouched.
        if (((Resource) state) instanceof PayloadEvent) {
            ReportItemViewModel.updateReportResult(viewModel, onComplete);
        }
        return Unit.INSTANCE;
    }
}
