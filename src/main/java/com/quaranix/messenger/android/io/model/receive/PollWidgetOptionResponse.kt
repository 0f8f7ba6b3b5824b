/*
 * Describes one poll option as it arrives from the server: a numeric id and its answer text.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.content.PollAnswer

@Keep
@JsonClass(generateAdapter = true)
data class PollWidgetOptionResponse(
    val id: Int,
    val answer: String,
) {
    /**
     * The numeric id becomes its decimal string and widgetId is passed through unchanged. The last
     * three arguments are the constants 0, false and null for every option.
     */
    fun toPollAnswer(widgetId: String) =
        PollAnswer(
            id.toString(),
            widgetId,
            answer,
            0,
            false,
            null,
        )
}
