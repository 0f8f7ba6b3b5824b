/*
 * Shows the widget's bookmarks as rows. submitList replaces the list and rebinds everything.
 * onBindViewHolder resolves each bookmark's url against the stored domain, picks a label and
 * initial from the title or the url, and opens the resolved url on tap.
 */
package app.home.homepages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BookmarkWidgetItemBinding
import com.quaranix.messenger.android.io.persistence.data.Bookmark
import app.core.UrlUtils
import core.absoluteUrl
import app.content.actions.DeepLinkRouter
import app.db.migration.SharedPrefsStorage
import java.util.Locale

/**
 * Adapter for the bookmark list.
 */
class BookmarkAdapter(
	private val urlNavigator: DeepLinkRouter,
	private val sharedPrefsStorage: SharedPrefsStorage,
) : RecyclerView.Adapter<BookmarkViewHolder>() {

	private val bookmarks = mutableListOf<Bookmark>()

	override fun getItemCount(): Int = bookmarks.size

	/** The widget's bookmarks, shown in their order (the bookmarks widget hands them over on each bind). */
	fun submitList(newItems: List<Bookmark>) {
		bookmarks.clear()
		bookmarks.addAll(newItems)
		notifyDataSetChanged()
	}

	override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
		holder.apply {
			val bookmark = bookmarks[position]
			// A relative url is made absolute against the stored domain; the same result is used
			// for the icon check and the click.
			val url = bookmark.url.absoluteUrl(sharedPrefsStorage.domain)
			// An empty title counts as missing, so the url is shown instead.
			val title = bookmark.title?.takeIf { it.isNotEmpty() }
			title?.let {
				binding.subtitleText.text = it
				// Example: title "news" gives subtitle "news" and initial "N".
				binding.titleText.text = it.first().toString().uppercase(Locale.ROOT)
			} ?: run {
				binding.subtitleText.text = bookmark.url
				// Example: with no title and url "/foo", the subtitle is "/foo" and the initial is
				// "/"; an empty url gives an empty initial.
				binding.titleText.text = bookmark.url.firstOrNull()?.toString()?.uppercase(Locale.ROOT) ?: ""
			}
			// The icon is visible only when hasDomain reports false for the resolved url against
			// the stored domain.
			binding.iconImage.isVisible = !UrlUtils.hasDomain(url, sharedPrefsStorage.domain)
			itemView.setOnClickListener {
				urlNavigator.openDeepLink(url)
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkViewHolder {
		val binding = BookmarkWidgetItemBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false,
		)
		return BookmarkViewHolder(binding, urlNavigator, sharedPrefsStorage)
	}
}
