/*
 * A profile widget reply that passes id, key, slot, priority and profile-specific settings to the
 * WidgetResponse base, read by its generated Moshi adapter.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserProfileWidgetResponse(
    override val id: String,
    override val key: String,
    override val slot: String,
    override val priority: Int,
    override val settings: UserProfileWidgetSettingsResponse
) : WidgetResponse(
    id,
    key,
    slot,
    priority,
    settings
)
