package appcontext

import app.AppProvider

/** The application context holder; as a provider it hands out itself. */
object ApplicationContext : AppProvider {
    override fun get(): ApplicationContext = this
}
