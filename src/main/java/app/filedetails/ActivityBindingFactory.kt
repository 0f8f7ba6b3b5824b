/*
 * Wraps the file details activity binding's static bind call as a function from a root view to
 * that binding.
 */
package app.filedetails

import android.view.View
import app.databinding.FileDetailsBinding as ActivityFileDetailsBinding

public object ActivityBindingFactory : Function1<View, ActivityFileDetailsBinding> {
   public override fun invoke(view: View): ActivityFileDetailsBinding {
      return ActivityFileDetailsBinding.bind(view);
   }
}
