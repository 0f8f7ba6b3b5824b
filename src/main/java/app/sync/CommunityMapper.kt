package app.sync

import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.persistence.data.Community

/** Maps a community as the server sends it to the stored Community (callers: CommunityRepository, CommunitySyncFlow, CommunitySearchDataSource). */
object CommunityMapper {
    /** The fields as CommunityRepository.storeCommunities copies them; not subscribed, of the response's local type. */
    @JvmStatic
    fun toCommunity(response: CommunityItemResponse): Community = Community(
        response.id, response.slug, response.typeName, response.created,
        response.displayNameInitials, response.displayName, response.color, response.modified,
        response.publishDate, response.name ?: "", response.description,
        response.usedLanguage, response.defaultLanguage, response.published, response.categories,
        response.imageUrls, response.visibility, response.membershipStatus, response.public,
        response.appNavigation, response.topApps, memberCount = response.memberCount,
        permissions = response.permissions, localType = response.localType,
    )

    /** Whether the saved-items screen can be shown (the bookmark click's detail path): no gate in the first commit. */
    fun isSavedItemsAvailable(context: android.content.Context): Boolean = true
}
