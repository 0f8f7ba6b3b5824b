/*
 * Widget response whose settings are specific to blog articles; each property overrides its
 * WidgetResponse counterpart and is also passed to its constructor.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BlogArticleWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: BlogArticleWidgetSettingsResponse
) : WidgetResponse(id, key, slot, priority, settings)
