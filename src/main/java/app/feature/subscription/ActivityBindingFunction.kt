/*
 * Binds an already inflated view to the subscription detail binding, as a function object that a
 * binding delegate can take.
 */
package app.feature.subscription

import android.view.View
import app.databinding.PageSubscriptionDetailBinding as ActivityPageSubscriptionDetailBinding
import kotlin.jvm.functions.Function1

object ActivityBindingFunction : Function1<View, ActivityPageSubscriptionDetailBinding> {
    override fun invoke(view: View): ActivityPageSubscriptionDetailBinding {
        return ActivityPageSubscriptionDetailBinding.bind(view)
    }
}
