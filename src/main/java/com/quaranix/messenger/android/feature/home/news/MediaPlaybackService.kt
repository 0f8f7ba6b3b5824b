/*
 * Plays audio as a media session service. onCreate registers a silent, low-importance notification
 * channel and builds an ExoPlayer with ten-second seek steps that handles audio focus. It wraps
 * the player in a MediaSession that opens the app's launch activity, and attaches a
 * PlayerNotificationManager whose description adapter reads from an asynchronously built
 * MediaController. Three listeners, each given the service itself, are added to the player.
 * Binding returns the base class's binder when it gives one, else a local binder. Destroying the
 * service or removing its task stops the foreground notification and the service.
 */
package com.quaranix.messenger.android.feature.home.news

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.IBinder

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerNotificationManager

import app.db.migration.SharedPrefsStorage

import app.core.AnalyticsTracker

import app.news.BlogMarker
import app.news.InjectedMediaPlaybackService
import app.news.MediaPlaybackBinder
import app.news.MediaPlaybackStateListener
import app.news.MediaSessionCallback
import news.PlaybackAction
import app.news.PlaybackErrorListener
import app.news.PlaybackStateListener
import app.news.PlayerDescriptionAdapter

import javax.inject.Inject

class MediaPlaybackService : InjectedMediaPlaybackService() {

    @Inject
    lateinit var sharedPrefsStorage: SharedPrefsStorage

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /** The article screen's view model that the player's listeners tell of playback (BlogArticleMediaViewModel hands it on). */
    @JvmField
    var blogMarker: BlogMarker? = null

    /** The analytics tracker under the playback actions' name. */
    val mixpanelManager: AnalyticsTracker get() = analyticsTracker

    /** The podcast the player holds (ArticlePlaybackAction replaces the source only for another one). */
    var currentUri: String? = null

    /**
     * These are set in onCreate; reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var player: ExoPlayer
    lateinit var mediaSession: MediaSession
    lateinit var notificationManager: PlayerNotificationManager
    private lateinit var channelId: String

    /**
     * Created with the service at construction, before onCreate has set the player or the session.
     */
    private val binder = MediaPlaybackBinder(this)
    /**
     * One command per PlaybackAction entry, in declaration order.
     */
    val customLayout = PlaybackAction.entries.map { it.command }
    private val mediaSessionCallback = MediaSessionCallback(this)

    /**
     * Every controller gets the single session built in onCreate.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession = mediaSession

    /**
     * When the base class returns null, the intent gets the local binder.
     */
    override fun onBind(intent: Intent?): IBinder? = super.onBind(intent) ?: binder

    override fun onCreate() {
        super.onCreate()
        // The channel id must match the one given to the notification builder below. Low
        // importance, with no sound, lights or vibration, keeps playback updates quiet.
        val channel = NotificationChannel("media.NOW_PLAYING", "Now Playing", NotificationManager.IMPORTANCE_LOW)
        channel.description = "Media playback controls"
        channel.setSound(null, null)
        channel.enableLights(false)
        channel.enableVibration(false)
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)

        // Seek back and forward both move 10000 ms, that is 10 seconds.
        player = ExoPlayer.Builder(this)
            .setSeekBackIncrementMs(10000L)
            .setSeekForwardIncrementMs(10000L)
            .build()
            .apply {
                // The true argument lets the player handle audio focus itself.
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                        .build(),
                    true,
                )
            }

        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent.
        mediaSession = MediaSession.Builder(this, player)
            .setCallback(mediaSessionCallback)
            .setSessionActivity(
                PendingIntent.getActivity(
                    this,
                    0,
                    packageManager.getLaunchIntentForPackage(packageName),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            )
            .build()

        // The controller connects asynchronously, so the adapter receives the future rather than a
        // ready controller.
        val controllerFuture = MediaController.Builder(this, mediaSession.token).buildAsync()

        val playerNotificationManager = PlayerNotificationManager.Builder(application, 45881, "media.NOW_PLAYING")
            .setMediaDescriptionAdapter(PlayerDescriptionAdapter(controllerFuture))
            .setSmallIconResourceId(2131231475)
            .build()
        // The notification now follows this player's state and controls.
        playerNotificationManager.setPlayer(player)
        notificationManager = playerNotificationManager

        player.addListener(PlaybackStateListener(this))
        player.addListener(PlaybackErrorListener(this))
        player.addListener(MediaPlaybackStateListener(this))
    }

    override fun onDestroy() {
        // The player is released before the session that wraps it.
        mediaSession.run {
            player.release()
            release()
        }
        // Detaches the notification from the released player.
        notificationManager.setPlayer(null)
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        super.onDestroy()
    }

    /**
     * Pauses playback and stops the service when the app's task is removed.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // Pausing only when playing avoids a call on an idle player.
        if (player.isPlaying) {
            player.pause()
        }
        // The notification is removed before the service stops itself.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

}
