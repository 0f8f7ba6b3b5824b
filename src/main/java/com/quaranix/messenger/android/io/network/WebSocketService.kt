/*
 * A bound Android service that keeps one STOMP client over a WebSocket. onCreate builds the client
 * with a URL that depends on the login kind. onBind starts a fresh coroutine job and connects, and
 * onUnbind disconnects and cancels that job. connect() launches a sync coroutine that runs
 * WebSocketStartup and listens to client lifecycle events, passing each one to
 * WebSocketEventHandler and retrying 6 seconds after a close or error. Rx subscriptions, including
 * the pending reconnect timer, live in compositeDisposable, which disconnect() clears. Coroutines
 * run in dispatcher plus serviceJob.
 */
package com.quaranix.messenger.android.io.network

import android.content.Intent
import android.os.IBinder

import app.api.NotificationRepository
import app.api.ReactionService

import app.errors.ErrorStateViewModel

import app.attachment2.SharedPrefsHolder

import app.feed.ContactSyncRepository

import app.db.migration.SharedPrefsStorage

import app.sync.CapabilityCache
import app.sync.ChatSyncer
import app.sync.OnboardingScope
import app.sync.ServiceBinder
import app.sync.SubscriptionManager
import app.sync.UniqueIdGenerator
import app.sync.WebSocketEventHandler
import app.sync.WebSocketServiceBase
import app.sync.WebSocketStartup

import app.timeline.ChannelRepository
import app.timeline.MessageRepository

import com.quaranix.messenger.android.io.adapter.SocketAdapter
import com.squareup.moshi.JsonAdapter

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient

import timber.log.Timber

import ua.naiksoftware.stomp.StompClient
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.dto.StompHeader
import ua.naiksoftware.stomp.pathmatcher.RabbitPathMatcher
import ua.naiksoftware.stomp.provider.OkHttpConnectionProvider

import java.util.concurrent.TimeUnit

class WebSocketService : WebSocketServiceBase(), CoroutineScope {
    /**
     * These lateinit fields must be assigned before onCreate, because onCreate reads
     * webSocketUrlCreator, sharedPrefsStorage and okhttpClient. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var previewManager: CapabilityCache
    lateinit var settingsManager: OnboardingScope
    lateinit var socialReactionsRepository: ReactionService
    lateinit var dispatcher: CoroutineContext
    var serviceBinder: ServiceBinder? = null
    lateinit var webSocketUrlCreator: UniqueIdGenerator
    lateinit var webSocketSubscriptionManager: SubscriptionManager
    lateinit var messageDaoWrapper: MessageRepository
    lateinit var channelDaoWrapper: ChannelRepository
    lateinit var sharedPrefsStorage: SharedPrefsStorage
    lateinit var contactsInteractor: ContactSyncRepository
    lateinit var notificationRepository: NotificationRepository
    lateinit var okhttpClient: OkHttpClient
    lateinit var socketResponseAdapter: SocketAdapter
    var previewStatusAdapter: JsonAdapter<Any>? = null
    lateinit var channelStatusUpdatedResponseConverter: SharedPrefsHolder
    lateinit var modelSyncer: ChatSyncer
    lateinit var errorHandler: ErrorStateViewModel
    lateinit var mainThreadScheduler: Scheduler
    /**
     * Assigned only in onCreate; isConnected(), connect() and disconnect() all read it, so they
     * cannot run before onCreate.
     */
    lateinit var client: StompClient

    val compositeDisposable = CompositeDisposable()
    var connectionJob: Job? = null
    private var lifecycleSubscription: Disposable? = null
    /**
     * Replaced in onBind because onUnbind cancels it, and a cancelled job starts no new children.
     * Being a SupervisorJob, a failing child does not cancel its siblings.
     */
    private var serviceJob = SupervisorJob()
    /**
     * The getter reads serviceJob on each access, so launches after onBind use the new job.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher + serviceJob

    fun isConnected(): Boolean {
        return client.isConnected
    }

    /**
     * clear() disposes the lifecycle listener and any pending reconnect timer but leaves the
     * container usable for the next connect(). The syncer is restarted only when a live connection
     * is actually dropped.
     */
    fun disconnect() {
        connectionJob?.cancel()
        connectionJob = null
        if (isConnected()) {
            modelSyncer.restart()
            Timber.d("WebSocket, calling .disconnect()")
            client.disconnect()
        }
        compositeDisposable.clear()
    }

    // A topic's message as SubscriptionManager's frame; the disconnection half: no body in the first commit
    fun getMessageOrHandleDisconnection(message: ua.naiksoftware.stomp.dto.StompMessage): app.sync.StompFrame.Message =
        app.sync.StompFrame.Message.Received(message)

    // A preview-status frame's status; PROCESSING while the frame carries none
    fun readPreviewStatus(message: ua.naiksoftware.stomp.dto.StompMessage): com.quaranix.messenger.android.io.model.receive.PreviewStatus =
        (previewStatusAdapter?.fromJson(message.payload) as com.quaranix.messenger.android.io.model.receive.WebSocketPreviewStatusResponse?)?.content?.status ?: com.quaranix.messenger.android.io.model.receive.PreviewStatus.PROCESSING

