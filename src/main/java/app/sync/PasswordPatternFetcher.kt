/*
 * Fetches public server settings through the onboarding API, retrying the call, and saves the
 * password pattern to shared preferences.
 */
package app.sync

import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the server settings and stores the password pattern.
 */
class PasswordPatternFetcher(
  private val sharedPrefsStorage: SharedPrefsStorage,
  private val onboardApi: OnboardApiInterface,
  private val errorHandler: ErrorStateViewModel
) {
  suspend fun fetch() {
    try {
      // When no domain is stored, no request is made.
      if (sharedPrefsStorage.domain.isEmpty()) return
      val response = retry { onboardApi.publicSettings() }
      if (response.isSuccessful) {
        // A missing body or pattern stores an empty string.
        val pattern = response.body()?.passwordPattern ?: ""
        sharedPrefsStorage.passwordPattern = pattern
      }
    } catch (e: CancellationException) {
      // Rethrown so that cancellation never reaches the error handler.
      throw e
    } catch (e: Throwable) {
      errorHandler.handleError(e)
    }
  }
}
