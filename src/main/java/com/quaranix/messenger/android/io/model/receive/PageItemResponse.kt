/*
 * Holds one page item as decoded from JSON, with a default for every property so missing keys
 * become empty strings, zero, false, empty lists or null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class at build time. The JSON key "_permissions" is read
 * into permissions. Keep stops shrinking from removing or renaming the class.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PageItemResponse(
    val id: String = "",
    val slug: String? = null,
    val typeName: String = "",
    val created: Long? = 0L,
    val displayNameInitials: String = "",
    val displayName: String? = "",
    val color: String = "",
    val modified: Long? = 0L,
    val publishDate: Long? = 0L,
    val name: String? = "",
    val description: String? = null,
    val usedLanguage: String? = null,
    val defaultLanguage: String? = null,
    val published: Boolean? = false,
    val categories: List<Category> = emptyList(),
    val imageUrls: ImageUrls = ImageUrls.EMPTY,
    val visibility: String = "",
    val autoSubscribeType: String? = null,
    val adminIds: List<String>? = emptyList(),
    val appNavigation: List<AppNavigation> = emptyList(),
    val topApps: List<AppResponse> = emptyList(),
    val userSubscriptionsCount: Long? = 0L,
    val `public`: Boolean = false,
    @Json(name = "_permissions") val permissions: PermissionsResponse? = null,
) {
    companion object {
        /**
         * Built from all defaults, for example id "" and categories empty.
         */
        val EMPTY = PageItemResponse()
    }
}
