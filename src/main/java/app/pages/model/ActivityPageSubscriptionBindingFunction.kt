/*
 * Exposes DetailScreenToolbar-style binding for the subscription activity as a function that binds
 * an already inflated root View to ActivityPageSubscriptionBinding.
 */
package app.pages.model

import android.view.View
import app.databinding.ActivityPageSubscriptionBinding

object ActivityPageSubscriptionBindingFunction : (View) -> ActivityPageSubscriptionBinding {
    override fun invoke(p0: View): ActivityPageSubscriptionBinding =
        ActivityPageSubscriptionBinding.bind(p0)
}
