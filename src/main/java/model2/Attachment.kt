/*
 * A serializable attachment record with uid, content type and name, under a fixed serial name.
 */
package model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.haiilo.mobile.shared.data.model.Attachment")
public data class Attachment(val uid: String, val contentType: String, val name: String) {
}
