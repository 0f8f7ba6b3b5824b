/*
 * Widget content describing a plugin by id, entry point, origin list and optional height.
 */
package app.ui.model

data class PluginWidgetUiModel (
        val id : String,
        val entryPoint : String,
        val origin : List<*>,
        val height : String?
) : WidgetContent()
