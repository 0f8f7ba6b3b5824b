/*
 * Another widget type, this one carrying RecommendedBlogArticlesWidgetSettingsResponse; @Keep
 * keeps the class through code shrinking so Moshi can still find it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RecommendedBlogArticlesWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: RecommendedBlogArticlesWidgetSettingsResponse
) : WidgetResponse(
    id, key, slot, priority, settings
)
