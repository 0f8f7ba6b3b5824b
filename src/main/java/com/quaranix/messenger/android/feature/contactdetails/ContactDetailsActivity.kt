/*
 * Runs a contact profile screen whose state lives in ContactDetailsViewModel: onCreate loads
 * another user's contact in the background, records the screen name, and subscribes observers and
 * click listeners that keep the bound layout in step with the view model's LiveData. Editing is a
 * two-step toggle on one menu item. The first tap sets isEditing and the next tap sets
 * saveRequested, which creates a ContactSubscriber. Picker results and intent data also switch
 * editing on. The own-profile test (slugOrId equals the stored user id or slug) recurs in
 * onCreate, updateEditMenuVisibility and onPrepareOptionsMenu.
 */
package com.quaranix.messenger.android.feature.contactdetails

import allapps.AppKey
import allapps.FunctionObserver
import allapps.GeneratedActivityBase
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.observe.SwitchObserver
import app.common.ScreenCallbacks
import app.content.Contact
import app.core.JsonMapParser
import app.databinding.ActivityContactDetailsBinding
import app.news.FeedMarker
import app.news.FeedsTabFragment
import app.sync.ChatSyncer
import app.translations.TranslationLoader
import app.worker.ResponseUtils
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserActivity
import contactdetails.ActivityActionHandler
import contactdetails.ContactDetailsBindFunction
import contactdetails.ContactDetailsClickListener
import contactdetails.ContactDetailsFragment
import contactdetails.ContactSubscriber
import contactdetails.ContactDetailsObserver
import contactdetails.ImagePickerManager
import contactdetails.InsetsListener
import contactdetails.InsetsPassthroughListener
import contactdetails.loadContactCoroutine
import contactdetails.MenuTitleStyler
import contactdetails.SharedAvatarProvider
import contactdetails.StringCallback
import image.loader.ContactImageLoader
import javax.inject.Inject
import kotlinx.coroutines.launch
import java.net.URI

/**
 * The StringCallback side is onSelected, which receives a phone string and hands a dialable number
 * to intentHandler.
 */
class ContactDetailsActivity : GeneratedActivityBase(R.layout.activity_contact_details, 9), StringCallback, FeedMarker {

    /**
     * Declared with viewModels(), so the instance is scoped to this activity and outlives
     * configuration changes, and all observers registered in onCreate share it.
     */
    val viewModel: ContactDetailsViewModel by viewModels()

    @Inject
    lateinit var chatSyncer: ChatSyncer

    @Inject
    lateinit var imageLoader: ContactImageLoader

    val binding: ActivityContactDetailsBinding by viewBinding(ContactDetailsBindFunction)
    val sharedAvatar by lazy(SharedAvatarProvider(this, 0))
    /**
     * Zero until onCreate sets it to 24dp converted to pixels.
     */
    var avatarSize: Int = 0
    var updateScheduled: Boolean = false
    var topInset: Int = 0

    @Inject
    lateinit var permissionHandler: TranslationLoader

    var feedsTabFragment: FeedsTabFragment? = null
    // The contact observer (SwitchObserver kind 12) keeps the feeds tab under this name.
    var profileFeeds: FeedsTabFragment? by this::feedsTabFragment
    /**
     * Both menu items stay null until onPrepareOptionsMenu captures them, so the safe calls that
     * set visibility do nothing before the menu exists.
     */
    var editSaveMenuItem: MenuItem? = null
    var reportUserMenuItem: MenuItem? = null
    /**
     * Only updateEditMenuVisibility writes this, and onPrepareOptionsMenu shows the edit item only
     * while it is true.
     */
    var isOwnProfile: Boolean = false
    /**
     * Starts as Contact.EMPTY and is read by changedFields, openChat, followVisibility and the
     * report action.
     */
    @JvmField
    var profileUser: Contact = Contact.EMPTY
    val screenCallback = ScreenCallbacks(3)
    val imagePickerManager = ImagePickerManager(this)
    val externalAppLauncher get() = intentHandler
    // Channels still being created (ChatSyncer): the chat entry stays disabled until none is pending.
    val pendingItems = androidx.lifecycle.Observer<Set<String>> { pending -> binding.mobileButton.isEnabled = pending.isEmpty() }

    /** The Info tab's fields (ContactDetailsFragment, by the view model's filter) whose value differs from the contact's: a save sends them. */
    fun changedFields(): Map<String, String> =
        supportFragmentManager.details()?.collectFieldValues()?.let(viewModel::buildFieldValues).orEmpty()
            .filter { (key, value) -> value.orEmpty() != profileUser.getField(key).orEmpty() }.mapValues { it.value.orEmpty() }

    /**
     * Searches depth-first in list order, checking each fragment before recursing into its child
     * manager, and returns the first match. With no match changedFields gets null and yields an
     * empty map. For a match, a field whose value is null counts as an empty string, so it is sent
     * only when the contact holds a non-empty value for it.
     */
    private fun FragmentManager.details(): ContactDetailsFragment? =
        fragments.firstNotNullOfOrNull { it as? ContactDetailsFragment ?: it.childFragmentManager.details() }

