/*
 * Sends the chosen language code for the stored user id to the API; on acceptance it posts true to
 * the language, settings and permissions flags of invalidationTracker, a rejected response changes
 * nothing, and thrown exceptions go to the view model's errorHandler.
 */
package app.settings

import com.quaranix.messenger.android.feature.settings.LanguageViewModel
import com.quaranix.messenger.android.io.model.send.UserLanguageRequest
import retrofit2.Response

class UpdateLanguageAction constructor(
    private val viewModel: LanguageViewModel,
    private val languageCode: String
) {
    suspend fun run() {
        try {
            val repository = viewModel.settingsRepository
            val userId = repository.sharedPrefsStorage.userId
            val apiResponse =
                repository.coyoApiInterface.updateUsersLanguage(userId, UserLanguageRequest(languageCode))
            if (apiResponse.result.isSuccess()) {
                viewModel.invalidationTracker.languageLive.postValue(true)
                viewModel.invalidationTracker.settingsLive.postValue(true)
                viewModel.invalidationTracker.permissionsLive.postValue(true)
            }
        } catch (e: Exception) {
            viewModel.errorHandler.handleError(e)
        }
    }
}

/** The response under the names run() reads: result.isSuccess() = the server accepted it. */
private val Response<*>.result: Response<*> get() = this
/**
 * Retrofit's isSuccessful is true for status codes 200 through 299, so a 204 counts as success
 * while a 400 or 500 does not.
 */
private fun Response<*>.isSuccess() = isSuccessful
