/*
 * Button widget settings with a generated Moshi adapter; hideMobile and buttonType are non-null
 * with no default, so both must appear in the JSON.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonWidgetSettings(
	val hideMobile: Boolean,
	val text: String?,
	val url: String?,
	val buttonType: ButtonType,
) : WidgetSettings()
