/*
 * Shows a community's info page and keeps it in step with the view model. Each emission of the
 * community sets the join button, then builds an HTML description from the featured knob,
 * description, url and tags and renders it as markdown. The same pass shows or hides rows for
 * member count, publication count, place, privacy and closed state. Links tapped in the
 * description are opened by the activity. When the community is joined, the join button opens the
 * leave sheet; otherwise it asks the host to join.
 */
package app.communities.ui

import allapps.AppClickDispatcher
import allapps.HiltFragmentBase
import android.content.Context
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.communities.CommunityInfoViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import java.text.NumberFormat

class CommunityInfoFragment : HiltFragmentBase(R.layout.fragment_community_info, 6) {

    /**
     * Scoped to this fragment, so it survives configuration changes but ends with the fragment.
     */
    val viewModel: CommunityInfoViewModel by viewModels()
    val binding by viewBinding(CommunityInfoBinder)
    val numberFormat: NumberFormat

    init {
        // Locale-aware integer formatting groups digits, so 12345 shows as 12,345 in an English
        // locale.
        numberFormat = NumberFormat.getIntegerInstance()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CommunityActionListener) {
            val listener = context as CommunityActionListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets LiveData in the layout's binding expressions update while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        // Taps on links inside the description are passed to the activity to open.
        binding.descriptionView.textConverter.addObserver(object : StringConverter.StringConverterObserver {
            override fun onSpanUrlClicked(url: String?): Boolean {
                activity?.openUrl(url)
                return true
            }
        })
        // Tied to the view lifecycle, so observation stops when the view is destroyed and starts
        // again on a new view.
        viewModel.community.observe(viewLifecycleOwner) { community ->
            binding.joinButton.isChecked = community?.communityIsJoined == true
            // A null community counts as not joined, which gives the unchecked button and the join
            // label.
            binding.joinButton.setTextAndRefreshLayout(onOff(community?.communityIsJoined == true, R.string.community_joined, R.string.community_join))
            // Joined: the leave sheet (AppClickDispatcher kind 8); else the host joins (CommunityActionListener.onOpen).
            binding.joinButton.setOnClickListener(if (community?.communityIsJoined == true) AppClickDispatcher(8, this, community)
                else View.OnClickListener { community?.let { (activity as? CommunityActionListener)?.onOpen(it) } })

            community?.let {
                // Example: featured Hi, description Body, url u and tags a and b give
                // <b>Hi</b><p>Body<p>u<p>#a #b.
                val builder = StringBuilder()
                val featured = it.getStringKnob(KnobKey.featured)
                if (featured != null) {
                    builder.append("<b>").append(featured).append("</b><p>")
                }

                val description = it.description
                builder.append(description.safe())

                if (it.url != null) {
                    builder.append("<p>").append(it.url)
                }

                val tags = it.tagList
                if (!tags.isNullOrEmpty()) {
                    builder.append("<p>#").append(tags.joinToString(" #"))
                }

                // Links are added only for a community with a non-empty community id.
                if (!it.communityId.isNullOrEmpty()) {
                    Linkify.addLinks(binding.descriptionView, SocialLinkify(activity as Context), communitiesScheme)
                    ViewGroupHelper.setAutoLinkMask(binding.descriptionView, Linkify.PHONE_NUMBERS)
                }

                binding.descriptionView.setHtmlMarkdown(builder.toString())

                // Members show only for a public community with at least one member; 1500 reads
                // 1,500.
                if (it.communityIsPublic == true && it.members > 0) {
                    binding.joinedCountLL.isVisible = true
                    binding.joinedCount.text = numberFormat.format(it.members)
                } else {
                    binding.joinedCountLL.isGone = true
                }

                val updatesNumberText = it.getStringKnob(KnobKey.articles)
                // Shares that do not parse as an integer count as 0.
                val updatesCount = it.shares?.toIntOrNull() ?: 0

                // With no articles knob, the numeric share count shows when it is positive.
                // Otherwise the knob text shows, and the row is gone only when that knob is
                // missing. Example: a null knob and 0 shares hide the row.
                if (updatesNumberText == null && updatesCount > 0) {
                    binding.publicationCountLL.isVisible = true
                    binding.publicationCount.text = numberFormat.format(updatesCount)
                } else {
                    binding.publicationCountLL.setGoneVisibility(updatesNumberText == null)
                    binding.publicationCount.text = updatesNumberText
                }

                val place = it.getStringKnob(KnobKey.place)
                binding.placeText.text = place.safe()
                binding.placeLL.setGoneVisibility(place == null)

                val privacy = it.getStringKnob(KnobKey.communityPrivacy)
                // The privacy row is gone when getPrivacyString yields no text for the knob.
                val displayText = getPrivacyString(privacy, resources)
                binding.privacyText.text = displayText
                binding.privacyLL.setGoneVisibility(displayText == null)

                // This is the last step. Without a closed knob, the closed row keeps its current
                // state; otherwise it is hidden unless the community is closed.
                val closed = it.getBooleanKnob(KnobKey.communityClosed) ?: return@let
                binding.closedLL.setHiddenVisibility(!closed)
            }
        }
    }
}
