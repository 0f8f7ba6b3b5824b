/*
 * Holds the report message being typed, plus each text the report screen displays.
 */
package app.ui.common

import app.model.UiModel

data class ReportUserUiModel(
	val reportMessage: String,
	val stringTitle: String,
	val stringReportQuestion : String,
	val stringReportReason: String,
	val stringReportHint: String,
	val stringReportButton: String,
) : UiModel
