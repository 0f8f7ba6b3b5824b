/*
 * Holds one launchpad category as received, with id required, name defaulting to null and links
 * optional; toLaunchpadCategory passes all three into LaunchpadCategory.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.content.LaunchpadCategory
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class LaunchpadCategoriesResponse(
    val id: String,
    var name: String? = null,
    val links: LaunchpadContentResponse?,
) : Serializable {
    fun toLaunchpadCategory(): LaunchpadCategory = LaunchpadCategory(id, name, links)
}
