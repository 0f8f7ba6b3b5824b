package app.communities.ui

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.widget.decor.GridSpacingDecoration
import com.google.android.material.snackbar.Snackbar

/** What the communities list reports (its view model's events): the community was not found, or the user lacks permission (with the message to show). */
sealed class CommunityEvent {
    object NotFound : CommunityEvent()
    class NoPermission(val message: LiveData<String>) : CommunityEvent()
}

/** A community the user no longer belongs to, raised on the tracker's communitiesChanged. */
class CommunityRemoved(val communityId: String)

/** A dimension of the fragment's resources, in pixels. */
class Dimension(val pixels: Int) {
    /** Spacing of this size above and below each row. */
    fun provide() = GridSpacingDecoration(pixels, 0, false)
}

fun Fragment.dimension(@DimenRes id: Int) = Dimension(resources.getDimensionPixelSize(id))

fun Fragment.intValue(@ColorRes id: Int) = ContextCompat.getColor(requireContext(), id)

/** Shows a text to the user on the fragment's view. */
class Messenger(private val fragment: Fragment) {
    fun post(text: String) = Snackbar.make(fragment.requireView(), text, Snackbar.LENGTH_LONG).show()
}

val Fragment.messenger get() = Messenger(this)
