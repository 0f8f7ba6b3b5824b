package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** The error body of a moved wiki article (HTTP 301): its new place as [Context]'s target params. */
@JsonClass(generateAdapter = true)
data class WikiArticleRedirectResponse(
    val context: Context?
)
