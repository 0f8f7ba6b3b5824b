/*
 * Holds optional cover and avatar image URLs; EMPTY has both null.
 */
package app.data.response

import kotlinx.serialization.Serializable

@Serializable
data class ImageUrls(val cover: String? = null, val avatar: String?) {
  companion object {
    @JvmField
    val EMPTY = ImageUrls(null, null)
  }
}
