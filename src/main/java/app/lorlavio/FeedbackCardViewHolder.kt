package app.lorlavio

import androidx.recyclerview.widget.RecyclerView.ViewHolder as y1_2
import app.databinding.FeedbackCardItemBinding
import image.loader.ContactImageLoader

/**
 * Carries the loader, cache directory and listener so the adapter can bind without holding extra
 * state per row.
 */
class FeedbackCardViewHolder(binding: FeedbackCardItemBinding,
                             val imageLoader: ContactImageLoader,
                             val cacheDir: String,
                             val feedbackCardClickListener: FeedbackCardClickListener) : y1_2(binding.root) {

    val binding: FeedbackCardItemBinding = binding

}
