/*
 * Request body with three required fields and three nullable ones; Moshi serializes each under its
 * property name.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LatestBlogArticleListRequest(
    val appIds: List<String>,

    val count: Int,

    val sourceSelection: String,

    val onlySubscribed: Boolean?,

    val onlyAutoSubscribed: Boolean?,

    val hashtagLabels: List<String>?
)
