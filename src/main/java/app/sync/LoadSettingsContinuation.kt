/*
 * Loads server settings into the shared preferences for a logged-in user, then the profile fields,
 * then the active languages, in that order. The settings and profile-field requests each get up to
 * three attempts through retry. A failed or empty settings response does not stop the later steps.
 * Any throwable other than cancellation ends the remaining steps and goes to the error handler.
 */
package app.sync

import com.quaranix.messenger.android.io.model.receive.SettingsResponse
import logging.CrashlyticsLog
import java.util.concurrent.CancellationException
import app.prefs.PreferenceFactory

/**
 * Loads server-provided application settings (push notifications, terms, password
 * pattern, crash reporting, tab layout, launchpad, default language) into the
 * shared preferences, then the profile fields and the active languages.
 *
 * Only runs when the user is logged in. Errors other than cancellation are
 * reported via [OnboardingScope.errorHandler].
 */
class LoadSettingsContinuation(
    private val owner: OnboardingScope
) {
    suspend operator fun invoke() {
        // A logged-out user gets no requests and no preference changes.
        if (!owner.sharedPrefs.isLoggedIn) return
        try {
            // UpdateSettingsLambda is called fresh on each attempt, with at most three attempts.
            val settingsResponse = retry(3) { UpdateSettingsLambda(owner)() }
            if (settingsResponse.isSuccessful) {
                val body = settingsResponse.body() as SettingsResponse?
                if (body != null) {
                    // Inside this block, rxPreferences, userId and defaultLanguage resolve against
                    // owner.sharedPrefs where that receiver supplies them.
                    with(owner.sharedPrefs) {
                        rxPreferences.booleanPref(
                            "system_wide_push_activated",
                            PreferenceFactory.DEFAULT_BOOLEAN
                        ).set(body.isPushNotificationsActive)
                        rxPreferences.booleanPref(
                            "system_wide_terms_required",
                            PreferenceFactory.DEFAULT_BOOLEAN
                        ).set(body.isTermsRequired)
                        rxPreferences.stringPref(
                            "key_password_pattern",
                            ""
                        ).set(body.passwordPattern)
                        // The server flag is stored on its own, whatever the user's consent is.
                        val crashReportActive = body.isMobileCrashReportActive
                        rxPreferences.booleanPref(
                            "mobile_crash_report_active",
                            PreferenceFactory.DEFAULT_BOOLEAN
                        ).set(crashReportActive)
                        // Crash reporting needs the server switch and the user's consent (on by default)
                        val crashReportEnabled = crashReportActive &&
                            rxPreferences.booleanPref(
                                "firebase_crashlytics_enabled_by_user",
                                true
                            ).get()
                        // This branch only sets enabled to true; when the check is false, the
                        // proxy's current state is left as it is. If crashProxy is not a
                        // CrashlyticsLog, the cast throws, and the catch below skips the profile
                        // and language steps.
                        if (crashReportEnabled) {
                            (owner.firebaseData.crashProxy as CrashlyticsLog).enabled = true
                        }
                        rxPreferences.booleanPref(
                            "timeline_button_at_en",
                            PreferenceFactory.DEFAULT_BOOLEAN
                        ).set(body.isMobileTimelineTabButtonAtEnd)
                        rxPreferences.booleanPref(
                            "news_button_at_en",
                            PreferenceFactory.DEFAULT_BOOLEAN
                        ).set(body.isMobileNewsTabButtonAtEnd)
                        // This runs only when the settings response succeeded with a body.
                        owner.firebaseData.setUserId(userId)
                        rxPreferences.booleanPref(
                            "launchpad_active",
                            PreferenceFactory.DEFAULT_BOOLEAN
                        ).set(body.isLaunchpadActive)
                        // A missing default language is stored as "EN".
                        defaultLanguage = body.defaultLanguage ?: "EN"
                    }
                }
            }

            // This runs even when the settings step failed or returned no body.
            val profileFieldsResponse = retry(3) { UserProfileFieldsFetcher(owner).fetchUserProfileFields() }
            if (profileFieldsResponse.isSuccessful) {
                val body = profileFieldsResponse.body()
                if (body != null) {
                    // The profile-field body is serialized to JSON with sectionResponseAdapter and
                    // stored as a string. An empty body leaves the earlier value in place.
                    owner.sharedPrefs.profileFields = owner.sectionResponseAdapter.toJson(body)
                }
            }
            // Unlike the steps above, this call has no retry. A null response or a null list keeps
            // the stored languages.
            owner.jitTranslationRepository.getActiveLanguages()?.activeLanguages?.let { languages ->
                owner.sharedPrefs.activeLanguages = languages
            }
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so that the coroutine stops instead of being reported as an
            // error.
            throw cancellation
        } catch (error: Throwable) {
            // Reporting here means the failure never reaches the caller.
            owner.errorHandler.handleError(error)
        }
    }
}
