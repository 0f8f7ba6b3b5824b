/*
 * Serializable request carrying one mutable optionId. EMPTY is a single shared companion instance.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class PollVotesSelectedAnswerRequest(
    var optionId: String,
    ) : Serializable {
    companion object {
        val EMPTY = PollVotesSelectedAnswerRequest("")
    }
}
