/*
 * Wraps ActivityAboutBinding.bind as a function object, so code that takes a View-to-binding
 * function can be given it directly.
 */
package about

import android.view.View
import app.databinding.ActivityAboutBinding

object ActivityAboutBindingFunction : (View) -> ActivityAboutBinding {

  override fun invoke(p0: View): ActivityAboutBinding {
    return app.databinding.ActivityAboutBinding.bind(p0)
  }

}
