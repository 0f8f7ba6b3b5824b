/*
 * Supplies HomeNotificationsBinding.bind as a plain function object for the fragment's
 * view-binding delegate.
 */
package app.notifications

import android.view.View
import app.databinding.HomeNotificationsBinding

object HomeNotificationsBindingFunction : (View) -> HomeNotificationsBinding {

    final override fun invoke(p0: View) = HomeNotificationsBinding.bind(p0)
}
