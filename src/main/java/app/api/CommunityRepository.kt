/*
 * Fetches communities from the backend API, adds the user's subscription state and mirrors them
 * into the local community table, tagged by list type. Join and leave calls patch the stored rows
 * directly. Every public suspend method catches exceptions, passes them to the error handler and
 * returns an empty list, null, NONE or ERROR instead of throwing. Paged listing goes through
 * storeCommunities, which makes a second request for subscriptions before writing. Join and leave
 * set the tracker's communitiesChanged flag only after a successful response, so observers can
 * reload.
 */
package app.api

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.network.exceptions.CantAccessCommunitiesException
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType.ALL
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType.INVITATIONS
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType.JOINED
import com.quaranix.messenger.android.io.persistence.data.CommunityMember
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import app.content.Contact
import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.event.types.CommunityWithSubscriptionInfo
import app.persistence.dao.CommunityDao
import app.persistence.dao.PageAppDao
import app.sync.CommunityMapper
import app.worker.ResponseUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.flow

class CommunityRepository(
    val apiInterface: CoyoApiInterface,
    val communityDao: CommunityDao,
    private val appsDao: PageAppDao,
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val errorHandler: ErrorStateViewModel,
    private val coroutineCtx: CoroutineContext,
    private val invalidationTracker: InvalidationTracker,
) {

    /**
     * Returns one page of up to 20 communities for the list type, sorted by display name. They are
     * stored under that type before being returned. A null body or missing content stores and
     * returns an empty list.
     */
    suspend fun loadCommunities(page: Int, type: CommunityLocalType): List<Community> {
        return try {
            val filter = when (type) {
                JOINED -> "archived=false&membershipStatus=APPROVED"    // communities for which the user's membership requests were approved
                INVITATIONS -> "archived=false&membershipStatus=INVITED"  // communities the current user has been invited to
                // ALL filters only on archived, so joined and invited communities appear in it as
                // well.
                ALL -> "archived=false"
            }
            // The aggregations value is already percent-encoded and is passed as one string.
            val response = apiInterface.getCommunities(
                offset = null,
                page = page,
                orderBy = "displayName.sort",
                pageSize = 20,
                aggregations = "allCategories%3D0%26archived%3D0%26categories%3D0",
                searchFields = "displayName,description",
                filters = filter,
                permissions = "*",
                inclUnassignedProtected = true
            ).let { ResponseUtils.bodyOrNull(it) }
            val communities = response?.content ?: listOf()
            storeCommunities(communities, type)
        } catch (e: Exception) {
            errorHandler.handleError(e)
            listOf()
        }
    }

    /**
     * Makes two requests: the current user's workspace subscription senders, then those sender ids
     * as communities. Any non-success response or an empty id list returns an empty list without
     * touching the DAO.
     */
    suspend fun syncWorkspaceCommunities(): List<Community> {
        return try {
            val workspaceResponse = apiInterface.getSubscriptionsSenders(
                sharedPrefsStorage.userId,
                0,
                70,
                0,
                "type=workspace"
            )

            if (!workspaceResponse.isSuccessful) return listOf()
            // This is null when the body, page or content is missing, and the next check handles
            // that.
            val communityIds = workspaceResponse.body()?.page?.content?.map { it.id }
            if (communityIds.isNullOrEmpty()) return listOf()
            val communityResponse = apiInterface.getCommunitiesByIds(
                communityIds, "archived%3Dfalse", "*"
            )
            if (!communityResponse.isSuccessful) return listOf()
            // A null body ends the sync here. Mapped communities are in response order until the
            // ids reorder them below.
            val communities =
                communityResponse.body()?.map { CommunityMapper.toCommunity(it) } ?: return listOf()
            // keep the order of the subscribed sender ids
            val orderedCommunities = communityIds.mapNotNull { id -> communities.find { it.id == id } }
            // Ids with no matching community are dropped. For example, ids [a, b, c] with a
            // response of [c, a] give [a, c]. No subscription lookup or localType override is
            // applied on this path, unlike storeCommunities.
            communityDao.removeMissingItems(orderedCommunities)
            return orderedCommunities
        } catch (e: Exception) {
            errorHandler.handleError(e)
            listOf()
        }
    }

    /**
     * Cold flow: each collection runs one findById and emits that single result. Later database
     * changes are not re-emitted.
     */
    fun observeCommunity(communityId: String) = flow { emit(communityDao.findById(communityId)) }

    /** How many communities of [type] are stored (the list reloads that many). */
    fun getCommunitiesCount(type: CommunityLocalType): Int = communityDao.countByLocalType(type)

    /** Drops the stored communities of [type] before the list reloads from the first page. */
    fun deleteAllCommunities(type: CommunityLocalType) = communityDao.deleteByLocalType(type)

    /**
     * A non-success response throws inside the try, so it reaches the error handler and returns
     * null. A successful response with no body returns null without reporting an error.
     */
    suspend fun fetchCommunity(communityId: String): Community? {
        return try {
            val response = apiInterface.getCommunity(idOrSlug = communityId, permissions = "*")
            if (!response.isSuccessful) {
                throw CantAccessCommunitiesException()
            }
            val backendCommunity = ResponseUtils.bodyOrNull(response) ?: return null
            // wholeList = false makes this an upsert under ALL rather than a replacement of the
            // stored list.
            storeCommunities(listOf(backendCommunity), ALL, wholeList = false).firstOrNull()
        } catch (e: Exception) {
            errorHandler.handleError(e)
            return null
        }
    }

    fun observeCommunityByIdOrSlug(communityIdOrSlug: String) =
        communityDao.observeCommunityByIdOrSlug(communityIdOrSlug)

    /**
     * Each member becomes a CommunityMember holding only its user. A member without a user maps to
     * Contact.EMPTY, so the result is as long as the response content.
     */
    suspend fun fetchMembers(communityId: String): List<CommunityMember> {
        return try {
            val response = apiInterface.getCommunityMembers(communityId, null, null, 10)
            if (!response.isSuccessful) return emptyList()
            ResponseUtils.bodyOrNull(response)?.content?.map { member ->
                CommunityMember(
                    user = member.user?.toContact() ?: Contact.EMPTY,
                )
            } ?: emptyList()
        } catch (e: Exception) {
            errorHandler.handleError(e)
            listOf()
        }
    }

    /**
     * Has no try of its own. A failing call here propagates to the caller's catch, which reports
     * it and returns the caller's fallback.
     */
    private suspend fun storeCommunities(
        backendCommunities: List<CommunityItemResponse>,
        type: CommunityLocalType,
        wholeList: Boolean = true
    ): List<Community> {
        // The ids go as one comma-joined string inside a single-element list. For example,
        // communities a and b give listOf("a,b").
        val communityIds = backendCommunities.joinToString(",") { it.id }

        // A failed or empty subscription response gives an empty map, so every community is stored
        // as not subscribed. If a senderId repeats, associateBy keeps the last entry.
        val subscriptions = apiInterface.getSubscriptions(
            sharedPrefsStorage.userId,
            listOf(communityIds)
        ).body()?.associateBy { it.senderId } ?: mapOf()

        val communitiesWithSubscriptionInfo = backendCommunities.map {
            val subscriptionsResponse = subscriptions[it.id]
            CommunityWithSubscriptionInfo(
                response = it,
                subscribed = subscriptionsResponse != null,
                autoSubscribe = subscriptionsResponse?.autoSubscribe ?: false,
            )
        }
        val communities =
            communitiesWithSubscriptionInfo.map {
                val comm = it.response
                // The arguments are positional and must follow Community's constructor order. A
                // null name becomes "". The response's localType is then replaced by the requested
                // type.
                Community(
                    comm.id, comm.slug, comm.typeName, comm.created,
                    comm.displayNameInitials, comm.displayName, comm.color, comm.modified,
                    comm.publishDate, comm.name ?: "", comm.description,
                    comm.usedLanguage, comm.defaultLanguage, comm.published, comm.categories,
                    comm.imageUrls, comm.visibility, comm.membershipStatus, comm.public,
                    comm.appNavigation, comm.topApps, it.subscribed, comm.memberCount,
                    comm.permissions, comm.localType,
                )
            }.map { community ->
                Community.copyWithOverrides(community, localType = type)
            }
        // The list comes back even when it is empty. In that case it is still passed to
        // removeMissingItems; one community alone (its details) is stored beside the list's rows.
        if (wholeList) communityDao.removeMissingItems(communities) else communityDao.upsert(communities)
        return communities
    }

    /**
     * On a failed response, the status from the body (or NONE) is returned before any DAO write or
     * tracker update.
     */
    suspend fun joinCommunity(community: Community): MembershipStatus {
        return try {
            val response = apiInterface.joinCommunity(communityId = community.id)
            val status = response.body()?.status
            if (!response.isSuccessful) return status ?: MembershipStatus.NONE
            if (status == MembershipStatus.APPROVED) {
                // Increments the stored member count. For example, memberCount 5 becomes 6.
                communityDao.updateFlags(community.memberCount + 1L, community.id, true)
            }
            // If an INVITATIONS row exists, it is removed and re-inserted as JOINED and ALL copies
            // carrying the new status. That row is read after updateFlags, so the copies reflect
            // whatever that update wrote.
            if (response.body() != null && status != null) {
                val oldCommunity =
                    communityDao.findByIdAndType(community.id, CommunityLocalType.INVITATIONS)
                if (oldCommunity != null) {
                    communityDao.deleteById(community.id)
                    communityDao.upsert(
                        Community.copyWithOverrides(
                            oldCommunity, status, JOINED
                        )
                    )
                    communityDao.upsert(
                        Community.copyWithOverrides(
                            oldCommunity, status, ALL
                        )
                    )
                }
                // Runs whether or not an invitation row was found, so any stored row with this id
                // gets the returned status.
                communityDao.updateMembershipStatus(community.id, status)
            }
            invalidationTracker.communitiesChanged.value = true
            status ?: MembershipStatus.NONE
        } catch (e: Exception) {
            errorHandler.handleError(e)
            MembershipStatus.NONE
        }
    }

    /**
     * An HTTP 400 maps to BAD_REQUEST and every other failure maps to ERROR. The DAO is left
     * untouched in both cases.
     */
    suspend fun leaveCommunity(community: Community): CommunityLeaveResult {
        return try {
            val response = apiInterface.leaveCommunity(community.id)

            if (!response.isSuccessful) return if (response.code() == 400) {
                CommunityLeaveResult.BAD_REQUEST
            } else {
                CommunityLeaveResult.ERROR
            }

            communityDao.updateMembershipStatus(community.id, MembershipStatus.NONE)
            // Checks the status held by the passed object, not the stored row. Only a previously
            // approved member has the count lowered and the community's apps deleted. The count is
            // clamped at zero: 5 becomes 4, and 0 stays 0.
            if (community.membershipStatus == MembershipStatus.APPROVED) {
                communityDao.updateFlags((community.memberCount - 1).coerceAtLeast(0)
                    .toLong(), community.id, false)
                appsDao.deleteApps(community.id)
            }
            invalidationTracker.communitiesChanged.value = true
            CommunityLeaveResult.SUCCESS
        } catch (e: Exception) {
            errorHandler.handleError(e)
            CommunityLeaveResult.ERROR
        }
    }
}
