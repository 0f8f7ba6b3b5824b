/*
 * Coroutine body that hands a captured Throwable to the view model's errorHandler. create copies
 * the view model and error into a fresh instance for each continuation, and invoke builds one and
 * runs invokeSuspend with Unit, which rethrows a failed resume result and then makes a single
 * handleError call without suspending.
 */
package app.errors;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ErrorReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Throwable error;
    public final ErrorStateViewModel viewModel;

    public ErrorReportCoroutine(ErrorStateViewModel errorStateViewModel, Throwable th, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape of the Function2 call.
        super(2, continuation);
        this.viewModel = errorStateViewModel;
        this.error = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorReportCoroutine(this.viewModel, this.error, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast to CoroutineScope, so a different type throws
        // ClassCastException; only the continuation reaches the new instance.
        return ((ErrorReportCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        this.viewModel.errorHandler.handleError(this.error);
        return Unit.INSTANCE;
    }
}
