/*
 * Holds one login provider read from JSON, builds its login URL and offers a shared empty
 * instance.
 */
package com.quaranix.messenger.android.io.model.receive

import android.content.Context
import androidx.annotation.Keep
import com.quaranix.geiger.engage.android.R
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AuthProvider(
  val id: String,
  val name: String,
  val type: String,
  val active: Boolean,
  val slug: String,
  val autoLogin: Boolean,
  val extendedInfo: Map<String, String>,
) {

  /**
   * Formats the login_url string resource with domain as the first argument and slug as the
   * second.
   */
  fun toLoginUrl(
    context: Context,
    domain: String
  ): String = context.getString(
      R.string.login_url,
      domain,
      slug
  )

  companion object {
    // Created once, so getEmpty returns the same object on every call.
    private val EMPTY = AuthProvider(
        id = "",
        name = "",
        type = "",
        active = false,
        slug = "",
        autoLogin = false,
        extendedInfo = emptyMap()
    )

    /**
     * Returns an [AuthProvider] whose fields are all empty.
     */
    fun getEmpty() = EMPTY
  }
}
