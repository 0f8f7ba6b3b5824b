/*
 * Describes a community as decoded from JSON by a Moshi-generated adapter, with a Kotlin default
 * for every field except id. It also answers whether the user can join, and builds copies with a
 * changed membership status or list type.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.AppNavigation
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.Category
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import search.Identifiable

/**
 * When a JSON key is absent, the generated adapter uses the default shown; only the nullable
 * fields accept an explicit JSON null. The `_permissions` key maps to permissions.
 */
@JsonClass(generateAdapter = true)
data class Community(
    override val id: String,
    val slug: String? = "",
    val typeName: String = "",
    val created: Long? = 0,
    val displayNameInitials: String = "",
    val displayName: String = "",
    val color: String = "",
    val modified: Long? = 0,
    val publishDate: Long? = 0,
    val name: String = "",
    val description: String? = "",
    val usedLanguage: String? = "",
    val defaultLanguage: String? = "",
    val published: Boolean? = false,
    val categories: List<Category>? = emptyList(),
    val imageUrls: ImageUrls? = ImageUrls.EMPTY,
    val visibility: String = "",
    val membershipStatus: MembershipStatus = MembershipStatus.NONE,
    val communityIsPublic: Boolean = false,
    val appNavigation: List<AppNavigation>? = emptyList(),
    val topApps: List<AppResponse>? = emptyList(),
    val subscribed: Boolean = false,
    val memberCount: Int = 0,
    @Json(name = "_permissions")
    val permissions: PermissionsResponse? = null,
    val localType: CommunityLocalType = CommunityLocalType.ALL,
) : Serializable, Identifiable {

    /**
     * A public community always returns false, whatever its status. Otherwise it returns true only
     * for NONE, INVITED or REQUESTED; for example, private with REQUESTED gives true.
     */
    fun isJoinable(): Boolean =
        !communityIsPublic && (membershipStatus == MembershipStatus.NONE ||
            membershipStatus == MembershipStatus.INVITED || membershipStatus == MembershipStatus.REQUESTED)

    companion object {
        /** The community with another membership status and/or list type; the rest kept. */
        @JvmStatic
        fun copyWithOverrides(
            community: Community,
            membershipStatus: MembershipStatus = community.membershipStatus,
            localType: CommunityLocalType = community.localType,
        ): Community = community.copy(membershipStatus = membershipStatus, localType = localType)
    }
}
