package com.quaranix.messenger.android.feature.onboard.weblogin

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A message posted by the web login page's JavaScript bridge: its [name] and the [JsData] it carries
 * (JavaScriptResponseScriptMessageAdapter turns it into an AuthServiceEvent).
 */
@Keep
@JsonClass(generateAdapter = true)
data class JavaScriptResponse(
    val name: String = "",
    val data: JsData? = null
)
