/*
 * Pairs an id with the optionId of a selected poll answer. Both fields are required in JSON.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class PollVotesSelectedAnswersResponse(
    var id: String,
    var optionId: String,
) : Serializable {
    companion object {
        /**
         * Shared instance whose fields are both empty strings.
         */
        val EMPTY =
            PollVotesSelectedAnswersResponse(
                id = "",
                optionId = "",
            )
    }
}
