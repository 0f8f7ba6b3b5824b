package com.quaranix.messenger.android.io.model.receive

/**
 * A widget of a page or homepage layout. The server tells the kinds apart by "key"; the app's Moshi reads each
 * kind through its own subtype (a polymorphic factory on "key").
 */
abstract class WidgetResponse(
    open val id: String,
    open val key: String,
    open val slot: String,
    open val priority: Int,
    open val settings: WidgetSettingsResponse
)
