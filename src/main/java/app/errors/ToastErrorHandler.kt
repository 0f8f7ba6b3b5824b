/*
 * Shows a short toast for each known error type, or logs errors that get no toast. handleError
 * picks a string resource by exception type. showToast resolves the string, formatting it with an
 * optional argument, and shows it only when the application reports it is in the foreground.
 */
package app.errors

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.io.network.UploadFailedException
import com.quaranix.messenger.android.io.network.exceptions.AlreadyOnRequestedScreenException
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.network.exceptions.CantAccessOtherUserProfile
import com.quaranix.messenger.android.io.network.exceptions.CantAccessOwnProfile
import com.quaranix.messenger.android.io.network.exceptions.CantAccessPagesException
import com.quaranix.messenger.android.io.network.exceptions.ModuleNotSupportedException
import com.quaranix.messenger.android.io.network.exceptions.NotFoundException
import com.quaranix.messenger.android.io.network.exceptions.SomethingWentWrongException
import timber.log.Timber
import app.errorhandling.ErrorHandler
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ToastErrorHandler(
   private  val appContext: Context,
) : ErrorHandler {
  private fun showToast(
      @StringRes stringRes: Int,
      stringAttr: String? = null,
  ) {
    // A null or empty argument takes the plain string. Otherwise stringAttr is passed as the
    // format argument.
    val str = if (stringAttr.isNullOrEmpty()) {
          appContext.getString(stringRes)
      } else {
        appContext.getString(stringRes, stringAttr)
      }
    // The cast requires appContext to be the CoyoApplication instance; any other Context throws
    // ClassCastException here.
    val app = appContext as CoyoApplication
    // In the background the message is dropped, not queued for later.
    if (app.coyoActivityLifeCycle.isInForeground()) {
      Toast.makeText(appContext, str, Toast.LENGTH_SHORT).show()
    }
  }

  override fun handleError(throwable: Throwable) {
    // The when takes the first matching branch. SocketTimeoutException and UnknownHostException
    // are IOExceptions, so they must stay above the IOException branch or they would only be
    // logged.
    when (throwable) {

      // navigation errors
      is AlreadyOnRequestedScreenException -> showToast(R.string.shared_already_on_requested_view_error)

          // io error

      is SocketTimeoutException -> showToast(R.string.shared_socket_timeout_exception)
      is UnknownHostException -> showToast(R.string.shared_unknown_host_exception)

      // force app update errors
      is AppUpdateForcedException -> {
        // no toast for forced updates
      }

      // file upload failures
      is UploadFailedException -> showToast(R.string.file_upload_failed)

      // permission errors
      is ModuleNotSupportedException -> showToast(R.string.shared_no_permission_subtitle)
      is CantAccessOtherUserProfile -> showToast(R.string.shared_no_permission_subtitle)
      is CantAccessOwnProfile -> showToast(R.string.shared_no_permission_subtitle)
      is CantAccessCommunitiesException -> showToast(R.string.shared_no_permission_subtitle)
      is CantAccessPagesException -> showToast(R.string.shared_no_permission_subtitle)

      // content that is not there (a wiki article without its content)
      is NotFoundException -> showToast(R.string.article_not_available)

      is IOException -> Timber.d(throwable)

      is SomethingWentWrongException -> showToast(R.string.shared_something_went_wrong)
      // exceptions we don't show to the user are logged
      else -> Timber.e(throwable)
    }
  }
}
