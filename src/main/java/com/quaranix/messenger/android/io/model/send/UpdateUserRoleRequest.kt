package com.quaranix.messenger.android.io.model.send

import com.quaranix.messenger.android.io.model.UserRole
import com.squareup.moshi.JsonClass

/** Server model read and written by [UpdateUserRoleRequestJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class UpdateUserRoleRequest(
    val role: UserRole
)
