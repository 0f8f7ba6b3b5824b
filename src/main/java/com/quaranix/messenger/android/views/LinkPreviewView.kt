package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.attachments.LinkClickHandler
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import createitem.LinkPreviewCallback
import app.databinding.ViewLinkPreviewBinding
import image.loader.ContactImageLoader
import app.views.BaseRelativeLayout

/**
 * Link preview layout; imageLoader must be assigned before use.
 */
class LinkPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : BaseRelativeLayout(context, attrs, 0, 0, 0) {
    val binding = ViewLinkPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var imageLoader: ContactImageLoader

    /** The preview's title, url and picture; a tap opens the url, the icon removes a removable preview. */
    fun setLinkPreview(linkPreview: LinkPreviewResponse, handler: LinkClickHandler, imageLoader: ContactImageLoader,
                       removedCallback: LinkPreviewCallback, removable: Boolean) {
        binding.title.text = linkPreview.title
        binding.url.text = linkPreview.url
        val picture = linkPreview.imageUrl ?: linkPreview.thumbnailUrl
        binding.image.isVisible = picture != null
        if (picture != null) imageLoader.loadUrl(picture).into(binding.image)
        binding.container.setOnClickListener { linkPreview.url?.let(handler::openUrl) }
        binding.icon.isVisible = removable
        binding.icon.setOnClickListener { removedCallback.onLinkPreview(linkPreview) }
    }

    /** A video preview in the same slots: its title, url and thumbnail; a tap opens the url. */
    fun setVideoPreview(videoPreview: VideoPreviewResponse, handler: LinkClickHandler) {
        binding.title.text = videoPreview.title
        binding.url.text = videoPreview.url
        binding.image.isVisible = videoPreview.thumbnailUrl != null
        videoPreview.thumbnailUrl?.let { imageLoader.loadUrl(it).into(binding.image) }
        binding.container.setOnClickListener { videoPreview.url?.let(handler::openUrl) }
        binding.icon.isVisible = false
    }
}
