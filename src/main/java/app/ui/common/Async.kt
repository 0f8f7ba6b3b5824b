package app.ui.common

/** Where the report form's submission stands (ReportUserState.formSubmitting): not sent, being sent, sent. */
sealed class Async
object NotSubmitted : Async()
object SubmitInProgress : Async()
object SubmitSuccess : Async()
