/*
 * Holds one bookmark row's binding plus the router and prefs storage handed over by
 * BookmarkAdapter, which does all the binding work.
 */
package app.home.homepages

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BookmarkWidgetItemBinding
import app.content.actions.DeepLinkRouter
import app.db.migration.SharedPrefsStorage

/**
 * ViewHolder for the bookmark list.
 */
class BookmarkViewHolder(
	val binding: BookmarkWidgetItemBinding,
	val urlNavigator: DeepLinkRouter,
	val sharedPrefsStorage: SharedPrefsStorage,
) : RecyclerView.ViewHolder(binding.root) {

	companion object {
		const val DEFAULT_FLAGS = 0
	}
}
