/*
 * Poll settings with a generated Moshi adapter; question and options are required, most other
 * fields are nullable, and frozen is a var that can change after parsing.
 */
package com.quaranix.messenger.android.io.persistence.data

import app.content.WidgetSettings
import com.quaranix.messenger.android.io.model.receive.PollWidgetOptionResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollWidgetSettings(
	val hideMobile: Boolean,
	var frozen: Boolean?,
	val showResults: Boolean?,
	val anonymous: Boolean?,
	val question: String,
	val description: String?,
	val maxAnswers: Int?,
	val nextOptionId: Int?,
	val options: List<PollWidgetOptionResponse>
) : WidgetSettings()
