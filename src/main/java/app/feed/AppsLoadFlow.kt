/*
 * Builds the list of apps shown in a page or community feed and emits it once to the collector as
 * a successful response. `load` passes an empty mutable list to `loadApps`, which fetches the
 * group's apps with the "createPost" field. It keeps only the apps named in the locally stored
 * navigation, each renamed after its navigation entry. `load` then wraps the filled list read-only
 * and emits it. Other feed types, failed requests and null bodies leave the list empty, and that
 * empty list is still emitted as a success.
 */
package app.feed

import app.news.NewsFeedType
import com.quaranix.messenger.android.io.model.receive.AppResponse
import kotlinx.coroutines.flow.FlowCollector
import lists.toReadOnlyList
import retrofit2.Response

class AppsLoadFlow(
    private val repo: AppsRepository,
    private val groupId: String?,
    private val ref: FlowCollector<Response<List<AppResponse>>>,
    private val type: NewsFeedType,
) {
    suspend fun load() {
        val res = mutableListOf<AppResponse>()
        loadApps(res)
        ref.emit(Response.success(res.toReadOnlyList()))
    }

    private suspend fun loadApps(res: MutableList<AppResponse>) {
        val apps =
            repo.api.getApps(groupId, "createPost")
        if (apps.isSuccessful) {
            val result = apps.body() ?: return
            when (type) {
                NewsFeedType.PAGE -> {
                    // The order follows the navigation, not the API result. Ids with no match are
                    // skipped. An id listed under two navigation items is added twice, each copy
                    // with its own item's name. Example: navigation "Tools" with ids [a, b], where
                    // the result holds only b, gives [b named "Tools"]. A missing page or null
                    // navigation adds nothing.
                    repo.pageDao.getPageById(groupId)?.appNavigation
                        ?.forEach { navItem ->
                            navItem.apps.forEach { navItemAppId ->
                                result.firstOrNull { appResponse -> appResponse.id == navItemAppId }?.let { appResponse ->
                                    res.add(
                                        appResponse.copy(
                                            name = navItem.name
                                        )
                                    )
                                }
                            }
                        }
                    // This call runs even when the list is empty, for example when the page is not
                    // stored locally.
                    repo.appsDao.removeMissingItems(res)
                }

                NewsFeedType.COMMUNITY -> {
                    val community = repo.communityDao.getCommunityBySlug(groupId)
                    // A community that is joinable or not stored locally gets no apps. In that
                    // case `removeMissingItems` is not called, unlike in the page branch.
                    if (community != null && !community.isJoinable) {
                        community.appNavigation?.forEach { navItem ->
                            navItem.apps.forEach { navItemAppId ->
                                result.firstOrNull { appResponse -> appResponse.id == navItemAppId }
                                    ?.let { appResponse ->
                                        res.add(
                                            appResponse.copy(
                                                name = navItem.name
                                            )
                                        )
                                    }
                            }
                        }
                        repo.appsDao.removeMissingItems(res)
                    }
                }

                else -> {}
            }
        }
    }
}
