/*
 * Shows one page row by filling a PageItemBinding with data from a PageItem. bind picks between
 * avatar and initials, and sets the subscriber count text. It styles the follow button from the
 * page's auto-subscribe and subscribed flags, then shows or hides the cover. The follow button
 * gets a PageActionClickListener that toggles the subscription.
 */
package app.pages.model

import android.view.View
import androidx.core.content.ContextCompat
import app.api.TranslationsRepository
import app.util.dp
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quaranix.geiger.engage.android.R
import app.databinding.PageItemBinding
import image.loader.ContactImageLoader
import java.text.NumberFormat

class PageViewHolder(
    private val binding: PageItemBinding,
    private val imageLoader: ContactImageLoader,
    val onActionClickPage: PageCallback,
    private val translationsRepository: TranslationsRepository,
) :
    ContactViewHolder(binding.root) {

    /**
     * Last bound item; the adapter's click handler reads it to know which page was tapped.
     */
    var item: PageItem? = null
    /**
     * Formats subscriber counts with grouping for the default locale, so 1500 shows as "1,500" in
     * a US locale.
     */
    private val numberFormat: NumberFormat = NumberFormat.getIntegerInstance()

    @Suppress("NestedBlockDepth")
    override fun bind(item: ListItem?) {
        // A null item is stored as null and leaves the views as they were.
        val item = item as PageItem?
        this.item = item
        item?.page?.let {
            val thumbUrl = it.imageUrls?.avatar
            val displayNameInitials = it.displayNameInitials
            binding.apply {
                val preview = pageImageView
                val label = pageImageReplacementInitial
                // An avatar hides the initials; without one the initials are shown and the image
                // view is hidden.
                if (!thumbUrl.isNullOrBlank()) {
                    label.visibility = View.INVISIBLE
                    preview.visibility = View.VISIBLE
                    // The avatar is center-cropped and given 5 dp rounded corners, showing a
                    // placeholder while loading and an error icon on failure.
                    imageLoader.loadPerson(thumbUrl)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                rowView.context.dp(5)
                            )
                        )
                        .placeholder(R.drawable.ic_image_place_holder)
                        .error(R.drawable.ic_error_outline)
                        .into(preview)
                } else {
                    preview.visibility = View.INVISIBLE
                    label.visibility = View.VISIBLE
                    label.text = displayNameInitials
                }
                pageDescription.text = it.name
                // A missing subscriber count shows as 0.
                val subs = it.userSubscriptionsCount?.toInt() ?: 0
                // The plural form is chosen from the raw count, while the displayed number is the
                // formatted string.
                pageViewModel = translationsRepository.getPluralLiveData(
                    R.plurals.page_subscribers_count,
                    subs,
                    numberFormat.format(subs)
                )
                // Auto-subscribed pages get a pin icon and a disabled button, so taps don't reach
                // any listener set on an earlier bind.
                if (it.autoSubscribe) {
                    pageFollowButton.icon =
                        ContextCompat.getDrawable(rowView.context, R.drawable.ic_pin_alt)
                    liveData = translationsRepository.observeTranslation(
                        R.string.page_auto_subscribed_button
                    )
                    pageFollowButton.isEnabled = false
                } else if (it.subscribed) {
                    pageFollowButton.icon =
                        ContextCompat.getDrawable(rowView.context, R.drawable.ic_button_check)
                    liveData = translationsRepository.observeTranslation(
                        R.string.page_unsubscribe_button
                    )
                    pageFollowButton.isEnabled = true
                    pageFollowButton.setOnClickListener(
                        PageActionClickListener(
                            this@PageViewHolder,
                            it,
                            SUBSCRIBE_PAGE
                        )
                    )
                } else if (!it.subscribed) {
                    pageFollowButton.icon = null
                    liveData = translationsRepository.observeTranslation(
                        R.string.page_subscribe_button
                    )
                    pageFollowButton.isEnabled = true
                    pageFollowButton.setOnClickListener(
                        PageActionClickListener(
                            this@PageViewHolder,
                            it,
                            UNSUBSCRIBE_PAGE
                        )
                    )
                }

                val coverUrl = it.imageUrls?.cover
                // Cover visibility is set on every bind, so a recycled row never keeps another
                // page's cover.
                if (!coverUrl.isNullOrBlank()) {
                    binding.pageCover.visibility = View.VISIBLE
                    imageLoader.loadPerson("${it.imageUrls?.cover}")
                        .into(this.pageCover)
                } else {
                    // GONE frees the cover's space, whereas the avatar and initials above use
                    // INVISIBLE and keep theirs.
                    binding.pageCover.visibility = View.GONE
                }
                // Applies pending binding changes now, so a recycled row shows the new page right
                // away instead of on the next frame.
                executePendingBindings()
            }
        }
    }

    companion object {
        /**
         * This constant is public so PageActionClickListener can compare its state against it.
         */
        const val SUBSCRIBE_PAGE = 0
        private const val UNSUBSCRIBE_PAGE = 1
    }
}
