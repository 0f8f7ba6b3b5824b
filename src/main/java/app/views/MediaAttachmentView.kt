/*
 * Shows an image or GIF attachment with a preview inside a message bubble. previewStatus switches
 * between placeholder-with-spinner, loaded and failed states. attachment sets the image height
 * from the attachment's aspect ratio. preview hands the drawable to a posted DispatchRunnable.
 * createBubbleTransformations builds Glide transformations that round the bitmap to the bubble's
 * corner radii.
 */
package app.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.biometric.ActionClickListener
import app.channel.ui.ChannelFunctionAdapter
import app.channel.ui.DispatchRunnable
import app.databinding.MessagingAttachmentWithPreviewMessageViewBinding
import app.sync.FileTransferStatus
import app.sync.TransferState
import app.util.dp
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.PreviewStatus as PreviewStatus2
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.views.AttachmentInfoView
import com.google.android.material.textview.MaterialTextView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import image.loader.ContactImageLoader

class MediaAttachmentView(context: Context,
                          onAvatarClicked: ChannelFunctionAdapter,
                          onGifPreviewClicked: (attachment: Attachment, view: View) -> Unit,
                          imageLoader: ContactImageLoader
) : AttachmentMessageView(context, null, onAvatarClicked, { }, imageLoader) {

    val gifPreviewClickListener = onGifPreviewClicked

    // Inflated straight into messageBubble. It is declared before the views read from it and
    // before init, and Kotlin runs initializers in declaration order, so it exists by then.
    private val binding: MessagingAttachmentWithPreviewMessageViewBinding =
        MessagingAttachmentWithPreviewMessageViewBinding.inflate(
            LayoutInflater.from(context), messageBubble, true)

    var attachmentImage: ImageView = binding.attachmentImage
    var gifPlayButton: View = binding.gifPlayButton
    private val infoText: MaterialTextView = binding.previewFailedHint
    private val progressBar: ProgressBar = binding.previewProgress

    var attachmentInfo: AttachmentInfoView = binding.attachmentInfo

    // The initial value does not go through the setter, so the spinner starts only once a status
    // is assigned.
    var previewStatus: PreviewStatus2 = PreviewStatus2.PROCESSING
        set(value){
            field = value
            when (value) {
                // The bar spins a full turn around its own centre every 1000 ms without end. Its
                // transient state is set here and cleared in the SUCCESS and FAILED branches, so
                // the calls stay paired.
                PreviewStatus2.PROCESSING -> {
                    with(infoText) {
                        isGone = true
                    }
                    // Assigning preview goes through its setter, so the placeholder is also
                    // applied by a posted runnable.
                    preview = placeHolder
                    with(progressBar) {
                        isVisible = true
                        setHasTransientState(true)
                        startAnimation(RotateAnimation(
                            0f,
                            360f,
                            RotateAnimation.RELATIVE_TO_SELF,
                            0.5f,
                            RotateAnimation.RELATIVE_TO_SELF,
                            0.5f
                        ).apply {
                            duration = 1000
                            repeatCount = Animation.INFINITE
                        })
                    }
                }
                PreviewStatus2.SUCCESS -> {
                    with(infoText) {
                        isGone = true
                    }
                    with(progressBar) {
                        setHasTransientState(false)
                        isGone = true
                        clearAnimation()
                    }
                }
                PreviewStatus2.FAILED -> {
                    with(infoText) {
                        // This reads the current attachment, so it should be set before FAILED
                        // arrives. GIF attachments never show the failure hint.
                        if (!attachment.isGif()) {
                            isVisible = true
                        }
                    }
                    with(progressBar) {
                        setHasTransientState(false)
                        isGone = true
                        clearAnimation()
                    }
                }
                else -> {} // CANNOT_PROCESS: no branch (a statement when; newer Kotlin wants it exhaustive)
            }
        }

    // Hides the failure hint again, so assigning an attachment after FAILED clears the hint.
    var attachment: Attachment = Attachment.EMPTY
        set(value) {
            with(infoText) {
                this.isGone = true
            }
            with(attachmentInfo) {
                attachment = value
            }
            val width = value.width
            val height = value.height
            if (width != null && height != null) {
                // Seventy percent of the screen width in pixels. For a 1000 px screen and a
                // 1600x800 image, the ratio is 2, so the height is 700 / 2 = 350, then kept within
                // 48.dp to 480.dp.
                val maxWidthDp = context.resources.displayMetrics.widthPixels * 0.7
                val ratio = width.toFloat() / height.toFloat()
                binding.attachmentImage.layoutParams.height =
                    (maxWidthDp / ratio).toInt().coerceIn(48.dp..480.dp)
            } else {
                // Without both dimensions, a fixed height is used.
                binding.attachmentImage.layoutParams.height = 230.dp
            }
            field = value
        }

    var fileTransferStatus: FileTransferStatus = TransferState.DEFAULT
        set(value) {
            with(binding.attachmentInfo) {
                fileTransferStatus = value
            }
            field = value
        }

    var preview: Drawable? = null
        set(value) {
            // The drawable is applied later through the view's message queue, while the field
            // updates at once.
            post(DispatchRunnable(4, this, value))
            field = value
        }

    // A new drawable is built on each read, from the current alignment, beginningOf and endOf.
    val placeHolder: RoundedGradientDrawable
        get() = createBubbleBackground(alignment, beginningOf, endOf,
            R.color.n50, scale = true )

    companion object {
        const val DEFAULT_MEDIA_TYPE = 0
    }

    init {
        gifPlayButton.setOnClickListener(ActionClickListener(this, 3))
    }

    fun createBubbleTransformations(withPadding: Boolean): MultiTransformation<Bitmap> {
        // The radii come from the bubble background; if it is not a RoundedGradientDrawable, the
        // cast throws.
        val (topStartRadius, bottomStartRadius) = with(messageBubble.background as RoundedGradientDrawable){ topStart to bottomStart }
        // Centre crop comes first, then the start-side corners; the end-side corners are added
        // only withPadding. That gives three transformations without padding and five with it.
        val transformations = arrayListOf(
            CenterCrop(),
            GranularRoundedCorners(topStartRadius, 0f, 0f, 0f),
            GranularRoundedCorners(0f, 0f, 0f, bottomStartRadius)
        ).apply {
            if (withPadding) {
                val (topEndRadius, bottomEndRadius) =
                    with(messageBubble.background as RoundedGradientDrawable){ topEnd to bottomEnd }

                add(GranularRoundedCorners(0f, topEndRadius, 0f, 0f))
                add(GranularRoundedCorners(0f, 0f, bottomEndRadius, 0f))
            }
        }

        return MultiTransformation(transformations)
    }
}
