/*
 * Binds an existing View to ActivityOtherAppsBinding as a function value.
 */
package app.home

import android.view.View
import app.databinding.ActivityOtherAppsBinding

internal object OtherAppsBindingFunction : Function1<View, ActivityOtherAppsBinding> {
    override fun invoke(p0: View) = ActivityOtherAppsBinding.bind(p0)
}
