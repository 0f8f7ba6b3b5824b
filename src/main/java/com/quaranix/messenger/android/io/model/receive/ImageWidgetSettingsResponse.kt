package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [ImageWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class ImageWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _url: String? = null,
    val _image: WidgetImageResponse? = null,
    val _linkTarget: Boolean? = null
) : WidgetSettingsResponse(_hideMobile)
