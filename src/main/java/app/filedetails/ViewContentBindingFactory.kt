/*
 * Wraps the file details content binding's static bind call as a function that maps an inflated
 * content root view to its binding object.
 */
package app.filedetails

import android.view.View
import app.databinding.FileDetailsContentBinding as ActivityFileDetailsViewContentBinding

public object ViewContentBindingFactory : Function1<View, ActivityFileDetailsViewContentBinding> {
   public override fun invoke(view: View): ActivityFileDetailsViewContentBinding {
      return ActivityFileDetailsViewContentBinding.bind(view);
   }
}
