package com.quaranix.messenger.android.io.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.db.migration.SharedPrefsStorage
import app.notifications.DispatchLambda
import app.services.PushServiceInjector
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.main.MainActivity
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import dagger.hilt.android.internal.managers.ServiceComponentManager
import push.FirebasePayloadParser
import push.NotificationFactory
import timber.log.Timber

/**
 * Receives the company server's pushes and shows each as a notification; its tap opens MainActivity with the
 * push's data (FirebasePayloadParser.parseExtras reads it back there).
 */
class CoyoFirebaseMessagingService : FirebaseMessagingService() {

    lateinit var firebaseUtils: FirebasePayloadParser
    lateinit var sharedPrefsStorage: SharedPrefsStorage
    lateinit var apiInterface: CoyoApiInterface

    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as PushServiceInjector).injectCoyoFirebaseMessagingService(this)
        super.onCreate()
    }

    /**
     * A new token from Firebase: stored as the token fetch stores it (AppUtils.refreshFcmToken, DispatchLambda 16), where
     * the sign-in's device registration reads it; a signed-in user's device is registered with it at once.
     */
    override fun onNewToken(token: String) {
        DispatchLambda(16, sharedPrefsStorage, {
            if (sharedPrefsStorage.isLoggedIn) apiInterface.registerDevice(sharedPrefsStorage.userId,
                RegisterDeviceRequest("${Build.BRAND} ${Build.MODEL}", sharedPrefsStorage.firebaseToken)).subscribe({}, Timber::e)
        })(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val payload = firebaseUtils.parseRemoteMessage(remoteMessage) ?: return
        val channelId = getString(R.string.default_notification_channel_id)
        getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        // Each push its own request code and id: a shared code would hand a later push the earlier one's data.
        val id = System.currentTimeMillis().toInt()
        val contentIntent = NotificationFactory.buildPendingIntent(this, id, MainActivity::class.java, remoteMessage)
        val builder = NotificationFactory.buildNotification(this, channelId, remoteMessage.notification?.title,
            remoteMessage.notification?.body, contentIntent)
        builder.setNumber(payload.badgeCount ?: DEFAULT_BADGE_COUNT)
        NotificationManagerCompat.from(this).notify(id, builder.build())
    }

    companion object {
        /** Badge count of a push that carries none. */
        const val DEFAULT_BADGE_COUNT = 0
    }
}
