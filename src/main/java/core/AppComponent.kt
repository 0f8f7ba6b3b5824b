package core

import app.AppProvider
import appcontext.ApplicationContext

/** Holds the process-wide application context provider; the Application sets it at start. */
object AppComponent {
    @JvmStatic
    var provider: AppProvider = ApplicationContext
}
