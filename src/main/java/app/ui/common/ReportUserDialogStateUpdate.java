/*
 * Coroutine that refreshes the report dialog's texts in the view model's state flow, using report
 * wording or block wording depending on the view model's reportUserOrPost flag. It loads the
 * title, question, reason, hint and button strings from the translations repository and copies
 * them into the current UI model, keeping the form-submitting flag and the report message already
 * in the state. The write is a compare-and-set loop, so if another writer changes the state in
 * between, the copy is rebuilt from the newer value rather than overwriting it.
 */
package app.ui.common;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel;

import app.api.TranslationsRepository;
import app.api.TranslationsRepositoryImpl;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReportUserDialogStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReportUserViewModel viewModel;

    public ReportUserDialogStateUpdate(ReportUserViewModel reportUserViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = reportUserViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportUserDialogStateUpdate(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so starting this coroutine performs the whole state update
        // before invoke returns.
        ReportUserDialogStateUpdate create = (ReportUserDialogStateUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object objResult) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown before the state is read or written.
        ResultKt.throwOnFailure(objResult);
        ReportUserViewModel reportUserViewModel = this.viewModel;
        MutableStateFlow stateFlow = reportUserViewModel.mutableState;
        Object value;
        ReportUserState reportUserStateCopy;
        // Read, rebuild and compareAndSet repeat until no other writer changed the value in
        // between; each retry also rereads the flag and reloads every string.
        do {
            value = stateFlow.getValue();
            ReportUserState currentState = (ReportUserState) value;
            boolean reportUserOrPost = reportUserViewModel.reportUserOrPost;
            TranslationsRepository translationsRepository = reportUserViewModel.translationsRepository;
            // Example: with the flag true the dialog gets the report_user title, question, reason,
            // hint and button strings; with it false it gets the block_user ones.
            if (reportUserOrPost) {
                // The repository is cast to its implementation for each string, so any other
                // implementation throws ClassCastException here.
                reportUserStateCopy = currentState.copy(
                        currentState.getFormSubmitting(),
                        currentState.getUiModel().copy(
                                currentState.getUiModel().getReportMessage(),
                                ((TranslationsRepositoryImpl) translationsRepository).getString(R.string.report_user_title, new Object[0]),
                                ((TranslationsRepositoryImpl) translationsRepository).getString(R.string.report_user_question),
                                ((TranslationsRepositoryImpl) translationsRepository).getString(R.string.report_user_reason),
                                ((TranslationsRepositoryImpl) translationsRepository).getString(R.string.report_user_hint),
                                ((TranslationsRepositoryImpl) translationsRepository).getString(R.string.report_user_button)
                        )
                );
            } else {
                // The block branch still uses report_user_hint, the only string both branches
                // share.
                Object[] objArr = new Object[0];
                reportUserStateCopy = currentState.copy(
                        currentState.getFormSubmitting(),
                        currentState.getUiModel().copy(
                                currentState.getUiModel().getReportMessage(),
                                ((TranslationsRepositoryImpl) translationsRepository).getString(R.string.block_user_title, objArr),
                                ((TranslationsRepositoryImpl) translationsRepository).getString(R.string.block_user_question),
                                ((TranslationsRepositoryImpl) translationsRepository).getString(R.string.block_user_reason),
                                ((TranslationsRepositoryImpl) translationsRepository).getString(R.string.report_user_hint),
                                ((TranslationsRepositoryImpl) translationsRepository).getString(R.string.block_user_button)
                        )
                );
            }
        } while (!stateFlow.compareAndSet(value, reportUserStateCopy));
        return Unit.INSTANCE;
    }
}
