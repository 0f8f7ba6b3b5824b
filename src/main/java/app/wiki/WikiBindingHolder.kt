/*
 * Holds a sub-article item binding and its click callback, with the binding's rootView as the row
 * view.
 */
package app.wiki

import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder
import app.databinding.SubWikiArticleItemBinding

class WikiBindingHolder(
    val binding: SubWikiArticleItemBinding,
    val onClickWiki: ArticleCallback,
) : RecyclerViewHolder(binding.rootView)
