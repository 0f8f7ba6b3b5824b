package com.quaranix.messenger.android.feature.onboard.weblogin

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/** One sign-in provider that the web login page offers ([JsData.provider]): the URL that starts its login. */
@Keep
@JsonClass(generateAdapter = true)
data class Provider(val loginUrl: String)
