/*
 * Waits in 200 ms polls for the socket service to connect, then for a logged-in user launches a
 * capabilities load and loads stored capabilities if none are held, before flushing models,
 * launching onboarding and syncing reactions.
 */
package app.sync

import com.quaranix.messenger.android.io.network.WebSocketService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.widget.ReactionRepository
import timber.log.Timber

class WebSocketStartup(private val service: WebSocketService) {
    suspend fun start() {
        while (!service.isConnected()) {
            Timber.d("WebSocket, client not yet connected, waiting...")
            delay(200)
        }
        service.previewManager.apply {
            if (sharedPrefs.isLoggedIn) {
                // Only a caller that finds saving false launches; CapabilitiesLoader clears it
                // again after an unsuccessful request.
                if (!saving.getAndSet(true)) {
                    job = launch {
                        CapabilitiesLoader(this@apply).load()
                    }
                }

                if (capabilities.isEmpty()) {
                    loadCapabilities()
                }
                // reading job fails fast if it was never initialized
                job
            }
        }
        service.modelSyncer.triggerFlush()
        service.settingsManager.launchOnboarding()
        (service.socialReactionsRepository as ReactionRepository).syncReactions()
    }
}
