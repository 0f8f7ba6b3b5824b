/*
 * Exposes the view binding's bind call as a plain View-to-binding function object.
 */
package app.timeline.details

import android.view.View
import app.databinding.SharedPostDetailsBinding

object SharedPostBinder : Function1<View, SharedPostDetailsBinding> {
    override fun invoke(view: View): SharedPostDetailsBinding {
        return SharedPostDetailsBinding.bind(view)
    }
}
