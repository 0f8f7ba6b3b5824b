/*
 * Wraps FragmentPasswordBinding.bind as a one-argument function object, so code that expects a
 * View-to-binding function can share the single INSTANCE.
 */
package app.biometric

import android.view.View
import app.databinding.FragmentPasswordBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class PasswordBindingFunction : FunctionReferenceImpl(
    1,
    FragmentPasswordBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentPasswordBinding;",
    0,
), Function1<View, FragmentPasswordBinding> {
    /**
     * Holds no state, so one shared instance serves every view.
     */
    override fun invoke(view: View): FragmentPasswordBinding {
        return FragmentPasswordBinding.bind(view)
    }

    companion object {
        @JvmField
        val INSTANCE = PasswordBindingFunction()
    }
}
