/*
 * Supplies the media notification's title and tap intent from a MediaController future, ignoring
 * the player argument. Each get() call blocks until the future completes and throws if it failed.
 * The content text is always empty.
 */
package app.news

import android.app.PendingIntent
import android.graphics.Bitmap
import com.google.common.util.concurrent.ListenableFuture
import androidx.media3.session.MediaController
import androidx.media3.ui.PlayerNotificationManager.MediaDescriptionAdapter as NotificationDescriptionAdapter
import androidx.media3.ui.PlayerNotificationManager.BitmapCallback
import androidx.media3.common.Player

class PlayerDescriptionAdapter(
    controller: ListenableFuture<MediaController>
) : NotificationDescriptionAdapter {

    val mediaControllerFuture: ListenableFuture<MediaController> = controller

    override fun getCurrentContentTitle(player: Player): CharSequence {
        // A missing title gives empty text.
        return mediaControllerFuture.get().mediaMetadata.title?.toString() ?: ""
    }

    override fun getCurrentContentText(player: Player): CharSequence {
        return ""
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        val mediaController = mediaControllerFuture.get()
        // No content intent is offered while the controller is not connected, so tapping the notification
        // opens nothing.
        return if (mediaController.isConnected) mediaController.sessionActivity else null
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: BitmapCallback
    ): Bitmap? {
        // Returning null without calling the callback means the notification never gets a large
        // icon.
        return null
    }
}
