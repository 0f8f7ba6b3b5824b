/*
 * Turns an inflated view into its ActivityOtherAppsBinding, as a function.
 */
package allapps

import android.view.View
import app.databinding.ActivityOtherAppsBinding

class OtherAppsBinder : ( View) -> ActivityOtherAppsBinding {
    override fun invoke(view: View): ActivityOtherAppsBinding = ActivityOtherAppsBinding.bind(view)
}
