package app.ui

import android.content.Context
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.quaranix.geiger.engage.android.R

/** The single-channel picker's toolbar items (CreateChannelContactsFragment): done, shown as an icon; a tap runs [onClick]. */
fun Menu.addDoneMenuItem(context: Context, onClick: () -> Unit): MenuItem =
    add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.contacts_menu_done).apply {
        icon = ContextCompat.getDrawable(context, R.drawable.ic_button_check)
        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        setOnMenuItemClickListener { onClick(); true }
    }

/** Clears the search; a tap runs [onClick]. */
fun Menu.addClearMenuItem(onClick: () -> Unit): MenuItem =
    add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.contacts_menu_clear).apply {
        setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        setOnMenuItemClickListener { onClick(); true }
    }
