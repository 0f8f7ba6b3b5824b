package app.callback

import androidx.lifecycle.LifecycleOwner
import app.bookmark.BookmarkBase
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.core.BindableViewHolderAdapter

/**
 * Shared base for contact lists, typed to ContactItemWrapper rows.
 */
abstract class BaseContactsAdapter(diffCallback: BookmarkBase, lifecycleOwner: LifecycleOwner) :
  BindableViewHolderAdapter<ListItem, ContactViewHolder>(diffCallback, lifecycleOwner)
