/*
 * Binds an already inflated photo detail view to its generated view binding.
 */
package app.image

import android.view.View
import app.databinding.ActivityPhotoDetailBinding

object BindingFactory : Function1<View, ActivityPhotoDetailBinding> {

    override fun invoke(view: View): ActivityPhotoDetailBinding {
        return ActivityPhotoDetailBinding.bind(view)
    }
}
