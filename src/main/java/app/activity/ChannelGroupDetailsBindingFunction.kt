/*
 * Exposes ActivityChannelGroupDetailsBinding.bind as a (View) -> binding function object for
 * binder parameters.
 */
package app.activity

import android.view.View
import app.databinding.ActivityChannelGroupDetailsBinding

object ChannelGroupDetailsBindingFunction :
    (View) -> ActivityChannelGroupDetailsBinding {
    override fun invoke(p1: View): ActivityChannelGroupDetailsBinding =
        ActivityChannelGroupDetailsBinding.bind(p1)
}
