/*
 * Wraps ActivityGroupNameBinding.bind as a reusable function object that turns a View into its
 * generated binding.
 */
package app.timeline.options

import android.view.View
import app.databinding.ActivityGroupNameBinding

/**
 * Binds a view to an ActivityGroupNameBinding
 */
public object ActivityGroupNameBindingFunction : (View) -> ActivityGroupNameBinding {
    override fun invoke(view: View): ActivityGroupNameBinding = ActivityGroupNameBinding.bind(view)
}
