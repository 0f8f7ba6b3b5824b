package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Body of GET stories-content-creation/media/preview. No code reads its members, so it holds none.
 */
@Keep
@JsonClass(generateAdapter = true)
class LinkPreviewDataResponse
