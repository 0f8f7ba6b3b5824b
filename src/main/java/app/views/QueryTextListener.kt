package app.views

import androidx.appcompat.widget.SearchView

/**
 * A SearchView query listener whose callbacks return nothing (the search screens' listeners); both
 * events count as handled.
 */
interface QueryTextListener : SearchView.OnQueryTextListener {
    fun onQueryTextChanged(query: String?)

    fun onQueryTextSubmitted(query: String?)

    override fun onQueryTextChange(newText: String?): Boolean {
        onQueryTextChanged(newText)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        onQueryTextSubmitted(query)
        return true
    }
}
