/*
 * Connects animator callbacks to a search toolbar or to a plain callback. The mode picks which
 * event acts and how target is cast. Modes 0 and 1 need a ToolbarWithSearch and mode 2 needs a
 * function with no arguments.
 */
package search

import android.animation.Animator
import android.view.View
import animations.SimpleAnimatorListener
import app.views.ViewUtils
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch

/**
 * Mode 0 hides the search of a [ToolbarWithSearch] when the animation ends,
 * mode 1 shows it when the animation starts,
 * mode 2 runs a callback when the animation ends.
 */
class SearchAnimationListener(private val target: Any, private val mode: Int) : SimpleAnimatorListener() {
    override fun onAnimationStart(animation: Animator) {
        if (mode == 1) {
            val toolbar = target as ToolbarWithSearch
            toolbar.searchState = true
            toolbar.binding.searchEditTextSearch.requestFocus()
            // The searchViewShown callback runs after focus is requested and before the keyboard
            // is shown.
            toolbar.searchViewShown?.invoke(toolbar)
            ViewUtils.showKeyboard(toolbar.binding.searchEditTextSearch)
            toolbar.binding.searchEditTextSearch.imeOptions = toolbar.imeOptions
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                val toolbar = target as ToolbarWithSearch
                toolbar.searchState = false
                // Clearing the text on hide means a reopened search starts empty.
                toolbar.binding.searchEditTextSearch.text = null
                toolbar.binding.searchContainer.visibility = View.GONE
                ViewUtils.hideKeyboard(toolbar.binding.searchEditTextSearch)

                toolbar.searchViewHide?.invoke(toolbar)
            }
            // In mode 1 and in any unknown mode, the end of the animation is ignored.
            2 -> (target as () -> Unit).invoke()
        }
    }
}
