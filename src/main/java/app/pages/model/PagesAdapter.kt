package app.pages.model

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.api.TranslationsRepository
import app.databinding.PageItemBinding
import image.loader.ContactImageLoader

/** PageListFragment's list: one PageViewHolder row per stored page (PageItem, as the view model maps the page store's rows), actions going to the fragment (PageActionClickListener casts the holder's callback to it). */
class PagesAdapter(private val fragment: PageListFragment) : PagedListAdapter<Any, PageViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding = PageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        val component = fragment.listAdapter.component.appComponent
        return PageViewHolder(
            binding,
            component.contactImageLoaderProvider.get() as ContactImageLoader,
            fragment,
            component.translationsRepositoryProvider.get() as TranslationsRepository
        )
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) = holder.bind(getItem(position) as PageItem?)

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as PageItem).page.id == (newItem as PageItem).page.id
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
