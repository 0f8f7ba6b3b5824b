package app.timeline2

/**
 * The screen that the create row's file button acts for. ComposerClickListener opens the file
 * picker through it and reports the picker as opened to its view model.
 */
interface GlobalSearchQueryCoroutine
