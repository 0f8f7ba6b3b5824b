/*
 * Function object that binds an existing fragment view to its generated timeline binding.
 */
package app.timeline2

import android.view.View
import app.databinding.FragmentTimelineBinding

internal object TimelineBinder : (View) -> FragmentTimelineBinding {
  override fun invoke(view: View): FragmentTimelineBinding {
    return FragmentTimelineBinding.bind(view)
  }
}
