/*
 * Loads the signed-in user's contact and copies its id, terms state, language, tenant,
 * permissions, password flag and slug into stored preferences. startOnboarding runs loadContact in
 * this scope and then calls the callback, while loadPermissionsFromServer refreshes only the
 * permissions. Failures other than cancellation go to errorHandler instead of propagating,
 * including the password-change exception that loadContact throws itself.
 */
package app.sync

import app.content.actions.FeatureManager
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.prefs.PreferenceFactory
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.network.exceptions.HasToChangePasswordException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class OnboardingCoordinator(val apiInterface: CoyoApiInterface,
                            val onboardApiInterface: OnboardApiInterface,
                            val sharedPrefsStorage: SharedPrefsStorage,
                            private val dispatcher: CoroutineContext,
                            val errorHandler: ErrorStateViewModel,
                            featureManager: FeatureManager) : CoroutineScope {
    /**
     * A getter, so each access builds a new Job and separate launches do not share one parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + Job()

    fun startOnboarding(result: () -> Unit = {}) {
        launch {
            loadContact()
            // Runs whether or not loadContact stored anything, since loadContact handles its own
            // errors.
            result()
        }
    }

    suspend fun loadContact(): Unit = coroutineScope {
        // Without a login nothing is requested and stored values stay as they are.
        if (!sharedPrefsStorage.isLoggedIn) {
            return@coroutineScope
        }

        try {
            // An unsuccessful status or an empty body ends quietly without touching stored values.
            val response = retry(3) { apiInterface.me() }
            if (!response.isSuccessful) {
                return@coroutineScope
            }

            val contact = response.body() as ContactResponse?
                    ?: return@coroutineScope

            val prefs = sharedPrefsStorage.rxPreferences

            sharedPrefsStorage.userId = contact.id
            // Any value other than ACCEPTED, null included, means the user still has to agree.
            sharedPrefsStorage.hasToAgreeTerms = contact.termsAcceptance != "ACCEPTED"

            prefs.stringPref("key_content_language", "").set(contact.language)

            sharedPrefsStorage.tenant = contact.tenant ?: ""

            val globalPermissions = contact.globalPermissions.toSet()
            prefs.emptyStringSetPref("global_permissions").set(globalPermissions)

            // Null counts as false.
            val temporaryPassword = contact.temporaryPassword == true
            prefs.booleanPref("enforce_password_change", PreferenceFactory.DEFAULT_BOOLEAN).set(temporaryPassword)

            val slug = contact.slug
            if (slug == null) {
                prefs.stringPref("slug", "").delete()
            } else {
                prefs.stringPref("slug", "").set(slug)
            }

            // Non-SSO logins, and SSO logins with Keycloak enabled, get
            // HasToChangePasswordException, which the catch below sends to errorHandler.
            if (sharedPrefsStorage.isPasswordChangeEnforced) {
                if (!sharedPrefsStorage.isSsoLogin() || sharedPrefsStorage.isKeycloakEnabled) {
                    throw HasToChangePasswordException()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            errorHandler.handleError(throwable)
        }
    }

    /** Reads the feature flags again and stores them; result gets the analytics flag (app start). */
    suspend fun refreshFeatures(result: (Boolean) -> Unit) = RefreshFeaturesContinuation(this, result)()

    /** Reads the signed-in user's global permissions again and stores them, as loadContact does. */
    suspend fun loadPermissionsFromServer() {
        try {
            val response = retry(3) { updatePermissionsCoroutine() }
            val contact = response.body() as ContactResponse? ?: return
            sharedPrefsStorage.rxPreferences.emptyStringSetPref("global_permissions").set(contact.globalPermissions.toSet())
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            errorHandler.handleError(throwable)
        }
    }
}
