package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.NotificationType
import com.quaranix.messenger.android.io.model.NotificationTypeParser
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Keep
class NotificationTypeAdapter {
    @FromJson
    fun fromJson(json: String): NotificationType = NotificationTypeParser.parse(json)

    @ToJson
    fun toJson(notificationType: NotificationType): String = notificationType.type
}
