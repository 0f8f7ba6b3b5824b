/*
 * Coroutine body that records a landing-page analytics event for the homepage view model. create
 * copies the view model and start time into a fresh instance bound to the given continuation, and
 * invoke runs that copy. invokeSuspend does the work in one pass with no suspension point.
 */
package app.home.homepages;

import app.api.AnalyticsEventRepository;

import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel;
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HomepageLandingPageTrackingContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomepageViewModel viewModel;
    /**
     * Passed to track alongside the view model's own startTime.
     */
    public final long startMillis;

    public HomepageLandingPageTrackingContinuation(HomepageViewModel receiver, long startMillis, Continuation continuation) {
        super(2, continuation);
        this.viewModel = receiver;
        this.startMillis = startMillis;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        HomepageLandingPageTrackingContinuation trackingContinuation = new HomepageLandingPageTrackingContinuation(this.viewModel, this.startMillis, continuation);
        return trackingContinuation;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((HomepageLandingPageTrackingContinuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Rethrows a failed resume result before doing anything, then finishes with Unit in a single
     * step.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        String str = this.viewModel.homepageId;
        // Without a homepage id nothing is tracked, and the coroutine still completes normally.
        if (str != null) {
            List trackedEvents = AnalyticsEventRepository.events;
            this.viewModel.analyticsEventRepository.track(str, this.viewModel.startTime, this.startMillis, AnalyticsEventType.LANDING_PAGE, null);
        }
        return Unit.INSTANCE;
    }
}
