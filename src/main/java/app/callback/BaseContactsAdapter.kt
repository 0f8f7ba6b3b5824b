package app.callback

import androidx.lifecycle.LifecycleOwner
import app.bookmark.BookmarkBase
import app.content.ContactItemWrapper
import app.core.BindableViewHolderAdapter

/**
 * Shared base for contact lists, typed to ContactItemWrapper rows.
 */
abstract class BaseContactsAdapter(diffCallback: BookmarkBase, lifecycleOwner: LifecycleOwner) :
  BindableViewHolderAdapter<ContactItemWrapper>(diffCallback, lifecycleOwner)
