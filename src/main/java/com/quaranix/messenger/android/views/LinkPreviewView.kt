package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.ViewLinkPreviewBinding
import image.loader.ContactImageLoader
import app.views.BaseRelativeLayout

/**
 * Link preview layout; imageLoader must be assigned before use.
 */
class LinkPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : BaseRelativeLayout(context, attrs, 0, 0, 0) {
    val binding = ViewLinkPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var imageLoader: ContactImageLoader
}
