/*
 * Gives an iterator over a ViewGroup's direct children, or null for any view that is not a
 * ViewGroup.
 */
package app.util2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

object ViewChildren : Function1<View, Iterator<View>?> {
    override fun invoke(p1: View): Iterator<View>? =
        (p1 as? ViewGroup)?.let { it.children.iterator() }
}
