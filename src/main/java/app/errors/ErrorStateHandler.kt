/*
 * Reacts to an ErrorType by navigating, resetting sync and upload work, or signing out in the
 * background.
 */
package app.errors

import common.SessionManager
import app.content.actions.IntentNavigator
import app.sync.AttachmentUploadManager
import app.sync.ChatSyncer
import app.sync.UploadManager
import io.reactivex.Scheduler
import io.reactivex.internal.functions.Functions

class ErrorStateHandler(
   private val navigator: IntentNavigator,
  private val modelSyncer: ChatSyncer,
  private val fileUploader: UploadManager,
  private val fileTransferManager: AttachmentUploadManager,
  private val logoutUseCase: SessionManager,
  private val apiScheduler: Scheduler) {
  /**
   * Handle error state
   */
  fun handleErrorState(errorState: ErrorType?) {
    // A null state does nothing.
    errorState?.run {
      when (this) {
        // A forced update opens the update screen, restarts chat syncing and drops all pending
        // file and attachment uploads.
        ErrorType.FORCE_APP_UPDATE -> {
          navigator.openEnforceAppUpdate()
          modelSyncer.restart()
          fileUploader.clear()
          fileTransferManager.clearAllWork()
        }

        ErrorType.UNAUTHORIZED, ErrorType.USER_DELETED -> {
          // the logout runs in the background while the login screen opens
          val logout = logoutUseCase.logout(true).toObservable()
          // The logout result is ignored, and its errors go to RxJava's plugin error handler.
          logout.subscribeOn(apiScheduler).subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER)
          // Onboarding opens at once, without waiting for the logout to finish.
          navigator.startOnboarding()
        }
        // A forced password change only navigates and does not log out.
        ErrorType.PASSWORD_CHANGE_ENFORCED -> navigator.startOnboarding()
        ErrorType.SOMETHING_WENT_WRONG -> {}
        ErrorType.SERVER_MAINTENANCE -> {}
        ErrorType.OK -> {
          // no error, do nothing.
        }
        ErrorType.UPDATED_ANDROID_GATE_KEEPER_SETTING -> {}
      }
    }
  }
}
