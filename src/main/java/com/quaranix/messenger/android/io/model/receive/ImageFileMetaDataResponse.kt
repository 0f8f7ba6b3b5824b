package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [ImageFileMetaDataResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
class ImageFileMetaDataResponse
