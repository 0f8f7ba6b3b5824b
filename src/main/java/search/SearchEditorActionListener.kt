/*
 * Handles editor actions from the toolbar's search field. An IME search action hides the keyboard
 * and returns true to consume the event. Other actions return false, so the editor's default
 * handling runs.
 */
package search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.views.ViewUtils
import com.quaranix.messenger.android.ui.custom.search.ToolbarWithSearch

class SearchEditorActionListener(private val toolbar: ToolbarWithSearch) : TextView.OnEditorActionListener {
    private val imeActionId = EditorInfo.IME_FLAG_NO_EXTRACT_UI
    val onSearchAction: ((editor: TextView) -> Unit)? = null

    override fun onEditorAction(editor: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == imeActionId) {
            onSearchAction?.let {
                it.invoke(editor!!)
                return true
            }
        }

        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ViewUtils.hideKeyboard(toolbar.binding.searchEditTextSearch)
            true
        } else {
            false
        }
    }
}
