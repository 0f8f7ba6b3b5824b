/*
 * Wraps DetailScreenToolbarBinding.bind, imported under the ViewDetailScreenToolbarBinding alias,
 * as a function object that turns a View into that binding.
 */
package app.timeline.options

import android.view.View
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding

/**
 * Binds a view to a ViewDetailScreenToolbarBinding
 */
public object ViewDetailScreenToolbarBindingFunction : (View) -> ViewDetailScreenToolbarBinding {
    override fun invoke(view: View): ViewDetailScreenToolbarBinding = ViewDetailScreenToolbarBinding.bind(view)
}
