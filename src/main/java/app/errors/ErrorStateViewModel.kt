package app.errors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import com.quaranix.messenger.android.io.network.exceptions.HasToChangePasswordException
import com.quaranix.messenger.android.io.network.exceptions.SomethingWentWrongException
import com.quaranix.messenger.android.io.network.exceptions.TokenRefreshFailedException
import com.quaranix.messenger.android.io.network.exceptions.UserDeletedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.errorhandling.ErrorHandler

/**
 * View Model handling error state.
 */
class ErrorStateViewModel(
    errorHandler: ErrorHandler
) : ViewModel(), ErrorHandler {
  /**
   * Stored as the interface so unmatched errors are delegated through ErrorHandler.
   */
  @JvmField val errorHandler: ErrorHandler = errorHandler

  private val errorState = MutableLiveData<ErrorType>()

  init {
    // Starts at OK so observers receive a defined state before any error.
    errorState.value = ErrorType.OK
  }
  /**
   * [LiveData] error state
   */
  val errorStateLiveData: LiveData<ErrorType> =
      errorState.distinctUntilChanged()

  override fun handleError(throwable: Throwable) {
    // These exceptions only change the error state and show no toast; handlers for them live in
    // the observers of errorStateLiveData.
    when (throwable) {
      // Device errors
      is AppUpdateForcedException -> {
        errorState.postValue(ErrorType.FORCE_APP_UPDATE)
      }

      // authentication errors
      is UserDeletedException -> {
        errorState.postValue(ErrorType.USER_DELETED)
      }
      is HasToChangePasswordException -> {
        errorState.postValue(ErrorType.PASSWORD_CHANGE_ENFORCED)
      }
      is TokenRefreshFailedException -> {
        errorState.postValue(ErrorType.UNAUTHORIZED)
      }
      is SomethingWentWrongException -> {
        errorState.postValue(ErrorType.SOMETHING_WENT_WRONG)
      }
      // everything else goes to the wrapped handler on the main thread
      else -> viewModelScope.launch(Dispatchers.Main) { errorHandler.handleError(throwable) }
    }
  }

  /**
   * Shows a general error (the SOMETHING_WENT_WRONG state), whatever [throwable] is: not the
   * sign-out that [handleError] makes of an authentication error.
   */
  fun showGeneralError(throwable: Throwable) {
    errorState.postValue(ErrorType.SOMETHING_WENT_WRONG)
  }

  /**
   * Sets an error to be displayed by the app
   */
  fun setErrorState(errorState: ErrorType) {
    // postValue applies the value later on the main thread; several posts before that keep only
    // the last.
    this.errorState.postValue(errorState)
  }

  /**
   * Clears the error and set it to [ErrorType.OK]
   */
  fun clearErrorState() {
    // Resetting to OK lets the same error be delivered again after distinctUntilChanged.
    errorState.postValue(ErrorType.OK)
  }
}
