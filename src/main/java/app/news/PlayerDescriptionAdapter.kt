package app.news

import android.app.PendingIntent
import android.graphics.Bitmap
import concurrent.Future2
import dispatch.ControllerFuture
import dispatch.PlaybackState
import notification.NotificationDescriptionAdapter
import androidx.media3.ui.PlayerNotificationManager.BitmapCallback as MediaStateHolder
import player.Player

class PlayerDescriptionAdapter(
    controller: ControllerFuture
) : NotificationDescriptionAdapter {

    val mediaControllerFuture: Future2<PlaybackState> = controller

    override fun getCurrentContentTitle(player: Player): CharSequence {
        // Blocks until the controller future completes; calling on the main thread before it
        // resolves stalls it.
        return mediaControllerFuture.get().currentItem().title.toString()
    }

    override fun getCurrentContentText(player: Player): CharSequence {
        return ""
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        val mediaController = mediaControllerFuture.get()
        // No content intent is offered while the session is inactive, so tapping the notification
        // opens nothing.
        return if (mediaController.session.isActive) mediaController.session.contentIntent else null
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: MediaStateHolder
    ): Bitmap? {
        // Returning null without using the callback means the notification never shows a large
        // icon.
        return null
    }
}
