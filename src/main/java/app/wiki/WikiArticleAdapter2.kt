package app.wiki

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SubWikiArticleItemBinding
import app.views.ViewUtils
import allapps.AppClickDispatcher
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

class WikiArticleAdapter2(val onClickWiki: ArticleCallback) : x8.u4_2<WikiArticle, WikiBindingHolder>(DIFF_CALLBACK) {

	/**
	 * When the item at i is null, nothing is bound, and the row keeps the title and click listener
	 * from its last use.
	 */
	override fun o(holder: WikiBindingHolder, i: Int) {
		val article = M.b(i) as WikiArticle?
		if (article != null) {
			val p5 = holder.binding
			val root = p5.root
			ViewUtils.setClickListener(AppClickDispatcher(1, holder, article), root)
			p5.articleTitleView.text = article.title
		}
	}

	override fun p(parent: RecyclerView, i: Int): WikiBindingHolder {
		// attachToParent is false because RecyclerView adds the row view itself.
		val p5 = SubWikiArticleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return WikiBindingHolder(p5, onClickWiki)
	}

	companion object {
		val DIFF_CALLBACK = WikiDiffCallback(0)
	}
}
