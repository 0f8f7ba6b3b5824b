/*
 * Binds the documents fragment's root view to its generated binding; the fragment's viewBinding
 * delegate uses it.
 */
package app.documents

import android.view.View
import app.databinding.FragmentDocumentsAppBinding

object FragmentDocumentsAppBindingFunction : Function1<View, FragmentDocumentsAppBinding> {
    override fun invoke(view: View): FragmentDocumentsAppBinding = FragmentDocumentsAppBinding.bind(view)
}
