/*
 * Function object that binds a root view to the attachments screen's generated binding class.
 */
package channel.attachments

import android.view.View
import app.databinding.ActivityChannelAttachmentsBinding

object ActivityBindingFunction : Function1<View, ActivityChannelAttachmentsBinding> {

    override fun invoke(rootView: View) = ActivityChannelAttachmentsBinding.bind(rootView)
}
