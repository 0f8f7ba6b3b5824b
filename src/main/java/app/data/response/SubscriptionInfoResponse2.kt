/*
 * Serializable holder for a nullable token, which toString prints alongside the class name.
 */
package app.data.response

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionInfoResponse(val token: String?) {
    override fun toString(): String = "SubscriptionInfoResponse(token=$token)"
}
