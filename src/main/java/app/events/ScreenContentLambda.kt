/*
 * Stores the arguments of one of two composables and calls the chosen one with the Composer it is
 * given. The private kind code, set only through the public constructors, tells invoke how to cast
 * the shared fields back to their types.
 */
package app.events

import androidx.compose.runtime.Composer
import app.components.ListSection
import app.content.LaunchpadCategory
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import java.io.Serializable

// Re-invokes the captured composable with its arguments when its scope recomposes
class ScreenContentLambda private constructor(
    private val kind: Int,
    private val payload: Serializable,
    private val onCancel: () -> Unit,
    private val items: Any,
    private val onConfirm: () -> Unit,
    private val callback: Any,
    private val flags: Int
) : (Composer, Int) -> Unit {

    /**
     * Kind 1: payload holds the category, items the composable content and callback the view
     * model.
     */
    constructor(
        category: LaunchpadCategory,
        onCancel: () -> Unit,
        content: (Composer, Int) -> Unit,
        onConfirm: () -> Unit,
        viewModel: LaunchpadViewModel,
        flags: Int
    ) : this(1, category, onCancel, content, onConfirm, viewModel, flags)

    /**
     * Kind 0: payload holds the text, items the list and callback the one-argument lambda.
     */
    constructor(
        text: String,
        items: List<*>,
        onCancel: () -> Unit,
        onConfirm: () -> Unit,
        callback: (Any?) -> Unit,
        flags: Int
    ) : this(0, text, onCancel, items, onConfirm, callback, flags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {

        // In both branches p2 is ignored, and the stored flags go to the call with their lowest
        // bit set.
        when (kind) {
            0 -> ListSection.render(
                payload as String, items as List<*>, onCancel, onConfirm, callback as (Any?) -> Unit, p1, c2.s_2.n(flags or 1)
            )

            else -> kotlin.jvm.internal.u_2.e(
                payload as LaunchpadCategory,
                onCancel,
                items as (Composer, Int) -> Unit,
                onConfirm,
                callback as LaunchpadViewModel,
                p1,
                c2.s_2.n(flags or 1)
            )
        }

    }
}
