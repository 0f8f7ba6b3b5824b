/*
 * Binds one CommunityItem row into a data-binding layout. bind fills in the avatar or its initials
 * fallback, the name, a pluralized member count, a visibility label and the button captions. It
 * then shows or hides the action buttons according to membershipStatus and whether the community
 * is public. Caption sources are looked up once per holder and reassigned on every bind, and
 * executePendingBindings applies all changes before the row is laid out.
 */
package app.communities.ui

import android.view.View.GONE
import android.view.View.VISIBLE
import app.api.TranslationsRepository
import app.databinding.ItemCommunityBinding
import app.notifications.BaseViewHolder
import app.ui.state.ListItem
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import image.loader.ContactImageLoader
import java.text.NumberFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.util.dp

class CommunityViewHolder(
    private val binding: ItemCommunityBinding,
    private val imageLoader: ContactImageLoader,
    localType: CommunityLocalType,
    private val translationsRepository: TranslationsRepository
) : BaseViewHolder(binding.root) {

    @JvmField
    var item: CommunityItem? = null

    /**
     * Groups digits for the default locale, e.g. 12345 becomes "12,345" in an English locale.
     */
    private val numberFormat = NumberFormat.getIntegerInstance()

    init {
        binding.root.resources
    }

    /**
     * Fetched once when the holder is created; a recycled holder reuses these sources instead of
     * asking the repository again.
     */
    private val joinButtonText = translationsRepository.observeTranslation(R.string.community_join_button)
    private val requestToJoinText = translationsRepository.observeTranslation(R.string.community_request_to_join_button)
    private val rejectText = translationsRepository.observeTranslation(R.string.shared_reject)
    private val acceptText = translationsRepository.observeTranslation(R.string.shared_accept)
    private val memberText = translationsRepository.observeTranslation(R.string.community_member_button)
    private val cancelRequestText = translationsRepository.observeTranslation(R.string.community_cancel_request_button)

    override fun bind(item: ListItem?) {
        // A null item clears the field and skips binding, leaving the old views; a non-null item
        // that is not a CommunityItem throws ClassCastException.
        this.item = item as CommunityItem?
        item?.community?.let { community ->
            community.imageUrls?.avatar.let { avatarUrl ->
                val initials = community.displayNameInitials

                binding.apply {
                    if (!avatarUrl.isNullOrBlank()) {
                        communityImageReplacementInitial.invisible()
                        communityImageView.visible()

                        // The image is center-cropped with 5dp rounded corners; the placeholder
                        // shows while loading and the error icon if loading fails.
                        imageLoader.loadPerson(avatarUrl)
                            .transform(CenterCrop(), RoundedCorners(5.dp))
                            .placeholder(R.drawable.ic_image_place_holder)
                            .error(R.drawable.ic_error_outline)
                            .into(communityImageView)
                    } else {
                        communityImageView.invisible()
                        communityImageReplacementInitial.apply {
                            visible()
                            text = initials
                        }
                    }
                }
            }

            with(binding) {
                likeCountText.text = community.displayName
                // memberCount picks the plural form and the formatted count is the format
                // argument, e.g. 1500 picks the plural form with "1,500".
                joinedState = translationsRepository.getPluralLiveData(
                    R.plurals.community_members_count, community.memberCount, numberFormat.format(community.memberCount)
                )
                likedState = requestToJoinText
                bookmarkedState = rejectText
                mutedState = acceptText
                followingState = memberText
                pinnedState = cancelRequestText
                memberCountState = joinButtonText

                // Public communities hide the comment count and date; other communities show both.
                val areCommentsAndDateHidden = community.communityIsPublic
                commentCountText.visibility = if (areCommentsAndDateHidden) GONE else VISIBLE
                dateText.visibility = if (areCommentsAndDateHidden) GONE else VISIBLE

                // Exact, case-sensitive match: only "PRIVATE" gets the private label, and any
                // other value gets the protected label.
                val publicity = if (community.visibility == "PRIVATE") {
                    translationsRepository.observeTranslation(R.string.shared_private)
                } else {
                    translationsRepository.observeTranslation(R.string.shared_protected)
                }
                unreadCountState = publicity

                // Each branch sets all six buttons, so a matched status leaves none of the
                // previous row's button states. NONE shows only menuButton when public and only
                // likeButton otherwise; INVITED only menuButton; REQUESTED pinButton and
                // joinButton; APPROVED and ADMIN only leaveButton.
                when (community.membershipStatus) {
                    MembershipStatus.NONE -> {
                        if (community.communityIsPublic) {
                            leaveButton.visibility = GONE
                            pinButton.visibility = GONE
                            joinButton.visibility = GONE

                            menuButton.visibility = VISIBLE

                            shareButton.visibility = GONE
                            likeButton.visibility = GONE
                        } else {
                            leaveButton.visibility = GONE
                            pinButton.visibility = GONE
                            joinButton.visibility = GONE

                            menuButton.visibility = GONE

                            shareButton.visibility = GONE
                            likeButton.visibility = VISIBLE
                        }
                    }

                    MembershipStatus.INVITED -> {
                        leaveButton.visibility = GONE
                        pinButton.visibility = GONE
                        joinButton.visibility = GONE

                        // An invitation's Join accepts it (menuButton: the list's onOpen).
                        menuButton.visibility = VISIBLE

                        shareButton.visibility = GONE
                        likeButton.visibility = VISIBLE
                        // This later assignment wins, so likeButton ends hidden for invitations.
                        likeButton.visibility = GONE
                    }

                    MembershipStatus.REQUESTED -> {
                        leaveButton.visibility = GONE
                        pinButton.visibility = VISIBLE
                        joinButton.visibility = VISIBLE

                        menuButton.visibility = GONE

                        shareButton.visibility = GONE
                        likeButton.visibility = GONE
                    }

                    MembershipStatus.APPROVED,
                    MembershipStatus.ADMIN -> {
                        leaveButton.visibility = VISIBLE
                        pinButton.visibility = GONE
                        joinButton.visibility = GONE

                        menuButton.visibility = GONE

                        shareButton.visibility = GONE
                        likeButton.visibility = GONE
                    }
                }
            }

            // Applies the new binding variables now rather than on the next frame, so the row is
            // measured with this item's data.
            binding.executePendingBindings()
        }
    }
}
