package app.model

/** Marker for the state objects that a screen renders (translations, widget entries, report forms). */
interface UiModel
