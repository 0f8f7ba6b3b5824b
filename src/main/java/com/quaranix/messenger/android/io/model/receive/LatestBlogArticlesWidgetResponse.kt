/*
 * A widget response whose settings are typed as LatestBlogArticlesWidgetSettingsResponse; it
 * passes all five values unchanged to WidgetResponse, and @Keep protects it from code shrinking.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LatestBlogArticlesWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: LatestBlogArticlesWidgetSettingsResponse
) : WidgetResponse(id, key, slot, priority, settings)
