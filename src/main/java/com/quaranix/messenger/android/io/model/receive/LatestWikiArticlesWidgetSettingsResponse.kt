/*
 * Carries optional settings for the latest wiki articles widget, passing _hideMobile up to
 * WidgetSettingsResponse; every field may be null.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LatestWikiArticlesWidgetSettingsResponse(
    override val _hideMobile: Boolean?,
    val _appId: String?,
    val _senderId: String?,
    val _title: String?,
    val _articleCount: Int?,
) : WidgetSettingsResponse(_hideMobile)
