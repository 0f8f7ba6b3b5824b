/*
 * Moshi converter for TargetTypeEnum that also supplies a default when the field is null.
 */
package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.event.types.parseTargetType

@Keep
class TargetTypeEnumAdapter {
    /**
     * A JSON null becomes BLOG_ARTICLE rather than null. Any string is handed to parseTargetType.
     */
    @FromJson
    fun fromJson(input: String?): TargetTypeEnum? {
        return if (input != null) parseTargetType(input)
        else TargetTypeEnum.BLOG_ARTICLE
    }

    @ToJson
    fun toJson(targetTypeEnum: TargetTypeEnum): String {
        return targetTypeEnum.value
    }
}