    /** The chat button: the contact's single channel, opened with the screen's recreate flag (as the open-channel observer reads it). */
    fun openChat() = host.openChat(profileUser.id, intent.extras?.getBoolean("recreateHomeActivity", true) ?: true)

    /**
     * Lazy, so it is first built when onCreate checks it. A data string that is not a valid URI
     * makes URI.create throw IllegalArgumentException at that point.
     */
    private val intentUri by lazy {
        URI.create(
            intent?.dataString
                ?: ""
        )
    }

    /**
     * Example: on the signed-in user's own profile the result is GONE whatever the permissions. On
     * another profile it is VISIBLE only when globalPermissions contains FOLLOW_USER.
     */
    val followVisibility: Int
        get() = if (
            profileUser.id == sharedPrefs.userId ||
            !viewModel.featureManager.sharedPrefsStorage.globalPermissions.contains("FOLLOW_USER")
        ) View.GONE else View.VISIBLE

    /**
     * Only the "user_profile" key marks the screen as the own profile, and it sets isOwnProfile
     * even when the item stays hidden because canEdit() is false. Any other key clears the flag
     * and hides the item.
     */
    fun updateEditMenuVisibility(appKeyName: AppKey) {
        if (appKeyName.key == "user_profile") {
            // The edit action is only offered on the signed-in user's own profile
            editSaveMenuItem?.isVisible = viewModel.slugOrId.let { slugOrId ->
                val prefs = viewModel.sharedPrefsStorage
                // slugOrId may hold either the user id or the slug, so both are compared. A null
                // never matches.
                slugOrId != null &&
                    (slugOrId == prefs.userId || slugOrId == prefs.rxPreferences.stringPref("slug", "").get())
            } && viewModel.canEdit()
            isOwnProfile = true
        } else {
            isOwnProfile = false
            editSaveMenuItem?.isVisible = false
        }
    }

