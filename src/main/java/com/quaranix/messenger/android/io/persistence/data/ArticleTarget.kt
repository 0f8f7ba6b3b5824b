package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

/**
 * Where an article points: the target's name and its parameters (written from
 * ArticleTargetJsonAdapter, which reads "name" and "params").
 */
@JsonClass(generateAdapter = true)
data class ArticleTarget(
    val name: String?,
    val params: ArticleParams?
)
