package app.ui.common

/** The report form's submission status (ReportUserState.formSubmitting). */
sealed interface Async

// Not sent yet: the form's starting state (ReportUserViewModel).
object NotSubmitted : Async

object SubmitInProgress : Async

object SubmitSuccess : Async
