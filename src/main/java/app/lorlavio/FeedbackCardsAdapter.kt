/*
 * Shows the culture card images as a RecyclerView list. The cards are built once from
 * LorlaVioWorker.cultureCardImages. Each bind loads that card's image from cacheDir into a
 * FeedbackCardViewHolder and wires the row tap to the click listener.
 */
package app.lorlavio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.dp
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.RequestBuilder
import app.databinding.FeedbackCardItemBinding
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity
import com.quaranix.messenger.android.feature.lorlavio.LorlaVioWorker
import image.loader.ContactImageLoader
import java.util.Locale
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class FeedbackCardsAdapter(private val imageLoader: ContactImageLoader,
                           private val cacheDir: String,
                           feedbackCardClickListener: FeedbackCultureCardsActivity) : Adapter<ViewHolder>() {

    /**
     * The activity is kept as its FeedbackCardClickListener type, which is all the holders need
     * from it.
     */
    private val feedbackCardClickListener: FeedbackCardClickListener = feedbackCardClickListener

    /**
     * Built once at construction, so later changes to cultureCardImages are not shown. For
     * example, "teamwork.jpg" gives the title "Teamwork" and keeps "teamwork.jpg" as the file
     * name.
     */
    private val cards = LorlaVioWorker.cultureCardImages.map {
        val title = it.removeSuffix(".jpg").capitalize(Locale.US)
        FeedbackCard(title, it)
    }

    override fun getItemCount() = cards.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates FeedbackCardViewHolder.
        holder as FeedbackCardViewHolder
        val card = cards[position]
        // The image is read from cacheDir joined with the file name, then scaled to fit inside the
        // view and given corners rounded by 16dp in pixels.
        val imagePath = "${holder.cacheDir}/${card.imageFileName}"
        (holder.imageLoader.loadFile(imagePath)
                .transform(CenterInside(), RoundedCorners(holder.binding.root.context.dp(16))) as RequestBuilder<*>).into(holder.binding.cardImageView)
        // Set again on every bind, so a recycled holder reports the card it now shows, not one
        // bound earlier.
        holder.binding.root.setOnClickListener { holder.feedbackCardClickListener.itemClicked(card, holder.binding.cardImageView) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FeedbackCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedbackCardViewHolder(binding, imageLoader, cacheDir, feedbackCardClickListener)
    }
}
