/*
 * Function object that binds a root view to the toolbar layout's generated binding, imported under
 * an alias.
 */
package channel.attachments

import android.view.View
import app.databinding.DetailScreenToolbarBinding as ViewDetailScreenToolbarBinding

object ToolbarBindingFunction : Function1<View, ViewDetailScreenToolbarBinding> {

    override fun invoke(rootView: View) = ViewDetailScreenToolbarBinding.bind(rootView)
}
