package app.ui.common

/** The report form's submission status (ReportUserState.formSubmitting). */
sealed interface Async

object SubmitInProgress : Async

object SubmitSuccess : Async
