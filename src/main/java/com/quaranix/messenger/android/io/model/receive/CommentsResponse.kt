/*
 * Carries one required integer total; @Keep stops shrinkers from removing it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

@Keep
data class CommentsResponse(
    val totalElements: Int,
)
