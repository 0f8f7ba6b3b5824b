/*
 * Binds an already inflated document activity view to its generated binding class, for code
 * expecting a View-to-binding function.
 */
package app.documents

import android.view.View
import app.databinding.ActivityDocumentBinding as ActivityDocumentAppBinding

object DocumentAppBindingFunction : Function1<View, ActivityDocumentAppBinding> {
    override fun invoke(view: View): ActivityDocumentAppBinding = ActivityDocumentAppBinding.bind(view)
}
