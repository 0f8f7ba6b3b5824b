/*
 * A serializable kudos record holding a type and a list of sender ids, under a fixed serial name.
 */
package model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.KudosData")
public data class KudosData(val type: String, val senderIds: kotlin.collections.List<kotlin.String>) {
}
