/*
 * Serializable sender with a required id and a displayName that defaults to null.
 */
package app.data.response

import kotlinx.serialization.Serializable

@Serializable
data class SenderData(
    val id: String,
    val displayName: String? = null
)
