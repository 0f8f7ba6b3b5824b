/*
 * Shows wiki articles from a paged list, one title row each, and hands the click callback to every
 * holder.
 */
package app.wiki

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SubWikiArticleItemBinding
import app.views.ViewUtils
import allapps.AppClickDispatcher
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

/**
 * The shared DIFF_CALLBACK is cast to an item callback for WikiArticle so paged list updates can
 * be diffed.
 */
class WikiArticleAdapter2(val onClickWiki: ArticleCallback) : PagedListAdapter<WikiArticle, WikiBindingHolder>(DIFF_CALLBACK as DiffUtil.ItemCallback<WikiArticle>) {

	override fun onBindViewHolder(holder: WikiBindingHolder, i: Int) {
		val article = getItem(i)
		// getItem returns null for a placeholder that hasn't loaded yet; such a row gets no
		// listener and no title.
		if (article != null) {
			val p5 = holder.binding
			val root = p5.root
			ViewUtils.setClickListener(AppClickDispatcher(1, holder, article), root)
			p5.articleTitleView.text = article.title
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, i: Int): WikiBindingHolder {
		// Inflated without attaching, because RecyclerView adds the row itself.
		val p5 = SubWikiArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return WikiBindingHolder(p5, onClickWiki)
	}

	companion object {
		val DIFF_CALLBACK = WikiDiffCallback(0)
	}
}