    /**
     * Stops the current startup coroutine before waiting. The timer's disposable sits in
     * compositeDisposable, so disconnect() during the wait cancels the reconnect.
     */
    fun scheduleReconnect() {
        connectionJob?.cancel()
        connectionJob = null
        // Single.timer emits on RxJava's computation scheduler by default, so this connect() runs
        // off the main thread.
        Single.timer(6, TimeUnit.SECONDS)
            .subscribe(
                { connect() },
                errorHandler::handleError,
            )
            .also {
                compositeDisposable += it
            }
    }

    fun connect() {
        // Already connected means no new sync job and no second lifecycle listener.
        if (isConnected()) return
        // Cancels any earlier sync job before launching a new one, so only one WebSocketStartup.start()
        // coroutine runs per connection attempt.
        connectionJob?.cancel()
        connectionJob = null
        connectionJob =
            launch {
                modelSyncer.startSync()
                WebSocketStartup(this@WebSocketService).start()
            }
        // A CLOSED or ERROR lifecycle event calls scheduleReconnect(), which calls connect() again
        // after 6 seconds, so a dropped socket keeps retrying while the service is bound.
        lifecycleSubscription?.dispose()
        // Lifecycle events are handled on mainThreadScheduler, so scheduleReconnect() is called
        // from there.
        client.lifecycle()
            .observeOn(mainThreadScheduler)
            .doOnNext { event -> Timber.d("WebSocket lifecycle: %s", event.type) }
            .subscribe(
                { event ->
                    // OPENED subscribes the user's messaging, updated and notification topics
                    WebSocketEventHandler(this, 1).invoke(event)
                    if (event.type == LifecycleEvent.Type.CLOSED || event.type == LifecycleEvent.Type.ERROR) {
                        scheduleReconnect()
                    }
                },
                { error -> errorHandler.handleError(error) },
            )
            .also {
                // Held in compositeDisposable so disconnect() can drop this lifecycle
                // subscription; the next connect() drops it too, else each connect() would add
                // another listener and multiply reconnects.
                lifecycleSubscription = it
                compositeDisposable += it
            }
        Timber.d("WebSocket, client.connect()")
        // Client heartbeat of 5000 ms, set before each connect.
        client.withClientHeartbeat(5000)
        // A session login also sends the CSRF token in the STOMP CONNECT headers; a token login
        // sends only the version.
        val headersList =
            if (sharedPrefsStorage.isWebContext) {
                listOf(
                    StompHeader("accept-version", "1.1"),
                    StompHeader("X-CSRF-TOKEN", sharedPrefsStorage.csrfToken),
                )
            } else {
                listOf(StompHeader("accept-version", "1.1"))
            }
        // Runs after the lifecycle listener is subscribed, so the listener is already in place
        // when the OPENED event arrives.
        client.connect(headersList)
    }

    override fun onBind(intent: Intent): IBinder {
        // The previous job may have been cancelled by onUnbind, so a new one is needed before
        // connect() launches.
        serviceJob = SupervisorJob()
        connect()
        // The binder holds this service until onUnbind clears the reference.
        return ServiceBinder().also {
            it.service = this
            this.serviceBinder = it
        }
    }

    override fun onUnbind(intent: Intent): Boolean {
        disconnect()
        // Cancelled after disconnect() so that any coroutine still running under this service
        // stops too.
        serviceJob.cancel()
        serviceBinder?.service = null
        return super.onUnbind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        // The URL uses the creator's own storage for the domain and tokens, while the handshake
        // header below reads this service's sharedPrefsStorage.
        val urlPrefs = webSocketUrlCreator.sharedPrefsStorage
        val random = webSocketUrlCreator.random
        val sessionIdGenerator = webSocketUrlCreator.sessionIdGenerator
        // Session logins authenticate with the CSRF token, token logins with the access token.
        val url =
            if (urlPrefs.isWebContext) {
                "wss://${urlPrefs.domain}/${urlPrefs.getApiContext()}/ws/${random.nextInt(999)}/" +
                    "${sessionIdGenerator.generate()}/websocket?_csrf=${urlPrefs.csrfToken}"
            } else {
                "wss://${urlPrefs.domain}/api/ws/${random.nextInt(999)}/" +
                    "${sessionIdGenerator.generate()}/websocket?access_token=${urlPrefs.accessToken}"
            }
        // The handshake always carries the CSRF header, whatever the login kind. Subscriptions are
        // matched by RabbitPathMatcher's rules.
        client =
            StompClient(
                OkHttpConnectionProvider(
                    url,
                    mapOf("X-CSRF-TOKEN" to sharedPrefsStorage.csrfToken),
                    okhttpClient,
                ),
            )
                .apply {
                    setPathMatcher(RabbitPathMatcher())
                }
    }
}
