package com.quaranix.messenger.android.feature.onboard.weblogin

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents JavaScript data generated on the platform which is passed
 * to the clients.
 *
 */
@Keep
@JsonClass(generateAdapter = true)
data class JsData(

    @Json(name = "coyo-navbar")
    val coyoNavbarColor: String? = null,

    val logoutUrl: String? = null,

    val provider: Set<Provider>? = null,

    var sso: Boolean? = null,
    var global: Boolean? = null,

    val userId: String? = null,

    /* Transitions (e.g. navigations) */
    val name: String? = null,
    val params: Map<String, Any>? = null,
    val url: String? = null
)
