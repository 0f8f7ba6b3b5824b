/*
 * Holds a participant cap and the attending count, readable from JSON and serializable; EMPTY sets
 * both to zero.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@Keep
@JsonClass(generateAdapter = true)
data class ParticipantsLimit(
    val participantsLimit: Int,
    val numberOfAttendingParticipants: Int
) : Serializable {
    companion object {
        @JvmField
        val EMPTY = ParticipantsLimit(0,0)
    }
}
