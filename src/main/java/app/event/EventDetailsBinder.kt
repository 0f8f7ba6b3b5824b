/*
 * Wraps ActivityEventDetailsBinding.bind as a reusable (View) -> binding function object.
 */
package app.event

import android.view.View
import app.databinding.ActivityEventDetailsBinding

object EventDetailsBinder : (View) -> ActivityEventDetailsBinding {
    override fun invoke(p1: View) = ActivityEventDetailsBinding.bind(p1)
}
