/*
 * Handles each Resource emitted for a community by setting the view model's loadingFlag to true
 * only when it carries a Community that is not public. create makes a fresh instance for every
 * value and stores that value in L$0 before invokeSuspend reads it, so two emissions never share
 * state. The body has no suspension point.
 */
package app.ui.bindings;

import c2.d3_2;

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;
import com.quaranix.messenger.android.io.persistence.data.Community;

import app.api.Resource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CommunityAvailabilityCollector extends SuspendLambda implements Function2 {
    public Object L$0;
    public final CreatePollOrKudosViewModel $viewModel;

    public CommunityAvailabilityCollector(CreatePollOrKudosViewModel createPollOrKudosViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = createPollOrKudosViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CommunityAvailabilityCollector communityAvailabilityCollector = new CommunityAvailabilityCollector(this.$viewModel, continuation);
        communityAvailabilityCollector.L$0 = obj;
        return communityAvailabilityCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the whole body synchronously on the new instance and returns Unit whatever
        // the outcome.
        CommunityAvailabilityCollector communityAvailabilityCollector = (CommunityAvailabilityCollector) create((Resource) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        communityAvailabilityCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is never compared against anything because nothing here suspends.
        // throwOnFailure rethrows if the resumed result is a failure.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Resource resource = (Resource) this.L$0;
        d3_2 d3_2Var = this.$viewModel.loadingFlag;
        Community data = (Community) resource.getData();
        // Null data gives false, a public community gives false, and only a non-null community
        // whose communityIsPublic is false gives true.
        d3_2Var.setValue(Boxing.boxBoolean(data != null && !data.communityIsPublic));
        return Unit.INSTANCE;
    }
}
