package com.quaranix.messenger.android.io.model.receive

/** The settings of a [WidgetResponse]; each widget kind adds its own fields. */
abstract class WidgetSettingsResponse(
    open val _hideMobile: Boolean?
)
