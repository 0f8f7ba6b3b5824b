/*
 * Requests one page of up to 100 channels sorted by updatedId ascending, passing the sync marker's
 * max, or null when there is no marker.
 */
package app.sync

import app.preferences.SyncMarker
import retrofit2.Response

class ChannelFetchAscJob(private val holder: ChannelApiHolder, private val syncMarker: SyncMarker?) {
    suspend fun fetch(): Response<*> {
        return holder.coyoApi.getChannels(null, 100, "updatedId,ASC", true, syncMarker?.max, null)
    }
}
