/*
 * Channel type, enabled flag and optional config list, with a Moshi-generated JSON adapter.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StoryChannel (val type: String, val enabled: Boolean, val configs: List<StoryChannelConfig>?)
