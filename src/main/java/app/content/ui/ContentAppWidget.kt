package app.content.ui

import app.ui.model.WidgetEntry

/** What the content app screen shows: its widgets once loaded, or nothing it can show. */
sealed class ContentAppWidget {
    object Unsupported : ContentAppWidget()

    class Supported(val widgetItems: List<WidgetEntry>) : ContentAppWidget()
}
