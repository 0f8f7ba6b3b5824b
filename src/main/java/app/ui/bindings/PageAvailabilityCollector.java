package app.ui.bindings;

import c2.d3_2;

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;
import com.quaranix.messenger.android.io.persistence.data.Page;

import app.api.Resource;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Collector for page resources. It sets the view model's loading flag to true only when page data
 * exists and is not public.
 */
public final class PageAvailabilityCollector extends SuspendLambda implements Function2 {
    public Object L$0;
    public final CreatePollOrKudosViewModel $viewModel;

    public PageAvailabilityCollector(CreatePollOrKudosViewModel createPollOrKudosViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = createPollOrKudosViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PageAvailabilityCollector pageAvailabilityCollector = new PageAvailabilityCollector(this.$viewModel, continuation);
        // Stores the emitted resource for invokeSuspend, which reads it there.
        pageAvailabilityCollector.L$0 = obj;
        return pageAvailabilityCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PageAvailabilityCollector pageAvailabilityCollector = (PageAvailabilityCollector) create((Resource) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // This runs to completion without suspending. It always returns Unit, whatever
        // invokeSuspend does.
        pageAvailabilityCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Resource resource = (Resource) this.L$0;
        d3_2 d3_2Var = this.$viewModel.loadingFlag;
        Page data = (Page) resource.getData();
        // A null result gives false, so missing data or a failed load clears the flag.
        d3_2Var.setValue(Boxing.boxBoolean(data != null && !data.pageIsPublic));
        return Unit.INSTANCE;
    }
}
