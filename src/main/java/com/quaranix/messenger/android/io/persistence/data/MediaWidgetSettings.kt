/*
 * Media widget settings with a generated Moshi adapter, pairing an album object with a list of
 * media files; both are non-null with no default, so each must be present.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.quaranix.messenger.android.io.model.receive.WidgetMediaAlbumResponse
import com.quaranix.messenger.android.io.model.receive.WidgetMediaFileResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaWidgetSettings(
	val hideMobile: Boolean,
	val album: WidgetMediaAlbumResponse,
	val media: List<WidgetMediaFileResponse>
) : WidgetSettings()
