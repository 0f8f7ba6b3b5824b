/*
 * Reacts to bottom-sheet state changes in one of three ways, chosen by kind. With 0, it hides the
 * keyboard of a WikiDetailFragment's comments input when the sheet starts being dragged. With 1,
 * it cancels a BottomSheetDialog once the sheet is hidden, and with any other value it dismisses a
 * BottomSheetDialogFragment once hidden. target is cast to the type that kind expects, so the two
 * arguments must agree or the cast throws.
 */
package app.wiki

import android.view.View
import util.KeyboardUtils
import app.views.ViewUtils
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class SheetStateListener(
    private val target: Any,
    private val kind: Int
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) { }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (kind) {
            0 -> if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                val frag = target as WikiDetailFragment
                if (KeyboardUtils.isKeyboardVisible(frag.activity)) {
                    val commentsFragment = frag.childFragmentManager.findFragmentById(R.id.commentsFragment) as CommentsFragment
                    ViewUtils.hideKeyboard(commentsFragment.binding.inputBox)
                    // Runs WikiDetailRunnable with code 2 on the input box's queue 200 ms after
                    // the keyboard hide is requested.
                    commentsFragment.binding.inputBox.postDelayed(WikiDetailRunnable(frag, 2), 200L)
                }
            }
            1 -> if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                (target as BottomSheetDialog).cancel()
            }
            else -> if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                val fragment = target as BottomSheetDialogFragment
                fragment.dismiss()
            }
        }
    }
}
