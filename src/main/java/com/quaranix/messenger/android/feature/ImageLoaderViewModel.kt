package com.quaranix.messenger.android.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.t0_2
import app.sync.CapabilityCache

/**
 * The load state has no initial value, so observers receive nothing until something is set.
 */
class ImageLoaderViewModel(val previewManager: CapabilityCache) : ViewModel() {

    val loadState = t0_2()
}
