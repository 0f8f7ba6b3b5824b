/*
 * A concrete widget response with a shared EMPTY placeholder. EMPTY has blank id, type and name,
 * priority 0 and the enabled default settings, for use where a widget value is needed but none
 * exists.
 */
package app.event.types

import com.quaranix.messenger.android.io.model.receive.WidgetResponse
import com.quaranix.messenger.android.io.model.receive.WidgetSettingsResponse

class DefaultWidgetResponse(
    id: String,
    typeName: String,
    name: String,
    positionPriority: Int,
    settings: WidgetSettingsResponse
) : WidgetResponse(id, typeName, name, positionPriority, settings) {

    companion object {
        val EMPTY = DefaultWidgetResponse(
            id = "",
            typeName = "",
            name = "",
            positionPriority = 0,
            settings = DefaultWidgetSettingsResponse.EMPTY
        )
    }
}
