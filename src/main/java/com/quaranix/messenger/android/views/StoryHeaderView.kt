/*
 * Renders a story's header, made up of the author avatar, the title, a creation-time subtitle and
 * an audience line that can open a recipients dialog. bind takes a timeline item, stores it and
 * its callback, fills the subtitle and avatar, sets sender click listeners and then calls
 * bindAudience. setContent does the same for a saved bookmark without the listeners. bindAudience
 * reduces the story's segments to either one ALL segment or its DIRECT, GROUP and PAGE segments.
 * It then picks a label, builds a combined list for the dialog and decides whether the count text
 * and the dialog apply.
 */
package com.quaranix.messenger.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.SegmentsItemResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.persistence.data.SavedBookMarkItem
import app.content.Contact
import app.content.TimelineItem
import app.databinding.ViewStoryHeaderBinding
import extensions.formatDateTime
import app.content.actions.FeatureManager
import image.loader.ContactImageLoader
import app.onboard.ActionClickListener
import sharetarget.ui.SelectTargetFragment
import app.db.migration.SharedPrefsStorage
import app.timeline2.TimelineItemCallbacks
import app.timeline2.TimelinePostActionListener
import app.api.TranslationsRepository
import app.util3.ContextActivities.Companion.requireHostActivity
import app.views.BaseRelativeLayout
import app.views.SenderClickListener

/**
 * imageLoader and translationRepository must be assigned before bind, setContent or bindAudience
 * run, since those read them.
 */
