/*
 * Holds one culture card row's binding, plus the image loader, cache directory and click listener
 * that FeedbackCardsAdapter reads when it binds the row.
 */
package app.lorlavio

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.FeedbackCardItemBinding
import image.loader.ContactImageLoader

class FeedbackCardViewHolder(binding: FeedbackCardItemBinding,
                             val imageLoader: ContactImageLoader,
                             val cacheDir: String,
                             val feedbackCardClickListener: FeedbackCardClickListener) : ViewHolder(binding.root) {

    val binding: FeedbackCardItemBinding = binding

}
