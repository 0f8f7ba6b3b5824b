package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.ViewRowImageGroupBinding
import image.loader.ContactImageLoader
import app.views.BaseRelativeLayout

/**
 * Group image row; imageLoader must be assigned before use.
 */
class RowImageGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : BaseRelativeLayout(context, attrs, 0, 0, 1) {
    val binding = ViewRowImageGroupBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var imageLoader: ContactImageLoader

    val maxImages = 6
}
