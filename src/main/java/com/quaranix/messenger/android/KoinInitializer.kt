/*
 * Starts Koin once per process from a ContentProvider, whose onCreate the platform runs before
 * Application.onCreate. It builds nested declarations, starts a global Koin application under a
 * lock, applies the declarations and creates eager instances. All data methods are inert.
 */
package com.quaranix.messenger.android

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinApplicationAlreadyStartedException
import setup.DeclarationWrapper
import unnamed.SwitchedFunction

class KoinInitializer : ContentProvider() {

    override fun onCreate(): Boolean {
        val appDeclaration = SwitchedFunction(this, 2)
        val wrappedDeclaration = DeclarationWrapper(2, appDeclaration)
        val startDeclaration = DeclarationWrapper(3, wrappedDeclaration)
        // Koin may only be started once per process
        synchronized(GlobalContext) {
            val koinApp = KoinApplication.init()
            // The check runs inside the lock, so a second start throws instead of replacing the
            // running application.
            if (GlobalContext.getOrNull() != null) {
                throw KoinApplicationAlreadyStartedException("A Koin Application has already been started")
            }
            // The app is registered globally before the declarations are applied.
            GlobalContext.startKoin(koinApp)
            startDeclaration.invoke(koinApp)
            // Eager instances can be created only after the declarations have been loaded into the
            // app.
            koinApp.koin.createEagerInstances()
        }
        return true
    }

    /**
     * The data methods return 0 or null, so the provider serves no content.
     */
    override fun delete(p0: Uri, p1: String?, p2: Array<out String>?): Int = 0

    override fun update(p0: Uri, p1: ContentValues?, p2: String?, p3: Array<out String>?): Int = 0

    override fun query(p0: Uri, p1: Array<out String>?, p2: String?, p3: Array<out String>?, p4: String?): Cursor? = null

    override fun getType(p0: Uri): String? = null

    override fun insert(p0: Uri, p1: ContentValues?): Uri? = null

}
