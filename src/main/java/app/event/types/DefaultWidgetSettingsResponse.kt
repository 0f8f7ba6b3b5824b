/*
 * Concrete widget settings, whose shared EMPTY instance has enabled set to true rather than null.
 */
package app.event.types

import com.quaranix.messenger.android.io.model.receive.WidgetSettingsResponse

class DefaultWidgetSettingsResponse(
    enabled: Boolean?
) : WidgetSettingsResponse(enabled) {

    companion object {
        val EMPTY = DefaultWidgetSettingsResponse(
            enabled = true
        )
    }
}
