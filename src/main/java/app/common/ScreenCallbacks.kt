package app.common

/** The contact details screen's callbacks holder (built with kind 3); the screen reads nothing else of it. */
class ScreenCallbacks(val kind: Int)
