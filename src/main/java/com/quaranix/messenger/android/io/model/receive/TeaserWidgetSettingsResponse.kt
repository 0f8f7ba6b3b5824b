package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [TeaserWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class TeaserWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val slides: List<TeaserSlideResponse>? = null,
    val _format: String? = null,
    val _imageHeight: Int? = null,
    val _autoplayDelay: Double? = null
) : WidgetSettingsResponse(_hideMobile)
