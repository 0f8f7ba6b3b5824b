/*
 * Holds single-file widget settings: optional hide flags and title, required file and sender ids;
 * _hideMobile is passed to, and overrides, WidgetSettingsResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class SingleFileWidgetSettingsResponse(
    override val _hideMobile: Boolean?,
    val _hideDate: Boolean?,
    val _hideSender: Boolean?,
    val _hidePreview: Boolean?,
    val _hideDownload: Boolean?,
    val _fileId: String,
    val _senderId: String,
    val title: String?,
) : WidgetSettingsResponse(_hideMobile)
