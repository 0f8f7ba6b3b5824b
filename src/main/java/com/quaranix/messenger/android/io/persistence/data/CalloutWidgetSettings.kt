/*
 * Widget settings with a generated Moshi adapter, where hideMobile and calloutScreen are required
 * keys and text may be null.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalloutWidgetSettings(
	val hideMobile: Boolean,
	val text: String?,
	val calloutScreen: CalloutAlertType,
) : WidgetSettings()
