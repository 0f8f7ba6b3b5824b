package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [FeaturesResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class FeaturesResponse(
    val analytics: FeaturesResponseData? = null,
    val engageHomepagesPermission: FeaturesResponseData? = null,
    val voiceMessaging: FeaturesResponseData? = null,
    val deleteMessage: FeaturesResponseData? = null,
    val widgetLayoutView: FeaturesResponseData? = null,
    val showWidgetLayout: FeaturesResponseData? = null,
    val stylesCSS: FeaturesResponseData? = null,
    val commentOnComment: FeaturesResponseData? = null,
    val storiesApp: FeaturesResponseData? = null,
    val bookmarks: FeaturesResponseData? = null,
    val homeApp: FeaturesResponseData? = null,
    val jitTranslation: FeaturesResponseData? = null,
    val blogArticleJitTranslation: FeaturesResponseData? = null,
    val usage: FeaturesResponseData? = null,
    val personalizedDashboard: FeaturesResponseData? = null,
    val insightsSurveys: FeaturesResponseData? = null,
    val articlePodcast: FeaturesResponseData? = null,
    val socialReactions: FeaturesResponseData? = null,
    val kudos: FeaturesResponseData? = null,
    val timelinePolls: FeaturesResponseData? = null,
    val newGlobalSearch: FeaturesResponseData? = null,
    val hasHRIntegrated: FeaturesResponseData? = null
)
