/*
 * Pairs submit progress with the texts the report screen shows.
 */
package app.ui.common

data class ReportUserState(
	val formSubmitting: Async,
	val uiModel: ReportUserUiModel,
)
