/*
 * Holds one app record read from JSON, where only key must be supplied and every other field falls
 * back to a default. Implementing Serializable lets whole instances be passed where Java
 * serialization is used.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi uses the generated AppResponseJsonAdapter for this class rather than reflection, and Keep
 * stops the shrinker from stripping the class.
 */
@Keep
@JsonClass(generateAdapter = true)
data class AppResponse(
    val id: String = "",
    val key: String,
    val displayName: String? = null,
    val slug: String? = null,
    val typeName: String? = null,
    val active: Boolean = false,
    val senderId: String? = null,
    val senderSlug: String? = null,
    val senderType: String? = null,
    val senderName: String? = null,
    val rootFolderId: String? = null,
    val _permissions: AppPermissionResponse? = null,
    val group: String?= null,
    val settings: AppSettingsResponse? = null,
    val defaultLanguage: String? = null
) : Serializable {
    /** A tab app built on the device (FeedsViewModel): its id is its key. */
    constructor(id: String, enabled: Boolean = false, senderId: String? = null) : this(id = id, key = id, active = enabled, senderId = senderId)

    companion object {
        const val TABLE_NAME = "page_apps"
        // Created on first read and then shared, with every field except key at its declared
        // default.
        val EMPTY by lazy { AppResponse(key = "") }
    }
}
