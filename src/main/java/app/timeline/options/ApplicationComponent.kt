package app.timeline.options

/**
 * The view state of creating a group channel: StatusOption.FIRST (started), Done (with the created
 * channel) or StatusOption.SECOND (ended without a channel).
 */
abstract class ApplicationComponent
