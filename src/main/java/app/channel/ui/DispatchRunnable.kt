package app.channel.ui

import android.graphics.drawable.Drawable
import app.views.FileTransferMessageView
import app.views.MediaAttachmentView
import app.views.ViewUtils
import kotlin.jvm.internal.Ref

/**
 * Row updates posted to a message row's view: kind 1 shows an audio row's play position (progress and
 * time left), kind 4 puts a media row's preview drawable into its image.
 */
class DispatchRunnable(private val kind: Int, private val target: Any, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val view = (target as AudioAttachmentHolder).rowView as FileTransferMessageView
                val position = (value as Ref.IntRef).element
                view.audioProgress.progress = position
                view.messageData.text = ViewUtils.formatDuration(view.mediaPlayer.duration - position)
            }
            else -> (target as MediaAttachmentView).attachmentImage.setImageDrawable(value as Drawable?)
        }
    }
}
