/*
 * Widget settings where only _fileCount is non-null; _hideMobile is also handed to
 * WidgetSettingsResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LatestFilesWidgetSettingsResponse(
    override val _hideMobile: Boolean?,
    val _app: WidgetAppResponse?,
    val _fileCount: Int,
    val _title: String?
) : WidgetSettingsResponse(_hideMobile)
