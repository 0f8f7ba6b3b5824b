package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.squareup.moshi.JsonClass

/** Server model read and written by [CommunityMembershipResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class CommunityMembershipResponse(
    val status: MembershipStatus
)
