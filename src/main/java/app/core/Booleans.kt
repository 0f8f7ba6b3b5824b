package app.core

/**
 * A missing flag counts as false.
 */
fun Boolean?.orFalse(): Boolean = this ?: false
