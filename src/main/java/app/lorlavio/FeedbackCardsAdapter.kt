package app.lorlavio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.dp
import androidx.recyclerview.widget.RecyclerView.Adapter as a1_2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as y1_2
import com.bumptech.glide.RequestBuilder
import app.databinding.FeedbackCardItemBinding
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity
import com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker
import image.loader.ContactImageLoader
import java.util.Locale
import com.bumptech.glide.load.resource.bitmap.CenterInside as i_2
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as z_2

class FeedbackCardsAdapter(private val imageLoader: ContactImageLoader,
                           private val cacheDir: String,
                           feedbackCardClickListener: FeedbackCultureCardsActivity) : a1_2<y1_2>() {

    private val feedbackCardClickListener: FeedbackCardClickListener = feedbackCardClickListener

    /**
     * One card per culture image, built once when the adapter is created, so the list stays fixed
     * afterwards.
     */
    private val cards = LorlaVioWorker.cultureCardImages.map {
        // For example "team.jpg" becomes the title "Team"; Locale.US keeps the capitalisation the
        // same on every device.
        val title = it.removeSuffix(".jpg").capitalize(Locale.US)
        FeedbackCard(title, it)
    }

    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: y1_2, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FeedbackCardViewHolder.
        holder as FeedbackCardViewHolder
        val card = cards[position]
        // The file is expected in the cache directory, where the worker downloads it before any
        // reminder is shown.
        val imagePath = "${holder.cacheDir}/${card.imageFileName}"
        (holder.imageLoader.loadFile(imagePath)
                .transform(i_2(), z_2(holder.binding.root.context.dp(16))) as RequestBuilder<*>).into(holder.binding.cardImageView)
        // The listener also gets the image view, together with the card.
        holder.binding.root.setOnClickListener { holder.feedbackCardClickListener.itemClicked(card, holder.binding.cardImageView) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): y1_2 {
        val binding = FeedbackCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedbackCardViewHolder(binding, imageLoader, cacheDir, feedbackCardClickListener)
    }
}
