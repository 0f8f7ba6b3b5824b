package app.data

import androidx.paging.PagedList
import app.ui.state.ListItem

/** A page of contacts as the selected-contacts adapter takes it. */
typealias ContactList = PagedList<ListItem>
