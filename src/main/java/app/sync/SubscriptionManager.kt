/*
 * Turns websocket topic subscriptions into LiveData streams, one per destination path and target
 * id. observe starts a STOMP subscription once per key when the service is connected. Each key
 * keeps a single MediatorLiveData that callers hold, and startSubscription adds the new stream as
 * a source of it, so observers attached while disconnected still receive messages later. Stream
 * errors arrive as StompFrame.Message.Error values.
 */
package app.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.toLiveData
import com.quaranix.messenger.android.io.network.WebSocketService
import app.di.WebSocketServiceConnection
import app.logging.Logger
import ua.naiksoftware.stomp.dto.StompHeader

class SubscriptionManager(
        val webSocketServiceStarter: WebSocketServiceConnection
) {
    /**
     * Keys already started; observe checks it so each key is subscribed at most once while it
     * stays here.
     */
    val subscriptions = HashMap<String, WebSocketTopicSubscription>()

    /**
     * Raw converted streams per key, overwritten whenever startSubscription runs for that key.
     */
    private val flows = linkedMapOf<String, LiveData<StompFrame.Message>>()
    val liveDatas = linkedMapOf<String, MediatorLiveData<StompFrame.Message>>()
    fun startSubscription(
        webSocketService: WebSocketService,
        subscription: WebSocketTopicSubscription
    ) {
        val identifier = StringBuilder()
        identifier.append(subscription.targetId)
        val backendVersion = webSocketService.sharedPrefsStorage.backendVersion
        if (backendVersion != null) {
            // Only these backend versions expect the target type appended to the selector identifier
            val appendsTargetType = when (backendVersion.major) {
                in 1 until 20 -> true
                // 20.3 appends the type and 20.4 does not; 21.0 appends and 21.1 does not; a major
                // of 0 or below falls to else and appends.
                20 -> backendVersion.minor < 4
                21 -> backendVersion.minor < 1
                in 22..Int.MAX_VALUE -> false
                else -> true
            }
            if (appendsTargetType && subscription.targetType != null) {
                identifier.append("." + subscription.targetType)
            }
        }
        val headers = ArrayList<StompHeader>()
        // For example, target 42 with type chat on an older backend gives the selector
        // headers.toSubscribe=='42.chat'.
        headers.add(StompHeader("selector", "headers.toSubscribe=='${identifier}'"))
        if (subscription.subscriptionToken != null) {
            headers.add(StompHeader("subscriptionToken", subscription.subscriptionToken!!))
        }
        Logger.d("WebSocket, targetType: ${subscription.targetType}")
        Logger.d("WebSocket, headers: ${headers.map { "${it.name}: ${it.value}\n" }}")
        val client = webSocketService.client
        // Each frame is converted by the service, and an error becomes one Error message instead
        // of failing the LiveData.
        val flow =
            client.subscribe(subscription.destination.path(), headers).map { webSocketService.getMessageOrHandleDisconnection(it) }
                .onErrorReturn { StompFrame.Message.Error(it) }
        this.flows[subscriptionKey(subscription)] = flow.toLiveData()
        val key = subscriptionKey(subscription)
        // Reusing a mediator stored while disconnected keeps observers that were already attached
        // to it.
        val liveData = liveDatas[key] ?: MediatorLiveData()
        liveData.addSource(flows[subscriptionKey(subscription)]!!) {
            liveData.value = it
        }
        this.liveDatas[key] = liveData
    }

    /** The comment screens' call form of [observe] (their topic observers are attached to what it returns). */
    fun subscribe(subscription: WebSocketTopicSubscription) = observe(subscription)

    fun observe(subscription: WebSocketTopicSubscription): MediatorLiveData<StompFrame.Message> {
        val service = webSocketServiceStarter.service
        val key = subscriptionKey(subscription)
        if(service != null) {
            if (!subscriptions.containsKey(subscriptionKey(subscription))) {
                startSubscription(service, subscription)
                subscriptions[subscriptionKey(subscription)] = subscription
            }
        } else {
            // Without a connected service, an earlier mediator for this key is kept, otherwise
            // a fresh empty one is stored.
            liveDatas.getOrPut(subscriptionKey(subscription)) { MediatorLiveData<StompFrame.Message>() }
        }
        // With a service, startSubscription has already stored an entry for the key, so the
        // fallback mediator is unstored and only returned when none exists.
        return liveDatas[key] ?: MediatorLiveData()
    }

    // One live stream per topic and target
    private fun subscriptionKey(subscription: WebSocketTopicSubscription) = subscription.destination.path() + "/" + subscription.targetId
}
