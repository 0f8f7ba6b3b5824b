/*
 * Image widget settings with a generated Moshi adapter; width and height are vars that default to
 * null, so they can be set after parsing.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageWidgetSettings(
	val hideMobile: Boolean = false,
	val imageId: String?,
	val imageSenderId: String?,
	val url: String?,
	var width: Float? = null,
	var height: Float? = null,
	val linkTarget: Boolean?
) : WidgetSettings()
