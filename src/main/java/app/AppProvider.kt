package app

import appcontext.ApplicationContext

/** Provides the application context holder. */
fun interface AppProvider {
    fun get(): ApplicationContext
}
