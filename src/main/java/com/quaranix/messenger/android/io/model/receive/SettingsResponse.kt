/*
 * Holds the settings received as JSON, with every flag kept as a string. The Boolean properties
 * compare those strings case-insensitively. The four pattern strings have no default, so they must
 * be present. The other properties fall back to their defaults when their keys are missing.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
@Keep
data class SettingsResponse(
    val pushNotificationsActive: String = "true",
    val termsRequired: String = "false",
    val phonePattern: String,
    val linkPattern: String,
    val emailPattern: String,
    val passwordPattern: String,
    val launchpadActive: String? = "false",
    val mobileAnalyticsActive: String? = "true",
    val mobileCrashReportActive: String? = "true",
    val mobileTimelineTabButtonAtEnd: String? = "false",
    val defaultLanguage: String? = "EN",
    val mobileNewsTabButtonAtEnd: String? = "false",
) {

    /**
     * Computed once, when the object is built, whereas the get() properties below re-evaluate on
     * each access; a null or non-"true" value such as "yes" yields false.
     */
    val isMobileTimelineTabButtonAtEnd: Boolean =
        mobileTimelineTabButtonAtEnd?.lowercase(Locale.US) == "true"

    val isMobileNewsTabButtonAtEnd: Boolean =
        mobileNewsTabButtonAtEnd?.lowercase(Locale.US) == "true"

    val isLaunchpadActive get() =
        launchpadActive?.lowercase(Locale.US) == "true"

    val isMobileAnalyticsActive get() =
        mobileAnalyticsActive?.lowercase(Locale.US) == "true"

    val isMobileCrashReportActive get() =
        mobileCrashReportActive?.lowercase(Locale.US) == "true"

    /**
     * Inverted test: anything except "false" in any case, including "yes" or an empty string,
     * counts as active.
     */
    val isPushNotificationsActive get() =
        pushNotificationsActive.lowercase(Locale.US) != "false"

    val isTermsRequired get() =
        termsRequired.lowercase(Locale.US) != "false"
}
