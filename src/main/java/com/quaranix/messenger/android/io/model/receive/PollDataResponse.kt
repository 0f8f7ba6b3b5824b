/*
 * Holds poll results as vote counts per answer key and derives the total and each answer's share
 * as a percentage string.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
@Keep
data class PollDataResponse(val currentUserIndex: Int? = null, val answers: Map<String, Int> = emptyMap()) {
    val totalVotes: Int
        get() {
            return answers.values.sum()
        }
    val votePercentages: Map<String, String>
        get() {
            val totalVotes = totalVotes.toFloat()

            // For example, answers a=1 and b=2 give a total of 3, so a maps to "33.3%" and b to
            // "66.7%". A poll with zero votes maps every answer to "0.0%". Locale.US keeps the
            // decimal point a dot.
            return if (totalVotes == 0f) {
                answers.mapValues { "0.0%" }
            } else {
                answers.mapValues { (_, votes) ->
                    String.format(Locale.US, "%.1f%%", (votes / totalVotes) * 100)
                }
            }
        }
}
