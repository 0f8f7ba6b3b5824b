package com.quaranix.messenger.android.feature.contactdetails.report

import androidx.lifecycle.ViewModel
import common.ContentType.SENSITIVE_CONTENT
import app.timeline.ContactRepository
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.common.ReportUserState
import app.ui.common.ReportUserUiModel
import app.db.migration.SharedPrefsStorage
import app.api.TranslationsRepository

class ReportUserViewModel(
        private val contactRepository: ContactRepository,
        private val translationsRepository: TranslationsRepository,
        val sharedPrefsStorage: SharedPrefsStorage
) : ViewModel() {

    /**
     * The starting state has every translated text empty; the screen shows blanks until something
     * replaces them.
     */
    private val _state = MutableStateFlow(
        ReportUserState(
            entity = SENSITIVE_CONTENT,
            translations = ReportUserUiModel(
                reportUserset = "",
                reportUserHint = "",
                searchUserHint = "",
                sendGlobalReportButtonText = "",
                reportDialogTitle = "",
                selectReportReasonHint = ""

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
    var reportUserOrPost: Boolean = false

}
