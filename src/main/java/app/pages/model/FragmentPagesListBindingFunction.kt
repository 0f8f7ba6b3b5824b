/*
 * Binds an already inflated root View to FragmentPagesListBinding, exposed as a plain function.
 */
package app.pages.model

import android.view.View
import app.databinding.FragmentPagesListBinding

object FragmentPagesListBindingFunction : (View) -> FragmentPagesListBinding {
    override fun invoke(p0: View): FragmentPagesListBinding = FragmentPagesListBinding.bind(p0)
}
