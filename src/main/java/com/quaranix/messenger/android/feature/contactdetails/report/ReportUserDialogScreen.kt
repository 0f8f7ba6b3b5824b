package com.quaranix.messenger.android.feature.contactdetails.report

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.ui.common.ReportUserContent

/** ReportUserActivity's content: the report form; once the report is sent the activity closes. */
@Composable
fun ReportUserDialogScreen(model: ReportUserViewModel) {
    val activity = LocalContext.current as? Activity
    ReportUserContent(model) { activity?.finish() }
}
