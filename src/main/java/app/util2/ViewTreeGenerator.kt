package app.util2

import android.view.View
import android.view.ViewGroup

/**
 * The sequence body yields the root first. For a ViewGroup, it then yields everything produced by
 * EventDao(root, 1).
 */
fun ViewTreeGenerator(root: View): suspend SequenceScope<View>.() -> Unit = {
    yield(root)
    if (root is ViewGroup) {
        yieldAll(
            EventDao(
                root,
                1
            )
        )
    }
}
