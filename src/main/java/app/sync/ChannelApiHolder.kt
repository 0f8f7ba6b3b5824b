package app.sync

import app.timeline.ChannelRepository
import app.preferences.SharedPreferencesHolder
import app.preferences.SyncMarker
import app.content.Channel
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext
import markers.calculateSyncRange
import retrofit2.Response as ApiResponse

class ChannelApiHolder internal constructor(
    private val channelDaoWrapper: ChannelRepository,
    val coyoApi: CoyoApiInterface,
    dispatcher: CoroutineContext,
    private val sharedPrefsStorage: SharedPreferencesHolder
) : SyncRepository(dispatcher) {

    /**
     * Pages hold 100 channels. The direction's value is sent as the sort order (ChannelListFetcher).
     */
    override fun fetchPage(direction: SortDirection, fromId: Long?, offset: Long?): Deferred<ApiResponse<*>> {
        return async {
            ChannelListFetcher(this@ChannelApiHolder, direction, fromId, offset).fetch()
        }
    }

    /**
     * Fetches the updates after the stored max marker, oldest first (ChannelFetchAscJob). With no
     * marker yet, there is no lower bound.
     */
    override fun fetchLatest(): Deferred<ApiResponse<*>> {
        val syncMarker = channelDaoWrapper.getChannelSyncMarker()
        return async {
            ChannelFetchAscJob(this@ChannelApiHolder, syncMarker).fetch()
        }
    }

    /**
     * Fetches newest first, below the stored min marker if one exists (ChannelFetchDescJob).
     */
    override fun fetchInitial(): Deferred<ApiResponse<*>> {
        val syncMarker = channelDaoWrapper.getChannelSyncMarker()
        return async {
            ChannelFetchDescJob(this@ChannelApiHolder, syncMarker).fetch()
        }
    }

    override fun parseItems(response: ApiResponse<*>): List<Identifiable> {
        val content = (response.body() as ContentResponse<ChannelResponse>?)?.content
        val channels: List<Channel>
        if (content != null) {
            // Read before saving so the marker update knows whether this page extends backward.
            val isOlder = response.isSuccessful && response.orderOf() == SortDirection.DESC
            channels = channelDaoWrapper.saveChannels(content)
            val markerStorage = channelDaoWrapper.syncMarkerStorage
            val syncMarker = markerStorage.readSyncMarker("channel-sync-marker-min", "channel-sync-marker-max")
            // The marker is recomputed from the channels as saved, not from the raw response.
            val newMarker = calculateSyncRange(syncMarker?.min, syncMarker?.max, channels, isOlder)
            markerStorage.writeSyncMarker(
                "channel-sync-marker-min",
                "channel-sync-marker-max",
                SyncMarker(newMarker.component1(), newMarker.component2())
            )
        } else {
            // An empty body returns nothing and leaves the sync marker unchanged.
            channels = emptyList()
        }
        // Another version's new-channel flags and favourite/sync-time ordering (no field of this Channel or
        // ChannelResponse holds them) moved verbatim to ChannelApiHolderLibraryParts.
        return channels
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
