package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.squareup.moshi.JsonClass

/** Server model read and written by [CommunityItemResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class CommunityItemResponse(
    val id: String = "",
    val slug: String? = null,
    val typeName: String = "",
    val created: Long? = null,
    val displayNameInitials: String = "",
    val displayName: String = "",
    val color: String = "",
    val modified: Long? = null,
    val publishDate: Long? = null,
    val name: String? = null,
    val description: String? = null,
    val usedLanguage: String? = null,
    val defaultLanguage: String? = null,
    val published: Boolean? = null,
    val categories: List<Category> = emptyList(),
    val imageUrls: ImageUrls,
    val visibility: String = "",
    val appNavigation: List<AppNavigation>? = null,
    val topApps: List<AppResponse>? = null,
    val userSubscriptionsCount: Long? = null,
    val public: Boolean = false,
    val memberCount: Int = 0,
    val membershipStatus: MembershipStatus,
    val permissions: PermissionsResponse? = null,
    /** Which local list the community was loaded for; not part of the JSON. */
    @Transient val localType: CommunityLocalType = CommunityLocalType.ALL
)
