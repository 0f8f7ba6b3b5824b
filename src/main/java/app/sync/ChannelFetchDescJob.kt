/*
 * Requests one page of up to 100 channels sorted by updatedId descending. With a sync marker, its
 * min is passed as the last argument; without one, no bound is sent.
 */
package app.sync

import app.preferences.SyncMarker
import retrofit2.Response

class ChannelFetchDescJob(private val holder: ChannelApiHolder, private val syncMarker: SyncMarker?) {
    suspend fun fetch(): Response<*> {
        return when (syncMarker) {
            null -> {
                holder.coyoApi.getChannels(null, 100, "updatedId,DESC", true, null, null)
            }
            else -> {
                holder.coyoApi.getChannels(null, 100, "updatedId,DESC", true, null, syncMarker.min)
            }
        }
    }
}
