/*
 * Profile widget settings with two optional flags and a required untyped _selectedUser;
 * _hideMobile also goes to the WidgetSettingsResponse base.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserProfileWidgetSettingsResponse(
    override val _hideMobile: Boolean?,
    val _showInfo: Boolean?,
    val _selectedUser: Any
) : WidgetSettingsResponse(_hideMobile)
