package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Where an article points: the target's name and its parameters (written from
 * ArticleTargetJsonAdapter, which reads "name" and "params").
 */
@JsonClass(generateAdapter = true)
data class ArticleTarget(
    val name: String?,
    val params: ArticleParams?
) : Serializable {
    companion object {
        /** A target with neither name nor parameters. */
        @JvmField
        val EMPTY = ArticleTarget(null, null)
    }
}
