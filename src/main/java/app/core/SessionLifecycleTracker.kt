package app.core

import android.app.Activity
import app.api.TimeTrackingRepository
import app.channel.ui.ChannelActivity
import app.content.Channel
import app.db.migration.SharedPrefsStorage
import app.di.MediaServiceConnection
import app.di.WebSocketServiceConnection
import app.sync.ChatSyncer
import app.sync.UploadManager
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Tracks the app's lifecycle for triggering synchronization.
 */
class SessionLifecycleTracker
(private val serviceStarter: WebSocketServiceConnection
 , private val scheduler: Scheduler
 , private val activeChannel: LabelHolder
 , private val modelSyncer: ChatSyncer
 , private val fileUploader: UploadManager
 , private val sharedPrefsStorage: SharedPrefsStorage
 , private val timeTrackingRepository: TimeTrackingRepository
 , private val uniqueable: TrackingMarker
 , private val mediaPlaybackServiceStarter: MediaServiceConnection) : ActivityLifecycleTracker() {

  // Starts disposed so the first resume counts as having no pending shutdown. It also becomes
  // disposed once the three-second timer fires, and the next resume then flushes the syncer
  // because the socket was stopped.
  private var pendingSubscription: Disposable = Disposable.disposed()
  // Written only in onActivityStopped, and only when the analytics license check passes. Without
  // the license it stays false.
  private var changingConfigurations: Boolean = false

  override fun onActivityResumed(activity: Activity) {
    super.onActivityResumed(activity)
    // A live subscription means the app came back within three seconds with the socket still open,
    // so the flush is skipped.
    if (pendingSubscription.isDisposed) {
      if (sharedPrefsStorage.isLoggedIn) {
        modelSyncer.triggerFlush()
      }
    }
    if (activity is ChannelActivity) {
      // Holds the open channel's id only while a ChannelActivity is resumed. onActivityPaused
      // resets it to the empty channel's id.
      activeChannel.label = activity.channelId
    }
    if (isInForeground() && !pendingSubscription.isDisposed) {
      // Cancels the scheduled stopWebSocket, so a short trip to the background keeps the
      // connection.
      pendingSubscription.dispose()
    }
    // These start calls run on every resume; nothing in this class stops the upload or media
    // connections.
    serviceStarter.startWebSocket()
    fileUploader.connectToUploadDao()
    mediaPlaybackServiceStarter.startMediaService()
  }

  override fun onActivityPaused(activity: Activity) {
    super.onActivityPaused(activity)
    if (activity is ChannelActivity) {
      activeChannel.label = Channel.empty().id
    }
    if (isInForeground()) return
    // Fires once the app has stayed in the background for three seconds.
    pendingSubscription = Single
        .timer(3, TimeUnit.SECONDS, scheduler)
        .subscribe({ serviceStarter.stopWebSocket() }, Timber.Forest::w)
  }

  override fun onActivityStarted(activity: Activity) {
    super.onActivityStarted(activity)
    if (!sharedPrefsStorage.isCoyoAnalyticsLicenseAvailable()) return
    // Read after super has run. A result of 1 is treated as the first visible activity, which
    // opens a new analytics session unless a configuration change was recorded.
    val activityCount = startedCount.get() - stoppedCount.get()
    if (activityCount == 1) {
      if (changingConfigurations) return
      val uniqueId = uniqueable.generate()
      sharedPrefsStorage.analyticsDeviceSessionId = uniqueId
      val currentTimeMillis = System.currentTimeMillis()
      timeTrackingRepository.trackSessionStart(currentTimeMillis)
    }
  }

  override fun onActivityStopped(activity: Activity) {
    super.onActivityStopped(activity)
    if (!sharedPrefsStorage.isCoyoAnalyticsLicenseAvailable()) return
    val activityCount = startedCount.get() - stoppedCount.get()
    // Reads the flag before the next line overwrites it, so this decision uses the value stored by
    // the previous stop.
    val shouldStopTracking = activityCount == 0 && changingConfigurations.not()
    changingConfigurations = activity.isChangingConfigurations
    if (shouldStopTracking) {
      sharedPrefsStorage.analyticsDeviceSessionId = ""
      val currentTimeMillis = System.currentTimeMillis()
      timeTrackingRepository.trackSessionEnd(currentTimeMillis)
    }
  }
}
