/*
 * Gives EventInfoFragment's viewBinding delegate the EventInfoBinding.bind call for its root view.
 */
package app.event

import android.view.View
import app.databinding.EventInfoBinding as FragmentEventInfoBinding

object EventInfoBinder : (View) -> FragmentEventInfoBinding {
    override fun invoke(p1: View) = FragmentEventInfoBinding.bind(p1)
}
