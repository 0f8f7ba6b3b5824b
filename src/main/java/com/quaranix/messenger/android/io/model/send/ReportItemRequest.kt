/*
 * Holds a report on a target, given by id and type, with a message and an anonymous flag.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ReportItemRequest(
    val targetId: String,
    val targetType: TargetTypeEnum,
    val message: String,
    val anonymous: Boolean
)