class StoryHeaderView(
    context: Context, attrs: AttributeSet?
) : BaseRelativeLayout(context, attrs, 0, 0, 2) {
    /**
     * Although lazy, the init block touches it, so the layout is inflated and attached during
     * construction.
     */
    val binding by lazy {
        ViewStoryHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    lateinit var featureManager: FeatureManager

    lateinit var imageLoader: ContactImageLoader

    lateinit var translationRepository: TranslationsRepository

    lateinit var sharedPrefStorage: SharedPrefsStorage

    /**
     * Only bind sets this; setContent leaves the last bound item in place.
     */
    var currentItem: TimelineItem? = null

    var callback: TimelineItemCallbacks? = null

    init {
        binding.avatarIcon.setOnClickListener(ActionClickListener(20, context, this))
    }

    /**
     * Binds the title and the story audience; the audience views open the recipients dialog on click.
     */
    fun bindAudience(title: String?, target: StoryTargetItemResponse?) {
        val segment: StoryTargetItemResponse? = target
        val hasSegments = segment?.segments
        val isVisible = hasSegments?.isNotEmpty()
        // VISIBLE only when the target has a non-empty segment list; this value later drives the
        // status icon and the audience label.
        val visibility = if (isVisible == true) View.VISIBLE else View.GONE

        binding.titleView.text = title


        val allSegments = ArrayList<SegmentsItemResponse>()
        val memberOf = target?.memberOf.orEmpty()

        if (target != null) {
            // An "ALL" segment wins: only the first one is kept and every other segment is
            // dropped.
            val allTarget = segment?.segments?.filterTo(
                destination = ArrayList(), predicate = { it.type == "ALL" })
            if (allTarget != null && allTarget.isNotEmpty()) {
                allSegments.add(allTarget.first())
            } else {
                // Otherwise, types containing DIRECT, GROUP or PAGE are kept, and a type
                // containing more than one of these words is added once per match.
                segment?.segments?.forEach { itermSeg ->
                    if (itermSeg.type.contains("DIRECT")) {
                        allSegments.add(itermSeg)
                    }
                    if (itermSeg.type.contains("GROUP")) {
                        allSegments.add(itermSeg)
                    }
                    if (itermSeg.type.contains("PAGE")) {
                        allSegments.add(itermSeg)
                    }
                }
            }
        }

        if (allSegments.size > 1) {
            // Sorting on the type string puts ALL, then DIRECT, then GROUP, then PAGE.
            allSegments.sortBy { it.type }
        }

        if (!allSegments.isNullOrEmpty()) {
            binding.statusIcon.visibility = visibility
            binding.timeView.visibility = visibility
            // The label is the first non-DIRECT segment whose id is in memberOf, or else the first
            // DIRECT name; an ALL segment whose id is not in memberOf leaves it null.
            binding.timeView.text = allSegments.filter {
                it.type != "DIRECT"
            }.filter {
                memberOf.contains(it.id)
            }.firstOrNull()?.name ?: allSegments.firstOrNull { it.type == "DIRECT" }?.name

            val directModels = mutableListOf<SegmentsItemResponse>()
            val groupModels = mutableListOf<SegmentsItemResponse>()
            val pageModels = mutableListOf<SegmentsItemResponse>()
            // Types are matched exactly here, so a type that only contains one of the words stays
            // in allSegments but lands in none of these lists.
            for (item in allSegments) {
                when (item.type) {
                    "DIRECT" -> directModels.add(item)
                    "GROUP" -> groupModels.add(item)
                    "PAGE" -> pageModels.add(item)
                }
            }

            val combineAudienceList = mutableListOf<SegmentsItemResponse>()

            // Example: three DIRECT segments give the first of them plus a built DIRECT entry with
            // an empty id whose name is the plural text for 2 others.
            if (directModels.count() > 1) {
                combineAudienceList.add(directModels.first())
                val othersCount = directModels.count() - 1
                val othersText = binding.root.context.resources.getQuantityString(
                    R.plurals.stories_target_audience_others, othersCount, othersCount
                )
                combineAudienceList.add(SegmentsItemResponse("", "DIRECT", othersText))
            } else if (directModels.isNotEmpty()) {
                combineAudienceList.add(directModels.first())
            }

            // Groups and pages enter the dialog list only when their id is in memberOf, in
            // memberOf's order, once per matching id.
            if (target?.memberOf != null) {
                memberOf.forEach { memberOfId ->
                    groupModels.forEach { groupModel ->
                        if (memberOfId == groupModel.id) combineAudienceList.add(groupModel)
                    }
                    pageModels.forEach { pagesModel ->
                        if (memberOfId == pagesModel.id) combineAudienceList.add(pagesModel)
                    }
                }
            }

            val groupCount =
                combineAudienceList.filter { it.type == "GROUP" && memberOf.contains(it.id) }
            val directCount = combineAudienceList.filter { it.type == "DIRECT" }

            val pageCount = combineAudienceList.filter { it.type == "PAGE" && memberOf.contains(it.id) }
            // This needs more than one member group or more than one member page; the dialog
            // additionally needs a DIRECT entry in the combined list.
            val showGroupAndPageReason = groupCount.count() > 1 || pageCount.count() > 1
            val allSegmentsData = allSegments.filter { it.type == "ALL" }
            // With an ALL segment the index is 0 and the count view is hidden; otherwise the view
            // is hidden only when the combined list holds exactly one entry.
            val index = if (allSegmentsData.isEmpty()) combineAudienceList.count() - 1 else 0
            val showAndOtherReason = showGroupAndPageReason && directCount.isNotEmpty()
            // Example: one direct segment plus two member groups shows the "and others" string,
            // while three direct segments and no groups show the plural for 2.
            binding.countView.text = if (showGroupAndPageReason) {
                translationRepository.getString(R.string.stories_target_audience_and_others)
            } else if (directModels.count() > 1) {
                translationRepository.observeString(
                    R.plurals.stories_target_audience_others, directModels.count() - 1
                ).value
            } else {
                ""
            }
            binding.countView.visibility = if (index == 0) View.GONE else View.VISIBLE

            // This replaces the sender listener that bind put on timeView, and the label and the
            // count open the same dialog.
            binding.timeView.setOnClickListener {
                var currentDialogItem: TimelineItem? = null
                currentDialogItem = currentItem

                // The target passed to bindAudience is used, so this works for bind and setContent.
                target?.let { timelineStoryTarget ->
                    showRecipientsDialog(
                        combineAudienceList,
                        showAndOtherReason
                    )
                }
            }
            binding.countView.setOnClickListener {
                var currentDialogItem: TimelineItem? = null
                currentDialogItem = currentItem
                target?.let { timelineStoryTarget ->
                    showRecipientsDialog(
                        combineAudienceList,
                        showAndOtherReason
                    )
                }

            }

        } else {
            // With no segments the audience views are hidden and the count click is cleared, but
            // timeView keeps any listener it already had, such as bind's sender listener.
            binding.statusIcon.visibility = View.GONE
            binding.timeView.visibility = View.GONE
            binding.timeView.text = null
            binding.countView.text = ""
            binding.countView.visibility = View.GONE
            binding.countView.setOnClickListener(null)
        }

        // Runs on every call, whether or not there are segments.
        binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.badgeIcon.visibility = View.GONE
    }

    /* Adds the fragment that lists the story's target segments */
    fun showRecipientsDialog(allSegments: List<SegmentsItemResponse>, showAndOtherReason: Boolean) {
        // Without the reason flag a click does nothing.
        if (showAndOtherReason) {

            // With no host activity nothing is added; the fragment is added with no container and
            // a null tag.
            context.requireHostActivity()?.let {
                context.applicationContext
                it.supportFragmentManager.beginTransaction()
                    .add(SelectTargetFragment(allSegments), null)
                    .commit()
            }
        }
    }

    private fun loadAuthorAvatar(author: SenderItemResponse, userType: Boolean) {
        // Non-user authors go through bindImage with URL, initials and color; user authors go
        // through a Contact built with an empty id.
        if (!userType) imageLoader.bindImage(
            author.imageUrls.avatar,
            author.displayNameInitials,
            author.color,
            binding.avatarView.avatarImage,
            binding.avatarView.avatarInitials
        )
        else imageLoader.bindContact(Contact(
            id = "",
            displayNameInitials = author.displayNameInitials.toString(),
            color = author.color,
            avatar = author.imageUrls.avatar
        ), binding.avatarView.avatarImage, binding.avatarView.avatarInitials)
    }

    fun bind(
        item: TimelineItem, callback: TimelineItemCallbacks, onClickSender: TimelinePostActionListener
    ) {
        this.callback = callback
        // Stored as the most recently bound item.
        currentItem = item

        // The subtitle is the formatted creation time, plus a separator and the translated edited
        // label when editedAt is set.
        val createdText = formatDateTime(item.created, this.resources)
        val editedSubtitle = if (item.data?.editedAt != null) {
            " ∙ ${translationRepository.getString(R.string.shared_edited)}"
        } else {
            ""
        }
        binding.subtitleView.text = createdText + editedSubtitle

        item.author.run {
            loadAuthorAvatar(this, this.typeName == "user")
        }

        // bindAudience runs after this and may replace the time view's listener, so this order
        // decides which click handler remains.
        binding.titleView.setOnClickListener(SenderClickListener(item, onClickSender, 0))
        binding.timeView.setOnClickListener(SenderClickListener(item, onClickSender, 1))

        // The author's display name becomes the title.
        bindAudience(item.author.displayName, item.storyTarget)
    }

    fun setContent(item: SavedBookMarkItem) {
        // A null created leaves the subtitle empty.
        binding.subtitleView.text = item.created?.let { formatDateTime(it, resources) }
        item.author.run {
            loadAuthorAvatar(this,this.typeName == "user")
            // No sender listeners are set here, but clicks on the audience label and count still
            // open the dialog when it applies.
            bindAudience(this.displayName, item.storyTarget)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
