/*
 * Applies one kind of update to the contact details screen, chosen by the action code fixed at
 * construction: a new cover URL, an edit-mode flag, a full Contact, or a follow LoadState. Each
 * instance is a one-argument function, so it can be passed wherever a value callback is expected.
 * It reads and writes state held on ContactDetailsActivity, such as profileUser, the image loader,
 * the view model and the menu items. A repeated contact bind or follow-state update swaps out the
 * offset listener or label observer it added before, instead of adding another.
 */
package contactdetails

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.content.Contact
import app.databinding.ActivityContactDetailsBinding
import app.ui.common.Binder2
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity

/**
 * action picks the branch in invoke: 0 is a cover URL, 1 is the edit flag, 2 is a Contact, and any
 * other value is a follow LoadState.
 */
class ActivityActionHandler(
    private val activity: ContactDetailsActivity,
    private val binding: ActivityContactDetailsBinding,
    private val action: Int
) : Function1<Any?, Unit> {

    /**
     * Defaults action to 3, which falls through to the follow-state branch.
     */
    constructor(binding: ActivityContactDetailsBinding, activity: ContactDetailsActivity) :
        this(activity, binding, 3)

    /**
     * Kept so that the next contact bind can detach the listener this instance added earlier.
     */
    private var offsetListener: ToolbarOffsetListener? = null
    /**
     * The LiveData that labelObserver is registered on; it stays null until the first follow-state
     * update.
     */
    private var labelData: LiveData<*>? = null
    /**
     * A null label clears the text instead of showing the string "null".
     */
    private val labelObserver = Observer<Any?> { binding.editTextValue.text = it?.toString() }

    override operator fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // Reloads the header with a copy of profileUser whose cover is the new value;
                // profileUser itself keeps its old cover.
                activity.imageLoader.loadContactImage(
                    activity.profileUser.copy(cover = value as String?),
                    binding.headerImage,
                    binding.divider
                )
            }

            1 -> {
                val visible = value as Boolean?
                activity.feedsTabFragment?.let { tabFragment ->
                    val refreshEnabled = visible != true
                    // The refresh flag is only written when the feeds tab has more than one tab;
                    // with a single tab it keeps its previous value.
                    if (tabFragment.feedsFragment.tabsAdapter().tabs.size > 1) {
                        tabFragment.feedsFragment.feedsViewModel.refreshEnabled.value = refreshEnabled
                    }
                }

                // Both views need the flag to be exactly true and the manage permission; a null
                // flag hides them.
                binding.actionsFrame.isVisible = visible == true && activity.viewModel.hasManagePermission
                binding.avatarImage.isVisible = visible == true && activity.viewModel.hasManagePermission

                // Both menu items use action_color while updateScheduled is true and white
                // otherwise; the two if blocks are written in opposite order but give the same
                // mapping.
                if (activity.updateScheduled) {
                    activity.bindMenuItemAction(
                        R.color.action_color, activity.editSaveMenuItem
                    )
                } else {
                    activity.bindMenuItemAction(
                        R.color.white, activity.editSaveMenuItem
                    )
                }
                if (activity.updateScheduled.not()) {
                    activity.bindMenuItemAction(
                        R.color.white, activity.reportUserMenuItem
                    )
                } else {
                    activity.bindMenuItemAction(
                        R.color.action_color, activity.reportUserMenuItem
                    )
                }
            }

            2 -> {
                // A null value becomes Contact.EMPTY, so the bind below always has a non-null
                // profileUser.
                val contact = value as Contact? ?: Contact.EMPTY
                activity.profileUser = contact
                // Re-attach the pending items observer
                activity.chatSyncer.pendingChannelsState.removeObserver(activity.pendingItems)
                // Removing before observing leaves pendingItems registered once on this activity,
                // however many times a contact is bound.
                activity.chatSyncer.pendingChannelsState.observe(activity, activity.pendingItems)

                val toolbar = binding.collapsingToolbar

                // A single space is used as the title rather than the contact's name; the name is
                // written to menuText below.
                toolbar.title = " "
                val font =
                    ResourcesCompat.getFont(toolbar.context, R.font.semibold)
                toolbar.setCollapsedTitleTypeface(font)
                toolbar.setExpandedTitleTypeface(font)
                //Bind Contact details
                binding.menuText.text = Binder2.buildDisplayName(activity.profileUser)
                binding.timeText.text = activity.profileUser.jobTitle
                binding.moreText.isVisible = activity.profileUser.externalWorkspaceMember

                val avatarContact = activity.profileUser
                activity.imageLoader.bindContact(
                    avatarContact,
                    activity.binding.avatarInclude.avatarImage,
                    activity.binding.avatarInclude.avatarInitials
                )
                //Caching
                if (avatarContact.active) {
                    // Images are cached under the contact id only for active contacts, with the
                    // tag "AVATAR" or "COVER" keeping the two apart.
                    activity.imageLoader.cacheImage(avatarContact.avatar, avatarContact.id, "AVATAR")
                }
                val coverContact = activity.profileUser
                activity.imageLoader.loadContactImage(
                    coverContact, activity.binding.headerImage, activity.binding.divider
                )
                if (coverContact.active) {
                    activity.imageLoader.cacheImage(coverContact.cover, coverContact.id, "COVER")
                }

                //Toolbar setup
                offsetListener?.let { binding.appBar.removeOnOffsetChangedListener(it) }
                offsetListener = ToolbarOffsetListener(
                    binding,
                    activity
                )
                binding.appBar.addOnOffsetChangedListener(offsetListener)
                // Each bind of action 2 replaces the offset listener added by the previous bind.
                activity.setSupportActionBar(binding.toolbar)
                binding.toolbar.setNavigationOnClickListener {
                    activity.onBackPressed()
                }
                // Tags are hidden when the shown contact is the signed-in user.
                binding.tagsLayout.isGone = activity.profileUser.id == activity.sharedPrefs.userId

                val mobile = activity.profileUser.mobile
                val phone = activity.profileUser.phone
                // Example: with a blank mobile, a phone of "123" and field settings that contain
                // "phone", the row shows; a non-empty phoneNumbers list shows it whatever the
                // settings hold.
                binding.phoneText.isVisible =
                    (!mobile.isNullOrBlank() &&
                        activity.viewModel.sharedPrefsStorage.getContactFieldSettings().contains("mobile")) ||
                        (!phone.isNullOrBlank() &&
                            activity.viewModel.sharedPrefsStorage.getContactFieldSettings().contains("phone")) ||
                        activity.viewModel.phoneNumbers.size > 0

                val chatContact = activity.profileUser
                // The subtitle needs all three conditions: the contact is not blocked, is not an
                // external workspace member, and the global permissions include USE_MESSAGING.
                binding.subtitleText.isVisible =
                    !activity.viewModel.blockedContacts.isBlocked(chatContact.id) &&
                        !chatContact.externalWorkspaceMember &&
                        activity.viewModel.sharedPrefsStorage.globalPermissions.contains("USE_MESSAGING")

                binding.nameText.isVisible =
                    activity.viewModel.sharedPrefsStorage.backendHost == "mobilereview.example"

                binding.emailText.isVisible = activity.profileUser.email.isNullOrBlank().not()
                // Copies the activity's current follow visibility, so that a rebind does not undo
                // the follow-state branch.
                binding.editTextValue.visibility = activity.followVisibility
            }

            else -> {
                val state = value as LoadState?
                when (state) {
                    // Any state not matched below, including null, leaves the button's look
                    // unchanged and only updates its label.
                    LoadState.FOLLOWING -> {
                        binding.editTextValue.apply {
                            visibility = activity.followVisibility
                            setTextColor(ContextCompat.getColor(context, R.color.action_color))
                            setCompoundDrawablesWithIntrinsicBounds(
                                0, R.drawable.ic_check_circle, 0, 0
                            )
                        }
                    }

                    LoadState.NOT_FOLLOWING -> {
                        binding.editTextValue.apply {
                            visibility = activity.followVisibility
                            setTextColor(ContextCompat.getColor(context, R.color.main_text_color))
                            setCompoundDrawablesWithIntrinsicBounds(
                                0, R.drawable.ic_plus_follow, 0, 0
                            )
                        }
                    }

                    LoadState.FETCHING_FOLLOWING -> {
                        // The follow button is hidden while a follow request is in flight.
                        binding.editTextValue.visibility = View.GONE
                    }

                    LoadState.FETCHING_UNFOLLOWING -> {
                        binding.editTextValue.visibility = View.GONE
                    }

                    else -> {}
                }

                // A null state is treated as not following.
                val label = if (state == LoadState.FOLLOWING) {
                    // Only FOLLOWING shows the unfollow label; every other state, the fetching
                    // ones included, shows the follow label.
                    activity.viewModel.getLiveString(R.string.contact_unfollow_button)
                } else {
                    activity.viewModel.getLiveString(R.string.contact_follow_button)
                }
                // Each state change moves the single label observer to the latest label.
                labelData?.removeObserver(labelObserver)
                labelData = label
                label.observe(activity, labelObserver)
            }
        }
    }
}
