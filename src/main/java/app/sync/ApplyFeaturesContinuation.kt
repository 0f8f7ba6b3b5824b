/*
 * Fetches the feature states from the owner's API and stores each one as its own boolean
 * preference, then passes the stored analytics flag to the callback. The code does nothing unless
 * the response is successful and has a non-null body, and only then does it write preferences and
 * call the callback. Any missing nested section counts as false through orFalse, apart from the
 * home pages permission, which is true whenever its section is present. An exception from
 * getFeatures goes to the caller; RefreshFeaturesContinuation runs this inside retry(3), so one
 * refresh can make up to three requests.
 */
package app.sync

import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import app.core.orFalse
import app.prefs.PreferenceFactory

/**
 * Fetches the current feature states from the API and persists them to local
 * shared preferences, each availability flag as its own boolean preference.
 *
 * The [callback] receives the stored value of the `coyo_analytics_enabled` flag
 * afterwards.
 *
 * @param callback invoked with the analytics-enabled flag after features are applied
 */
class ApplyFeaturesContinuation(
    private val owner: OnboardingCoordinator,
    private val callback: (Boolean) -> Unit
) {
    /**
     * The callback fires only on the success path, so a caller waiting for it gets no call when
     * the request fails or the body is empty.
     */
    suspend operator fun invoke() {
        val response = owner.apiInterface.getFeatures()
        if (response.isSuccessful) {
            // A successful response with an empty body returns here, so every preference keeps its
            // earlier value and the callback is not called.
            val body = response.body() as FeaturesResponse? ?: return
            // Inside this block, rxPreferences resolves against owner.sharedPrefsStorage; the
            // writes run one after another, so if one throws, the keys already set keep their new
            // values.
            with(owner.sharedPrefsStorage) {
                // The flag is nested two levels deep. For example, a null analytics or a null
                // states gives false, and states.analytics of true gives true.
                rxPreferences.booleanPref(
                    "coyo_analytics_enabled",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.analytics?.states?.analytics.orFalse())
                rxPreferences.booleanPref(
                    "coyo_analytics_license_available",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.analytics?.states?.license.orFalse())
                rxPreferences.booleanPref(
                    "engage_voice_messaging_enabled",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.voiceMessaging?.available.orFalse())
                // This is a presence check rather than an availability flag: a section that says
                // it is unavailable still stores true, and only an absent section stores false.
                rxPreferences.booleanPref(
                    "engage_home_pages_permission_enabled",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.engageHomepagesPermission != null)
                rxPreferences.booleanPref(
                    "engage_delete_messaging_enabled",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.deleteMessage?.available.orFalse())
                rxPreferences.booleanPref(
                    "engage_widget_layout_enabled",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.widgetLayoutView?.available.orFalse())
                rxPreferences.booleanPref(
                    "engage_show_widget_layout_enabled",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.showWidgetLayout?.available.orFalse())
                rxPreferences.booleanPref(
                    "engage_css_styles_enabled",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.stylesCSS?.available.orFalse())
                rxPreferences.booleanPref(
                    "engage_stories_enabled",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.storiesApp?.available.orFalse())
                rxPreferences.booleanPref(
                    "comment_on_comment_available",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.commentOnComment?.available.orFalse())
                // The keys follow no single naming scheme, so code that reads them must use
                // exactly these strings, including this key_ prefix.
                rxPreferences.booleanPref(
                    "key_bookmark",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.bookmarks?.available.orFalse())
                rxPreferences.booleanPref(
                    "home_app",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.homeApp?.available.orFalse())
                rxPreferences.booleanPref(
                    "jit_translation",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.jitTranslation?.available.orFalse())
                // This key uses hyphens rather than underscores, unlike its sibling
                // jit_translation.
                rxPreferences.booleanPref(
                    "blog-article-jit-translation",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.blogArticleJitTranslation?.available.orFalse())
                rxPreferences.booleanPref(
                    "key_usage_available",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.usage?.available.orFalse())
                rxPreferences.booleanPref(
                    "personalized_dashboard",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.personalizedDashboard?.available.orFalse())
                rxPreferences.booleanPref(
                    "insights_employee",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.insightsSurveys?.available.orFalse())
                rxPreferences.booleanPref(
                    "article_podcast",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.articlePodcast?.available.orFalse())
                rxPreferences.booleanPref(
                    "social_reactions",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.socialReactions?.available.orFalse())
                rxPreferences.booleanPref(
                    "key_has_hr_integrated",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.hasHRIntegrated?.available.orFalse())
                rxPreferences.booleanPref(
                    "key_kudos",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.kudos?.available.orFalse())
                rxPreferences.booleanPref(
                    "key_timeline_polls",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.timelinePolls?.available.orFalse())
                rxPreferences.booleanPref(
                    "key_new_global_search",
                    PreferenceFactory.DEFAULT_BOOLEAN
                ).set(body.newGlobalSearch?.available.orFalse())
                // Reads the analytics key written first in this block back through the same
                // storage, with a default of false instead of PreferenceFactory.DEFAULT_BOOLEAN.
                callback(
                    owner.sharedPrefsStorage.rxPreferences.booleanPref(
                        "coyo_analytics_enabled",
                        false
                    ).get()
                )
            }
        }
    }
}
