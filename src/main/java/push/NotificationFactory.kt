package push

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Bundle
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.main.MainActivity
import image.loader.ContactImageLoader
import com.google.firebase.messaging.RemoteMessage
import app.core.BaseUrlResolver
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.app.NotificationCompat

class NotificationFactory constructor(private val imageLoader: ContactImageLoader, private val imageUrlFormatter: BaseUrlResolver) {

    companion object {

        /**
         * Builds a pending intent (to navigate to when the user taps on the notification) and attaches the data.
         *
         * @param ctx the application context
         * @param requestCode the [PendingIntent] request code
         * @param activity the class which the pending intent should start
         * @param remoteMessage the remote message whose data is attached
         * @return instance of [PendingIntent]
         */
        @JvmStatic
        fun buildPendingIntent(ctx: Context, requestCode: Int, activity: Class<*>, remoteMessage: RemoteMessage?): PendingIntent {
            // Reuses an existing instance of the activity at the top of the task instead of
            // stacking a new one.
            val intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

            val resultIntent = Intent(ctx, activity).apply {
                addFlags(intentFlags)
                if (remoteMessage != null)
                {
                    val messageData = remoteMessage.data
                    if (messageData != null) {
                        for (data in messageData) {
                            // The message data becomes intent extras, which parseExtras can later
                            // read back.
                            putExtra(data.key, data.value)
                        }
                    }
                }
            }

            // The pending intent is immutable and can only be sent once.
            return PendingIntent.getActivity(ctx, requestCode, resultIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        }

        /**
         *  Builds the notification object for the push notification.
         *
         * @param ctx the application context
         * @param channelId the id of the notification channel
         * @param title the notification title
         * @param message the notification message
         * @param contentIntent pending intent which will be executed when the user taps on the notification
         * @return instance of [NotificationCompat.Builder]
         */
        @JvmStatic
        fun buildNotification(ctx: Context, channelId: String, title: String?, message: String?, contentIntent: PendingIntent?): NotificationCompat.Builder {
            val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The channel id must belong to an existing channel, or the notification may not show
            // on newer Android versions.
            val builder = NotificationCompat.Builder(ctx, channelId)

            // Blue light, 500 ms on and 500 ms off (FLAG_SHOW_LIGHTS on, as both times are set)
            builder.setLights(Color.BLUE, 500, 500)

            builder.setDefaults(Notification.DEFAULT_SOUND)
            builder.setColor(ContextCompat.getColor(ctx, R.color.colorAccent))
            builder.setSmallIcon(R.mipmap.ic_launcher)
            // A null title or message becomes an empty string instead of being left unset.
            builder.setContentTitle(title ?: "")
            builder.setContentText(message ?: "")
            // FLAG_AUTO_CANCEL removes the notification when the user taps it.
            builder.setAutoCancel(true)

            // Default notification sound: setSound also sets the legacy stream and the audio
            // attributes, so the sound is played as a notification sonification.
            builder.setSound(notificationSoundUri)

            builder.setContentIntent(contentIntent)
            return builder
        }

        /**
         * Shows the message as a push notification.
         *
         * @param service the context
         * @param title the notification title
         * @param message the notification message
         */
        @JvmStatic
        fun showNotification(service: Context, title: String?, message: String?) {
            // The request code is fixed, and the Bundle is empty, so the tap intent carries no
            // message data.
            val pendingIntent = buildPendingIntent(service, 101010, MainActivity::class.java, RemoteMessage(Bundle.EMPTY))
            val channelId = service.getString(R.string.default_notification_channel_id)

            val builder = buildNotification(service, channelId, title, message, pendingIntent)

            // Style carrying the message text
            val style = NotificationCompat.BigTextStyle()
            style.setSummaryText(message ?: "")
            builder.setStyle(style)

            val manager = NotificationManagerCompat.from(service)
            // The notification id is fixed, so each new notification replaces the last one.
            manager.notify(100, builder.build())
        }
    }
}
