package app.ui.menu

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.quaranix.geiger.engage.android.R

/**
 * The contact pickers' toolbar menu (ContactSelectionFragment): a search item whose action view is a search field;
 * every change of its text goes to [onQuery].
 */
fun Menu.inflateSearch(context: Context, onQuery: (String) -> Unit): MenuItem =
    add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.contacts_menu_search).apply {
        setIcon(R.drawable.ic_search)
        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        actionView = SearchView(context).apply {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String) = false
                override fun onQueryTextChange(newText: String): Boolean {
                    onQuery(newText)
                    return true
                }
            })
        }
    }

/** The pickers' overflow item; a tap runs [onClick]. */
fun Menu.inflateSecondaryMenu(onClick: () -> Unit): MenuItem =
    add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.contacts_menu_more).apply {
        setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        setOnMenuItemClickListener { onClick(); true }
    }
