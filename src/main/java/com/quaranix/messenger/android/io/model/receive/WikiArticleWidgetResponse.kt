/*
 * Describes a server widget entry whose settings are a WikiArticleWidgetSettingsResponse,
 * forwarding all five required, non-null fields to the WidgetResponse base.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WikiArticleWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: WikiArticleWidgetSettingsResponse
) : WidgetResponse(id, key, slot, priority, settings)
