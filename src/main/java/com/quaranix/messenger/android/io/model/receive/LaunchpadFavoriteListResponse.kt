/*
 * Holds one page of favorite launchpad links decoded from JSON, with the element count and a flag
 * marking the last page.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LaunchpadFavoriteListResponse(
    val content: List<LaunchpadLink>,
    val numberOfElements: Long,
    val last: Boolean
)
