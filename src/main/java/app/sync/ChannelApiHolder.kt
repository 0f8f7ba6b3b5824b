package app.sync

import app.timeline.ChannelRepository
import app.preferences.SharedPreferencesHolder
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext
import retrofit2.Response as ApiResponse

class ChannelApiHolder internal constructor(
    private val channelDaoWrapper: ChannelRepository,
    val coyoApi: CoyoApiInterface,
    dispatcher: CoroutineContext,
    private val sharedPrefsStorage: SharedPreferencesHolder
) : SyncRepository(dispatcher) {

    /**
     * Pages hold 100 subscribed channels sorted by activity. The direction's value is sent as the
     * sort order.
     */
    override fun fetchPage(direction: TimelineViewModelHolder, fromId: Long?, offset: Long?): Deferred<ApiResponse<ContentResponse<Channel>?>> {
        return async {
            coyoApi
                .getChannels(amount = 100, sortBy = "ACTIVITY", order = direction.value, subscribed = true, fromId = fromId, offset = offset)
        }
    }

    /**
     * Fetches newest updates first, starting from the stored max marker. With no marker yet,
     * fromId is null.
     */
    override fun fetchLatest(): Deferred<ApiResponse<ContentResponse<Channel>?>> {
        val syncMarker = channelDaoWrapper.getChannelSyncMarker()
        return async {
            coyoApi
                .getChannels(sortBy = "ACTIVITY", order = "DESC", fromId = syncMarker?.max, offset = 0, latestUpdateFirst = true, amount = 100)
        }
    }

    /**
     * Unlike fetchLatest, this sends no sort key or offset. It still starts from the stored max
     * marker if one exists.
     */
    override fun fetchInitial(): Deferred<ApiResponse<ContentResponse<Channel>?>> {
        val syncMarker = channelDaoWrapper.getChannelSyncMarker()
        return async {
            coyoApi
                .getChannels(amount = 100, order = "DESC", subscribed = true, fromId = syncMarker?.max)
        }
    }

    override fun parseItems(response: ApiResponse<ContentResponse<Channel>?>): List<*> {
        val items = mutableListOf<Channel>()
        val content = response.body?.content
        val channels: List<Channel>
        if (content != null) {
            // Unmuted channels are flagged new and stamped with the sync time in place. Those same
            // objects are then saved below.
            items.addAll(content.asSequence()
                .filter { !it.isMuted }
                .map {
                    it.apply {
                        isNew = true
                        syncTime = GuardTime.getSyncTime()
                    }
                }.toList()
            )
            // Read before saving so the marker update knows whether this page extends backward.
            val isOlder = ResponseUtils.isPaged(response) && ResponseUtils.getOrderDirection(response) == TimelineViewModelHolder.BACKWARD
            channels = channelDaoWrapper.saveChannels(content)
            val markerStorage = channelDaoWrapper.syncMarkerStorage
            val syncMarker = markerStorage.readSyncMarker("channel-sync-marker-min", "channel-sync-marker-max")
            // The marker is recomputed from the channels as saved, not from the raw response.
            val newMarker = IconUtils.calculateSyncMarker(syncMarker?.min, syncMarker?.max, channels, isOlder)
            markerStorage.writeSyncMarker(
                "channel-sync-marker-min",
                "channel-sync-marker-max",
                SyncMarker(newMarker.component1(), newMarker.component2())
            )
        } else {
            // An empty body returns nothing and leaves the sync marker unchanged.
            channels = emptyList()
        }
        // Drops favourites and anything equal to an entry in items. Sorts by sync time (newest
        // first), then channel type ascending, then latest update and display name descending.
        return channels.asSequence()
            .filter { !it.isFavorite }
            .filter { !items.containsAll(listOf(it)) }
            .toList()
            .sortedWith(compareByDescending<Channel> { it.syncTime }
                .thenBy { it.channelType }
                .thenByDescending { it.latestUpdate }
                .thenByDescending { it.displayName })
    }

    override fun hasMore(): Boolean {
        val marker = channelDaoWrapper.getChannelSyncMarker()
        // No marker yet means more pages are assumed. A min of -1 or lower stops paging.
        return marker == null || marker.min > -1

    }

    override fun isEnabled(): Boolean {
        // Enabled only once a sync marker has been stored.
        return channelDaoWrapper.getChannelSyncMarker() != null
    }
}
