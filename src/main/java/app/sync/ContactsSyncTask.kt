/*
 * Fills the channel with contacts parsed from a users zip and picks where that zip comes from. A
 * zip already on disk is parsed directly. Otherwise, domains matching a feature pattern fetch the
 * zip from their node host and fall back to the owner's regular download on failure, while other
 * domains go straight to that download.
 */
package app.sync

import app.content.actions.FeatureManager
import app.preferences.SyncMarker
import app.widget.JwtTokenProvider
import com.quaranix.messenger.android.io.network.ZippedContactSyncFailedException
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import app.timeline.ContactsWithSyncMarker
import app.logging.Logger
import unnamed.MiscLambda

class ContactsSyncTask(
    private val owner: ContactsZipSync,
    private val channel: Channel<ContactsWithSyncMarker>
) {
    suspend fun run() {
        val startTime = System.currentTimeMillis()
        val usersZipPath = owner.usersZipPath
        val usersZipFile = File(usersZipPath)

        if (usersZipFile.exists()) {
            Logger.debug("File exists, directly parsing and saving to database")

            // When a contact sync marker is stored under these min and max keys, its max becomes
            // the owner's last synced update id.
            val contractSyncMarker =
                MiscLambda(3, owner.syncMarkerDaoFactory, "contact-sync-marker-min", "contact-sync-marker-max")
                    .invoke() as SyncMarker?
            if (contractSyncMarker != null) {
                owner.lastSyncedUpdateId = contractSyncMarker.max
            }
            // Don't download again but parse the local .zip file
            try {
                owner.parseUsersZip(usersZipPath, channel)
            } catch (bug: ZippedContactSyncFailedException) {
                Logger.warn("Something went wrong with the contacts sync, but I'll try again")
                // Closing the channel with the exception passes the failure to its consumer.
                // Deleting the zip makes the next run fetch it again instead of reparsing it.
                channel.close(bug)
                File(owner.usersZipPath).delete()
            }

        } else {
            // Domains matching one of these patterns fetch the zipped users list from the node host
            if (FeatureManager.domainPatterns.any { it.matches(owner.sharedPrefsStorage.domain) }) {
                var tokenValue: String
                try {
                    // An IOException while getting the token does not abort the fetch, and the
                    // request is still sent.
                    tokenValue = (owner.tokenRepository as JwtTokenProvider).getJwtToken()
                } catch (e: IOException) {
                    tokenValue = ""
                }
                val url = "https://" + owner.nodeHostMap[owner.sharedPrefsStorage.domain] + "/users"
                // OkHttp's execute blocks the calling thread until the response arrives.
                val response = owner.okHttpClient.newCall(owner.buildRequest(url, tokenValue, true)).execute()

                if (response.isSuccessful) {
                    try {
                        owner.ioUtils.downloadFile("users.zip", owner.cacheDir, response.body)
                        owner.parseUsersZip(owner.usersZipPath, channel)
                    } catch (ce: CancellationException) {
                        throw ce
                    } catch (ex: Exception) {
                        Logger.warn("Something went wrong with the alternative DB contacts sync, but I'll try the regular way.")
                        owner.downloadUsersZip(channel, startTime)
                    }
                } else {
                    // Only this branch closes the response; on success its body goes to
                    // downloadFile instead.
                    response.close()
                    owner.downloadUsersZip(channel, startTime)
                }
            } else {
                owner.downloadUsersZip(channel, startTime)
            }
        }
    }
}
