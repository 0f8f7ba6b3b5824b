/*
 * Describes one widget placed under a parent item, with its type, key, slot, priority, settings
 * and an optional revision number, and can rebuild the widget with new settings.
 */
package app.content

import com.quaranix.messenger.android.io.persistence.data.RTEWidgetSettings

data class WidgetEntity(
    val id: String,
    val parentId: String,
    val parentType: String,
    val type: WidgetType,
    val key: String,
    val slot: String,
    val priority: Int,
    val settings: WidgetSettings,
    val revisionNumber: Int?
) {
    /**
     * Prints as Widget(...) instead of the class name, listing every property.
     */
    override fun toString(): String {
        return "Widget(id=$id, parentId=$parentId, parentType=$parentType, type=$type, key=$key, slot=$slot, " +
            "priority=$priority, settings=$settings, revisionNumber=$revisionNumber)"
    }

    companion object {
        /**
         * An extension declared inside the companion, so callers need it in scope, for example
         * through an import of the companion member. It rebuilds the entity with every field kept
         * except settings, so the passed RTEWidgetSettings must be a WidgetSettings.
         */
        fun WidgetEntity.withSettings(settings: RTEWidgetSettings) = WidgetEntity(
            id = id,
            parentId = parentId,
            parentType = parentType,
            type = type,
            key = key,
            slot = slot,
            priority = priority,
            settings = settings,
            revisionNumber = revisionNumber,
        )
    }
}
