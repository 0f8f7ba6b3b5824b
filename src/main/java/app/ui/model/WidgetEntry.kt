/*
 * A UiModel for one widget: ids, type, key, slot, settings and optional content; as a plain class,
 * entries compare equal only by reference.
 */
package app.ui.model

import app.content.WidgetSettings
import app.content.WidgetType
import app.model.UiModel

class WidgetEntry(
        val id: String,
        val type: WidgetType,
        val parentId: String,
        val key: String,
        val slot: String,
        val settings: WidgetSettings,
        val payload: WidgetContent?
) : UiModel
