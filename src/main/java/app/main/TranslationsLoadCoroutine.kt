/*
 * Updates custom translations from the activity's resources and passes a callback that posts route
 * onto the UI thread. Any Exception, including a failed cast of the repository, is logged and is
 * also recorded in Crashlytics when that is enabled.
 */
package app.main

import app.api.TranslationsRepositoryImpl
import com.quaranix.messenger.android.feature.main.MainActivity
import logging.CrashlyticsLog
import app.logging.Logger

class TranslationsLoadCoroutine(private val activity: MainActivity) {
    operator fun invoke() {
        try {
            (activity.translationsRepository as TranslationsRepositoryImpl).updateCustomTranslations(activity.resources) { IntentRouterLambda(activity, 1)() }
        } catch (e: Exception) {
            Logger.e(e)
            val crashProxy = activity.crashProxy as CrashlyticsLog
            if (crashProxy.enabled) {
                crashProxy.crashlytics.recordException(e)
            }
        }
    }
}
