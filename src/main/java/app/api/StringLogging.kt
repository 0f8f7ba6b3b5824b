package app.api

import app.logging.Logger

/** Logs this text at error level (the analytics repository's trace lines). */
internal fun String.e() = Logger.e(this)
