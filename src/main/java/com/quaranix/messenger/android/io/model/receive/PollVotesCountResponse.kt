/*
 * Holds how many votes one poll option received, and is read from JSON by its generated Moshi
 * adapter.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class PollVotesCountResponse(
    var count: Int = 0,
    var optionId: String,
) : Serializable {
    companion object {
        /**
         * Shared instance that sets only optionId, so count takes its default of 0.
         */
        val EMPTY =
            PollVotesCountResponse(
                optionId = "",
            )
    }
}
