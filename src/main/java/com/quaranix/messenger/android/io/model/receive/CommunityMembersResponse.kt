/*
 * Holds an optional member contact; empty() returns one shared instance whose user is null, not a
 * new object on each call.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CommunityMembersResponse(
  val user: ContactResponse? = null
) {
  companion object {
    private val EMPTY: CommunityMembersResponse = CommunityMembersResponse()
    internal fun empty(): CommunityMembersResponse = EMPTY
  }
}
