/*
 * Binds the inflated info fragment view to its binding class, as a function object for the
 * viewBinding delegate.
 */
package app.feature.subscription

import android.view.View
import app.databinding.PageInfoBinding2 as PageInfoFragmentBinding
import kotlin.jvm.functions.Function1

object PageInfoBindingFunction : Function1<View, PageInfoFragmentBinding> {
    override fun invoke(view: View): PageInfoFragmentBinding {
        return PageInfoFragmentBinding.bind(view)
    }
}
