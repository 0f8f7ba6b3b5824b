/*
 * Copies the report options and the user id from the launching intent into the view model, then
 * starts the dialog's screen-state update in the view model's scope. It shows the Compose dialog
 * screen built on that same view model.
 */
package com.quaranix.messenger.android.feature.contactdetails.report

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.common.ManagedComponentActivity
import report.updateReportUserDialogScreenState

class ReportUserActivity : ManagedComponentActivity() {

    private val viewModel: ReportUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let { intent ->
            // The block flag is read but not kept
            intent.getBooleanExtra("blockUserOrPost", false)
            viewModel.reportUserOrPost = intent.getBooleanExtra("reportUserOrPost", false)
            // A missing "userId" extra becomes an empty string through orEmpty.
            viewModel.targetId = intent.getStringExtra("userId").orEmpty()
            viewModel.viewModelScope.launch {
                viewModel.updateReportUserDialogScreenState()
            }
        }

        // Content is set right after the launch, so the screen may compose before the state update
        // finishes.
        setContent {
            ReportUserDialogScreen(viewModel)
        }
    }
}
