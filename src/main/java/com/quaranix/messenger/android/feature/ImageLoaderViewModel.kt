/*
 * Holds the given CapabilityCache and exposes a LiveData map from string keys to PreviewStatus
 * values.
 */
package com.quaranix.messenger.android.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.sync.CapabilityCache
import com.quaranix.messenger.android.io.model.receive.PreviewStatus

class ImageLoaderViewModel(val previewManager: CapabilityCache) : ViewModel() {

    /**
     * Has no value until something posts a map.
     */
    val loadState = MutableLiveData<Map<String, PreviewStatus>>()
}
