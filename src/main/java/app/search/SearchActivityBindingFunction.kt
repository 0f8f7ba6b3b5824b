/*
 * Exposes ActivitySearchBinding.bind as a View-to-binding function object for code that takes such
 * a function.
 */
package app.search

import android.view.View
import app.databinding.ActivitySearchBinding

object SearchActivityBindingFunction : (View) -> ActivitySearchBinding {
    override fun invoke(p0: View): ActivitySearchBinding {
        return ActivitySearchBinding.bind(p0)
    }
}
