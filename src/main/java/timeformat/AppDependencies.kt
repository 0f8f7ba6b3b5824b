/*
 * Holds the application and UserColorHelper given at construction; the application is exposed only
 * as a plain Application.
 */
package timeformat

import android.app.Application
import app.core.UserColorHelper
import com.quaranix.messenger.android.CoyoApplication

class AppDependencies(application: CoyoApplication, contactUtils: UserColorHelper) {
    val application: Application
    val contactUtils: UserColorHelper

    init {
        this.application = application
        this.contactUtils = contactUtils
    }
}
