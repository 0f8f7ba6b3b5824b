package app.content

/**
 * Settings of one widget of a content app or page, one subtype per widget type (TextWidgetSettings,
 * ButtonWidgetSettings, ...); stored as the type's key and its JSON (MessengerJsonCodec).
 */
abstract class WidgetSettings
