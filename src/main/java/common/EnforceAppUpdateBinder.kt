/*
 * Wraps the generated binding's bind call as a function from a root view to its binding.
 */
package common

import android.view.View
import app.databinding.ActivityEnforceAppUpdateBinding

object EnforceAppUpdateBinder : (View) -> ActivityEnforceAppUpdateBinding {
    override fun invoke(p1: View): ActivityEnforceAppUpdateBinding = ActivityEnforceAppUpdateBinding.bind(p1)
}
