/*
 * Fixes the bindable adapter to contact wrappers and contact view holders, taking its diff
 * callback as a bookmark base that is cast to a DiffUtil item callback during construction.
 */
package app.callback

import androidx.lifecycle.LifecycleOwner
import app.bookmark.BookmarkBase
import app.ui.state.ContactViewHolder
import app.content.ContactItemWrapper
import androidx.recyclerview.widget.DiffUtil
import app.core.BindableViewHolderAdapter

abstract class BaseContactsAdapter(diffCallback: BookmarkBase, lifecycleOwner: LifecycleOwner) :
  BindableViewHolderAdapter<ContactItemWrapper, ContactViewHolder>(diffCallback as DiffUtil.ItemCallback<ContactItemWrapper>, lifecycleOwner)
