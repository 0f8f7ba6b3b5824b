package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** What the signed-in user may do with an item ("_permissions" on the server's items). */
@JsonClass(generateAdapter = true)
data class PermissionsResponse(
    @Json(name = "edit") val edit: Boolean? = null,
    @Json(name = "like") val like: Boolean? = null,
    @Json(name = "share") val share: Boolean? = null,
    @Json(name = "comment") val comment: Boolean? = null,
    @Json(name = "delete") val delete: Boolean? = null,
    @Json(name = "actAsSender") val actAsSender: Boolean? = null,
    @Json(name = "accessOriginalAuthor") val accessOriginalAuthor: Boolean? = null,
    @Json(name = "sticky") val sticky: Boolean? = null,
    @Json(name = "manageApps") val manageApps: Boolean? = null,
    @Json(name = "manage") val manage: Boolean? = null,
    @Json(name = "report") val report: Boolean? = null,
    @Json(name = "createPost") val createPost: Boolean? = null
)
