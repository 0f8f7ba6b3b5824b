package app.data.response

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key may be absent from the input without failing
 * decoding.
 */
@Serializable
data class TimelineData(
    val message: String? = null,
    val content: String? = null,
) {
    companion object {
        /** The empty data an item carries when none is given. */
        @JvmField
        val DEFAULT = TimelineData()
    }
}
