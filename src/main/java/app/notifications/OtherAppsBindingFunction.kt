/*
 * Function object that turns an existing view into an ActivityOtherAppsBinding by delegating to
 * bind.
 */
package app.notifications

import android.view.View
import app.databinding.ActivityOtherAppsBinding

internal object OtherAppsBindingFunction : (View) -> ActivityOtherAppsBinding by ActivityOtherAppsBinding::bind
