/*
 * Holds a poll's settings. The question text and the option list are required, while the flags,
 * description and the two counters may be absent; _hideMobile is passed up to
 * WidgetSettingsResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PollWidgetSettingsResponse(
    // region base class parameters
    override val _hideMobile: Boolean?,
    // endregion
    val _frozen: Boolean?,
    val _showResults: Boolean?,
    val _anonymous: Boolean?,
    val question: String,
    val description: String?,
    val _maxAnswers: Int?,
    val _nextOptionId: Int?,
    val _options: List<PollWidgetOptionResponse>,
) : WidgetSettingsResponse(_hideMobile)
