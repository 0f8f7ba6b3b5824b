/*
 * Binds one like row by setting the sender name, picking a reaction icon and wiring the row's
 * click. The icon comes first from a fixed table; when the reactions feature is on, it can come
 * next from the stored social reactions' unicode fallbacks. User senders are resolved to a contact
 * on the adapter's coroutine scope, and a generation counter drops results that arrive after the
 * holder was rebound.
 */
package app.binding

import app.content.actions.FeatureManager
import app.databinding.UserReactionItemBinding
import app.db.migration.SharedPrefsStorage
import app.social.ReactionIcons
import app.timeline2.TimelinePostActionListener
import app.ui.state.ContactViewHolder
import app.ui.state.ListItem
import app.contacts3.ClickDispatcher
import com.quaranix.geiger.engage.android.R
import image.loader.ContactImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LikeViewHolder(@JvmField val binding: UserReactionItemBinding,
                     @JvmField val imageLoader: ContactImageLoader,
                     private val reactionsAdapter: LikesAdapter,
                     val onClickSender: TimelinePostActionListener,
                    private val sharedPrefsStorage: SharedPrefsStorage,
                    private val featureManager: FeatureManager) : ContactViewHolder(binding.root) {

    /**
     * Raised on every bind; an async lookup captures it and acts only if the value still matches
     * when the lookup finishes.
     */
    private var bindGeneration = 0

    override fun bind(model: ListItem?) {
        model?.let {
            val like = (model as ChannelItemViewModel).like
            bindGeneration++

            binding.reactionLabel.text = like.senderDisplayName

            // Reset first so a recycled holder never shows the previous sender's avatar while this
            // one loads.
            binding.userAvatar.avatarImage.setImageResource(R.drawable.ic_person_placeholder)

            val reactionType = like.reactionType.orEmpty()

            // Check if we have a predefined icon for this reaction type
            val predefinedIcon = ReactionIcons.iconFor(reactionType)
                ?: if (!featureManager.isReactionsEnabled()) {
                    // With reactions off, an unknown type falls back to the filled like icon; with
                    // them on, null sends the type to the stored reactions lookup.
                    R.drawable.ic_like_filled
                } else {
                    null
                }

            if (predefinedIcon != null) {
                // Use predefined icon
                binding.reactionIcon.setImageResource(predefinedIcon)
            } else {
                // Otherwise look the reaction up among the stored social reactions
                val socialReactions = sharedPrefsStorage.socialReactions
                if (!socialReactions.isNullOrEmpty()) {
                    // Find the matching reaction by type
                    val matchingReaction = sharedPrefsStorage.socialReactions?.find {
                        it.reactionType == like.reactionType
                    }

                    // The match is by exact reaction type; no match, no fallback or no drawable
                    // all clear the icon, so nothing stale stays on a recycled view.
                    val fallbackUnicode = matchingReaction?.fallbackUnicode
                    if (fallbackUnicode != null) {
                        // Render the reaction's unicode fallback
                        val emojiDrawable = ReactionIcons.emojiDrawable(binding.reactionIcon.context, fallbackUnicode)
                        if (emojiDrawable != null) {
                            binding.reactionIcon.setImageDrawable(emojiDrawable)
                        } else {
                            binding.reactionIcon.setImageDrawable(null)
                        }
                    } else {
                        binding.reactionIcon.setImageDrawable(null)
                    }
                } else {
                    binding.reactionIcon.setImageDrawable(null)
                }
            }

            if (like.senderType == "user") {
                // Cleared until the contact lookup finishes, so the recycled row keeps no click
                // target from its previous item.
                itemView.setOnClickListener(null)
                val generation = bindGeneration
                reactionsAdapter.launch {
                    val contact = reactionsAdapter.reactionsViewModel.likesRepository.contactsDatabase.contactDao()
                        .getContactById(model.like.senderId)
                    if (contact != null) {
                        withContext(Dispatchers.Main) {
                            // For example, the holder is bound to like A (generation 4), then
                            // rebound to B (5) before A's contact loads: 4 != 5, so A's result is
                            // dropped.
                            if (generation == bindGeneration) {
                                (SetupClickCoroutine(this@LikeViewHolder, contact, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                            }
                        }
                    }
                }
            } else {
                // Non-user senders get their click and avatar right away from the like's own data.
                itemView.setOnClickListener(ClickDispatcher(25,this,model))

                imageLoader.bindImage(
                    like.imageUrls.avatar,
                    like.senderInitials,
                    like.senderColor,
                    binding.userAvatar.avatarImage,
                    binding.userAvatar.avatarInitials
                )
            }
        }
    }
}
