package app.feed

import app.db.migration.SharedPrefsStorage
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.receive.CsrfResponse
import com.quaranix.messenger.android.io.model.send.ChangePasswordRequest
import com.quaranix.messenger.android.io.model.send.ResetPasswordRequest
import com.quaranix.messenger.android.io.network.exceptions.BackendVersionNotSupportedException
import io.reactivex.Single
import retrofit2.Response

class OnboardRepository(
    val onboardApi: OnboardApiInterface,
    val sharedPrefsStorage: SharedPrefsStorage
) {
    /**
     * Returns true only when a version was read and its major is at least 12; false when neither
     * endpoint gave a body, and throws for a lower major.
     */
    suspend fun isBackendVersionSupported(): Boolean {
        val response = onboardApi.getBackendVersion()
        // the legacy endpoint is only asked when the regular one fails
        val version = if (response.isSuccessful) {
            response.body()
        } else {
            onboardApi.getBackendVersionWithLegacy().let {
                if (it.isSuccessful) it.body() else null
            }
        }
        version?.let {
            // Stored before the check, so an unsupported version is still saved.
            sharedPrefsStorage.backendVersion = it
            if (it.major < 12) { // only check major version to determine if we do not support
                throw BackendVersionNotSupportedException
            }
            return true
        }
        return false
    }

    fun loadCsrfToken(): Single<Response<CsrfResponse>> {
        return Single.fromCallable { onboardApi.getCsrfToken().execute() }.doOnSuccess(ResponseHandler(this, 0))
    }

    /** The password sign-in: the server answers the session's account (email, slug) and sets its cookie; then signed in (ResponseHandler 1). */
    fun webLogin(username: String, password: String) = onboardApi.webLogin(username, password).doOnSuccess(ResponseHandler(this, 1))

    fun changePassword(request: ChangePasswordRequest) = onboardApi.changePassword(request)

    fun resetPassword(username: String) = onboardApi.resetPassword(ResetPasswordRequest(username))
}
