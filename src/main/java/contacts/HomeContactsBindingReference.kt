/*
 * Wraps the generated binding's static bind method as a one-argument function object, so code that
 * takes a (View) -> Any? can build the binding from a root view; INSTANCE is one shared reference.
 */
package contacts

import android.view.View
import app.databinding.HomeContactsFragmentBinding as FragmentHomeContactsBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [FragmentHomeContactsBinding.bind]. */
class HomeContactsBindingReference : FunctionReferenceImpl(
    1,
    FragmentHomeContactsBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/quaranix/messenger/android/databinding/FragmentHomeContactsBinding;",
    0,
), (View) -> Any? {
    /**
     * The return type is narrowed to the concrete binding class, which still satisfies the Any?
     * result of the function type.
     */
    override fun invoke(p0: View): FragmentHomeContactsBinding {
        return FragmentHomeContactsBinding.bind(p0)
    }

    companion object {
        @JvmField
        val INSTANCE = HomeContactsBindingReference()
    }
}
