package com.quaranix.messenger.android.io.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationManagerCompat
import app.services.PushServiceInjector
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.main.MainActivity
import dagger.hilt.android.internal.managers.ServiceComponentManager
import push.FirebasePayloadParser
import push.NotificationFactory

/**
 * Receives the company server's pushes and shows each as a notification; its tap opens MainActivity with the
 * push's data (FirebasePayloadParser.parseExtras reads it back there).
 */
class CoyoFirebaseMessagingService : FirebaseMessagingService() {

    lateinit var firebaseUtils: FirebasePayloadParser

    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as PushServiceInjector).injectCoyoFirebaseMessagingService(this)
        super.onCreate()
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
