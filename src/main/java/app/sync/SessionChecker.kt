/*
 * Decides the cleanup state for the session: RETRY without network, FAILED when not logged in, and
 * otherwise SUCCESS. Before returning SUCCESS it starts a background logout if the refresh token
 * has expired in the "api" context or the CSRF check fails.
 */
package app.sync

import android.content.Context
import app.db.migration.SharedPrefsStorage
import common.SessionManager
import app.storage.cleanup.CleanupState
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import io.jsonwebtoken.Claims
import io.jsonwebtoken.ExpiredJwtException
import io.jsonwebtoken.Jwts
import io.reactivex.Completable
import io.reactivex.Scheduler
import app.logging.Logger

class SessionChecker(
    private val context: Context,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val logoutUseCase: SessionManager,
    private val apiScheduler: Scheduler,
    private val onboardApiInterface: OnboardApiInterface) {


    fun resolveSessionState(): CleanupState {
        if (!context.isNetworkAvailable) {
            return CleanupState.RETRY
        }
        if (!sharedPrefsStorage.isLoggedIn) {
            return CleanupState.FAILED
        }
        if (sharedPrefsStorage.getApiContext() == "api") {
            try {
                val refreshToken = sharedPrefsStorage.refreshToken
                // Keeps the text up to and including the last dot and drops the signature, so the
                // parser reads an unsigned token: "h.p.s" becomes "h.p.".
                val truncatedRefreshToken = refreshToken.substring(0, refreshToken.lastIndexOf('.') + 1)
                val jwtBody = Jwts.parserBuilder().build()
                    .parse(truncatedRefreshToken).body as Claims

                if (jwtBody.expiration.time < System.currentTimeMillis()) {
                    logout()
                }
                return CleanupState.SUCCESS
            } catch (e: ExpiredJwtException) {
                logout()
                return CleanupState.SUCCESS
            } catch (e: Exception) {
                // Any other failure is only logged, and the method still returns SUCCESS without
                // logging out.
                Logger.exception(e)
            }
        } else {
            val represotoryCall = onboardApiInterface.getCsrfToken().execute()
            // A 401 logs out, and a successful response logs out only if its token differs from
            // the stored CSRF token; other failures keep the session.
            if (represotoryCall.raw().code != 401) {
                if (represotoryCall.raw().isSuccessful) {
                    if (represotoryCall.body()?.token != sharedPrefsStorage.csrfToken) {
                        logout()
                    }
                }
            } else {
                logout()
            }
            return CleanupState.SUCCESS
        }
        return CleanupState.SUCCESS
    }

    private fun logout() {
        // The logout blocks on apiScheduler, its errors are swallowed by onErrorComplete, and the
        // caller does not wait for it.
        Completable.create { emitter ->
            logoutUseCase.logout(true).blockingGet()
            emitter.onComplete()
        }
            .onErrorComplete()
            .subscribeOn(apiScheduler)
            .subscribe()
    }
}
