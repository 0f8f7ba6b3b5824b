/*
 * Widget settings with a generated Moshi adapter; hideMobile, selectedUser and showInfo are
 * non-null with no default, so all three are required.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserProfileWidgetSettings(
	val hideMobile: Boolean,
	val selectedUser: String,
	val showInfo: Boolean,
) : WidgetSettings()
