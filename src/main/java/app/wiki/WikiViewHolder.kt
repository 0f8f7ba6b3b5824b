/*
 * Holds one wiki article row binding together with its adapter and click callback. The binding's
 * root is the item view.
 */
package app.wiki

import androidx.recyclerview.widget.RecyclerView
import app.databinding.WikiArticleItemBinding2 as WikiArticleItemBinding

class WikiViewHolder(val adapter: WikiArticleAdapter, val binding: WikiArticleItemBinding, val onClickWiki: ArticleCallback) : RecyclerView.ViewHolder(binding.root)
