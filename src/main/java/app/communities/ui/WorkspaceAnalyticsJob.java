/*
 * A coroutine body that records one WORKSPACE analytics event for a view model's community. invoke
 * calls create to get a fresh instance bound to the continuation, then runs invokeSuspend, which
 * finishes in one step with no suspension point.
 */
package app.communities.ui;

import app.api.AnalyticsEventRepository;

import com.quaranix.messenger.android.feature.communities.CommunityDetailsViewModel;
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType;
import com.quaranix.messenger.android.io.persistence.data.Community;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Sends a workspace analytics event for the community currently held by the view model.
public final class WorkspaceAnalyticsJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final long activityId;
    public final CommunityDetailsViewModel viewModel;

    public WorkspaceAnalyticsJob(CommunityDetailsViewModel communityDetailsViewModel, long j, Continuation continuation) {
        super(2, continuation);
        this.viewModel = communityDetailsViewModel;
        this.activityId = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured view model and activity id into a new instance tied to the given
        // continuation.
        return new WorkspaceAnalyticsJob(this.viewModel, this.activityId, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        return ((WorkspaceAnalyticsJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumed value carries a failure, before any tracking happens.
        ResultKt.throwOnFailure(obj);
        Community community = (Community) this.viewModel.communityLiveData.d();
        // Tracking needs both a community and its id; if either is null the job ends with Unit and
        // sends nothing.
        if (community != null) {
            String id = community.id;
            if (id != null) {
                List list = AnalyticsEventRepository.EVENTS;
                // Passes the community id, the view model's start time, the captured activity id
                // and the WORKSPACE type, with null as the last argument.
                this.viewModel.analyticsEventRepository.trackEvent(id, this.viewModel.startTimeMillis, this.activityId, AnalyticsEventType.WORKSPACE, null);
            }
        }
        return Unit.INSTANCE;
    }
}
