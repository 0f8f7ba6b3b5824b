/*
 * Holds one timeline item's decoded JSON payload. It has optional fields for each kind of item:
 * plain message, shared page or workspace, article, event, survey, poll and praise. It also keeps
 * original and translated text for message, title, content and excerpt.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.PollDataResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter reads the keys type, link and cta into the survey fields. An absent
 * key keeps the Kotlin default. An explicit null sets a nullable field to null, but makes decoding
 * throw for the non-null isTranslationDisplayed.
 */
@JsonClass(generateAdapter = true)
data class TimelineData(
    val message: String? = "",
    val edited: Boolean? = false,
    val page: TimelinePage? = null,
    val workspace: TimelinePage? = null,
    val article: ArticleTimelineData? = null,
    val event: SharedEventData? = null,
    val content: String? = null,
    val readConfirmation: Boolean? = false,
    @Json(name = "type")
    val surveyType: String? = null,
    @Json(name = "link")
    val surveyLink: String? = null,
    @Json(name = "cta")
    val surveyButtonText: String? = null,
    val messageTranslation: String? = null,
    val originalMessage: String? = "",
    val isTranslationDisplayed: Boolean = false,
    val title: String? = null,
    val titleTranslation: String? = null,
    val originalTitle: String? = null,
    val contentTranslation: String? = null,
    val originalContent: String? = "",
    val excerpt: String? = "",
    val excerptTranslation: String? = "",
    val originalExcerpt: String? = "",
    val editedAt: Long? = null,
    val teaserMedia: List<TeaserMedia>? = null,
    val praise: PraiseData? = null,
    val options: List<String>? = null,
    val pollData: PollDataResponse? = null,
) {
    /** A shared community's page (the shared-page card falls back to it when there is no page). */
    val parentPage get() = workspace

    /** The story card's name for [isTranslationDisplayed]. */
    val translationDisplayed get() = isTranslationDisplayed
}
