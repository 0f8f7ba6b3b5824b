package com.quaranix.messenger.android.feature.contactdetails.report

import androidx.lifecycle.ViewModel
import app.ui.common.NotSubmitted
import app.ui.common.SubmitInProgress
import app.ui.common.submitReportUser
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.timeline.ContactRepository
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.common.ReportUserState
import app.ui.common.ReportUserUiModel
import app.db.migration.SharedPrefsStorage
import app.api.TranslationsRepository

class ReportUserViewModel(
        val contactRepository: ContactRepository,
        @JvmField val translationsRepository: TranslationsRepository,
        val sharedPrefsStorage: SharedPrefsStorage
) : ViewModel() {

    /**
     * The starting state has every translated text empty; the screen shows blanks until something
     * replaces them.
     */
    private val _state = MutableStateFlow(
        ReportUserState(
            formSubmitting = NotSubmitted,
            uiModel = ReportUserUiModel(
                reportMessage = "",
                stringTitle = "",
                stringReportQuestion = "",
                stringReportReason = "",
                stringReportHint = "",
                stringReportButton = ""

            )
        )
    )
    /**
     * The mutable flow itself is exposed, so callers outside this class can also write the state.
     */
    val state: MutableStateFlow<ReportUserState> = _state

    /**
     * Set by the activity from its intent extra before the state update is launched.
     */
    @JvmField
    var reportUserOrPost: Boolean = false

    /** The reported user's id, set by the activity from its intent extra "userId". */
    @JvmField
    var targetId: String = ""

    // The report screen's forms (ReportUserContent, the dialog texts' update, the submit action).
    @JvmField
    val mutableState: MutableStateFlow<ReportUserState> = _state

    fun onMessageChanged(message: String) = _state.update { it.copy(uiModel = it.uiModel.copy(reportMessage = message)) }

    /** The send button: the form shows its progress until the report is submitted. */
    fun reportUser() {
        _state.update { it.copy(formSubmitting = SubmitInProgress) }
        viewModelScope.launch { submitReportUser() }
    }

}
