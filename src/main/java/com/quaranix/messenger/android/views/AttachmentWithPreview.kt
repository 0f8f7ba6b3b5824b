/*
 * A vertical LinearLayout that holds an attachment's image preview, along with references the
 * caller assigns for lifecycle, capability cache, opener, upload manager and an image-open
 * callback. loadPreview asks the given loader for a thumbnail and shows it with rounded corners
 * and no animation.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.sync.AttachmentUploadManager
import app.sync.CapabilityCache
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.databinding.ViewAttachmentPreviewImageBinding
import app.news.StringPairCallback
import image.loader.ContactImageLoader
import com.bumptech.glide.request.RequestOptions
import app.attachments.AttachmentOpener
import app.views.ViewUtils.dpToPx

class AttachmentWithPreview(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0, 0) {

    val binding: ViewAttachmentPreviewImageBinding =
        ViewAttachmentPreviewImageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     * The same applies to the other lateinit fields.
     */
    lateinit var lifecycleOwnerAttachment: LifecycleOwner

    lateinit var previewManagerAttachment: CapabilityCache

    var fileSharingManagerAttachment: AttachmentOpener? = null

    var fileTransferManagerAttachment: AttachmentUploadManager? = null

    lateinit var mOpenImageHandler: StringPairCallback


    fun loadPreview(url: String, imageLoader: ContactImageLoader) {
        val request = imageLoader.loadThumbnail(url, "L")
        // The 14 dp radius is converted to pixels, so the corner size stays the same physical size
        // across screen densities.
        val transformation = RoundedCorners(dpToPx(14))
        // dontAnimate stops Glide from cross-fading the thumbnail in.
        request.apply(RequestOptions().transform(transformation)).dontAnimate().into(binding.previewImage)
    }

    init {
        orientation = VERTICAL
    }
}
