package app.ui.model

/** The loaded content of a homepage widget (WidgetEntry.payload), one subclass per kind of widget. */
abstract class WidgetContent
