/*
 * Carries a headline widget with typed settings; each constructor value overrides a WidgetResponse
 * property and is also passed to its constructor.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class HeadlineWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: HeadlineWidgetSettingsResponse
) : WidgetResponse(id, key, slot, priority, settings)