    /**
     * Subscribes a MenuTitleStyler, with the given colour, to the title LiveData of the matching
     * item. A null item or another id subscribes nothing, and an IndexOutOfBoundsException thrown
     * while subscribing is swallowed, leaving the item unstyled.
     */
    fun bindMenuItemAction(colorRes: Int, item: MenuItem?) {
        try {
            when (item?.itemId) {
                R.id.menuContactEditSave -> viewModel.editMenuTitle.observe(
                    this, FunctionObserver(24, MenuTitleStyler(item, this, colorRes, 0) as (Any?) -> Unit)
                )
                R.id.menuReportUser -> viewModel.reportMenuTitle.observe(
                    this, FunctionObserver(24, MenuTitleStyler(item, this, colorRes, 1) as (Any?) -> Unit)
                )
            }
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    override fun onSelected(phone: String) {
        val handler = intentHandler
        // Keeps only digits and '+', e.g. "+1 (555) 123-4567" becomes "+15551234567".
        val number = Regex("[^0-9+]").replace(phone, "")
        handler.dialPhone(number, resources.getString(R.string.shared_choose_app))
    }

    /**
     * Only RESULT_OK results are handled, and only the encoded path of the returned Uri is kept.
     * Each branch sets isEditing before storing the value, so the value's observer already sees
     * edit mode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                101 -> {
                    data?.data?.encodedPath?.let { contentUrl ->
                        viewModel.isEditing.value = true
                        viewModel.pendingValue.value = contentUrl
                    }
                }
                102 -> {
                    data?.data?.encodedPath?.let { imageUri ->
                        viewModel.isEditing.value = true
                        viewModel.selectedValue.value = imageUri
                    }
                }
            }
        }

    }

    /**
     * While editing, back does not leave the screen and only sets isDirty to true. A false or null
     * editing state falls through to the default handling.
     */
    override fun onBackPressed() {
        if (viewModel.isEditing.value == true) {
            viewModel.isDirty.value = true
        } else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = binding
        val model = viewModel
        val prefs = model.sharedPrefsStorage
        val slugOrId = model.slugOrId
        // Another user's profile has to be loaded first
        if (slugOrId != prefs.userId && slugOrId != prefs.rxPreferences.stringPref("slug", "").get()) {
            // Runs loadContactCoroutine on the view model's dbDispatcher. The test here does not
            // check for null, so a null slugOrId also triggers a load.
            model.launch(model.dbDispatcher) { loadContactCoroutine(model) }
        }
        val userPrefs = model.sharedPrefsStorage
        // Unlike the check above, a null slugOrId is treated as another user, so it is tracked as
        // "User Profile".
        val screenName = if (
            slugOrId != null &&
            (slugOrId == userPrefs.userId || slugOrId == userPrefs.rxPreferences.stringPref("slug", "").get())
        ) "My Profile" else "User Profile"
        model.mixpanelManager.trackScreen(screenName)

        binding.contactDetailsViewModel = viewModel
        binding.lifecycleOwner = this
        avatarSize = JsonMapParser.dpToPx(24)
        binding.toolbarLayout.setOnApplyWindowInsetsListener(InsetsListener(binding, this))
        binding.actionsLayout.setOnApplyWindowInsetsListener(InsetsPassthroughListener(0))
        binding.appBarLayout.setOnApplyWindowInsetsListener(InsetsPassthroughListener(1))
        binding.scrollContent.setOnApplyWindowInsetsListener(InsetsPassthroughListener(2))

        binding.avatarInclude.avatarInitials.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
        // Each view gets ContactDetailsClickListener with its own index (2 to 9 here, 0 for
        // editTextValue below).
        binding.avatarInclude.avatarImage.setOnClickListener(ContactDetailsClickListener(this, 2))
        binding.photoFab.setOnClickListener(ContactDetailsClickListener(this, 3))
        binding.followButton.setOnClickListener(ContactDetailsClickListener(this, 4))
        binding.unfollowButton.setOnClickListener(ContactDetailsClickListener(this, 5))
        binding.phoneButton.setOnClickListener(ContactDetailsClickListener(this, 6))
        binding.mobileButton.setOnClickListener(ContactDetailsClickListener(this, 7))
        binding.emailButton.setOnClickListener(ContactDetailsClickListener(this, 8))
        binding.chatButton.setOnClickListener(ContactDetailsClickListener(this, 9))

        // The contact LiveData has two subscribers: this SwitchObserver through ResponseUtils and
        // the ActivityActionHandler registered a few lines down.
        ResponseUtils.observeChanges(viewModel.contact, SwitchObserver(this, 12))
        viewModel.subtitle.observe(this, FunctionObserver(24, ContactDetailsObserver(this, 2)))
        viewModel.openIntent.observe(this, FunctionObserver(24, ContactDetailsObserver(this, 3)))
        viewModel.contact.observe(this, FunctionObserver(24, ActivityActionHandler(this, binding, 2)))
        viewModel.avatar.observe(this, FunctionObserver(24, ActivityActionHandler(binding, this)))
        binding.editTextValue.setOnClickListener(ContactDetailsClickListener(this, 0))
        viewModel.pendingValue.observe(this, FunctionObserver(24, ContactDetailsObserver(this, 0)))
        viewModel.selectedValue.observe(this, FunctionObserver(24, ActivityActionHandler(this, binding, 0)))
        viewModel.successMessage.observe(this, FunctionObserver(24, ContactDetailsObserver(this, 1)))
        // Only a true value creates a ContactSubscriber. The edit/save menu item sets it when
        // tapped during editing.
        viewModel.saveRequested.observe(this) { if (it == true) ContactSubscriber(this) }

        // This is set before the isEditing observer is registered, and LiveData hands the latest
        // value to an observer when it becomes active, so that observer still sees true.
        if (!intentUri.toString().isBlank()) {
            viewModel.isEditing.value = true
        }
        viewModel.isEditing.observe(this, FunctionObserver(24, ActivityActionHandler(this, binding, 1)))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_contact_edit, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The first tap enters edit mode and a tap while editing requests a save, and both
            // return true to consume the event.
            R.id.menuContactEditSave -> {
                if (viewModel.isEditing.value == true) {
                    viewModel.saveRequested.value = true
                } else {
                    viewModel.isEditing.value = true
                }
                return true
            }
            // After starting the report screen this branch falls through to
            // super.onOptionsItemSelected, whose result is returned.
            R.id.menuReportUser -> {
                startActivity(Intent(this, ReportUserActivity::class.java).putExtra("reportUserOrPost", true).putExtra("userId", profileUser.id))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Android calls this before showing the menu and again after it is invalidated, so the
        // items are re-captured and observers are subscribed on each call.
        editSaveMenuItem = menu?.findItem(R.id.menuContactEditSave)
        reportUserMenuItem = menu?.findItem(R.id.menuReportUser)
        bindMenuItemAction(R.color.white, editSaveMenuItem)
        bindMenuItemAction(R.color.white, reportUserMenuItem)
        // This uses the same own-profile test as updateEditMenuVisibility and also needs
        // isOwnProfile, so the item stays hidden until that method has seen the "user_profile"
        // key.
        editSaveMenuItem?.isVisible = isOwnProfile && viewModel.slugOrId.let { slugOrId ->
            val prefs = viewModel.sharedPrefsStorage
            slugOrId != null &&
                (slugOrId == prefs.userId || slugOrId == prefs.rxPreferences.stringPref("slug", "").get())
        } && viewModel.canEdit()
        // Visible only when backendHost equals this exact string.
        reportUserMenuItem?.isVisible =
            viewModel.featureManager.sharedPrefsStorage.backendHost == "mobilereview.example"
        return true
    }
}
