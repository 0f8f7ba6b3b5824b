/*
 * Wraps the detail screen toolbar binding's static bind call as a function that maps an inflated
 * toolbar view to its binding.
 */
package app.filedetails

import android.view.View
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding

public object ToolbarBindingFactory : Function1<View, ViewDetailScreenToolbarBinding> {
   public override fun invoke(view: View): ViewDetailScreenToolbarBinding {
      return ViewDetailScreenToolbarBinding.bind(view);
   }
}
