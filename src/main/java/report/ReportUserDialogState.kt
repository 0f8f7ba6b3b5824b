package report

import app.ui.common.ReportUserDialogStateUpdate
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel

/** The report screen's texts for its mode (report or block), set once at start (ReportUserActivity). */
suspend fun ReportUserViewModel.updateReportUserDialogScreenState() {
    ReportUserDialogStateUpdate(this, null).invokeSuspend(Unit)
}
