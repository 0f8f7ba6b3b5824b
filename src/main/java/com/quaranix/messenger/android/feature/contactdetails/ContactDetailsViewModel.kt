/*
 * Backs a contact details screen: it loads one contact by the id or slug saved under "contactId",
 * exposes its state to the screen as LiveData, and builds the detail sections from a profile-field
 * JSON schema held in shared prefs. Each emission of contact tracks a view and, for another user's
 * contact, starts the follow-state loader at most once. The loaded contact value is shared state:
 * entryFilter, hasManagePermission, filterContactFields and buildSections all read it, so their
 * results depend on whether it has loaded yet. Coroutines launched here run on viewModelScope's
 * context plus job, and onCleared cancels them.
 */
package com.quaranix.messenger.android.feature.contactdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.SectionResponse
import com.squareup.moshi.JsonAdapter
import contactdetails.DetailsInfo
import contactdetails.FieldType
import contactdetails.LoadState
import contactdetails.SubscriptionToggle
import contactdetails.BlockedContacts
import app.content.Channel
import kotlinx.coroutines.launch
import contactdetails.Section
import app.api.InvalidationTracker
import app.api.TranslationsRepository
import app.api.TranslationsRepositoryImpl
import io.reactivex.disposables.CompositeDisposable
import app.feed.ChatRepository
import app.feed.ContactSyncRepository
import app.feed.ImageUploadFactory
import app.errors.ErrorStateViewModel
import app.logging.Logger
import app.content.Contact
import app.timeline.ContactRepository
import io.reactivex.Scheduler
import app.db.migration.SharedPrefsStorage
import app.translations.TranslationLoader
import app.core.UserColorHelper
import app.core.EventLiveData
import app.core.AnalyticsTracker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ContactDetailsViewModel(
        val errorHandler: ErrorStateViewModel,
        val channelsRepository: ChatRepository,
        val mainScheduler: Scheduler,
        val apiScheduler: Scheduler,
        val dbDispatcher: CoroutineContext,
        val apiDispatcher: CoroutineContext,
        val contactRepository: ContactRepository,
        val contactUtils: UserColorHelper,
        val sharedPrefsStorage: SharedPrefsStorage,
        val translationProvider: TranslationLoader,
        val featureManager: FeatureManager,
        val updateUserInteractor: ImageUploadFactory,
        val sectionResponseAdapter: JsonAdapter<List<SectionResponse>>,
        val contactsInteractor: ContactSyncRepository,
        val invalidationTracker: InvalidationTracker,
        val mixpanelManager: AnalyticsTracker,
        translationsRepository: TranslationsRepository,
        savedStateHandle: SavedStateHandle):
        BaseViewModel(translationsRepository),
        CoroutineScope {

    /**
     * A missing "contactId" argument becomes an empty string, which is still passed to
     * contactByIdOrSlug.
     */
    val slugOrId: String = savedStateHandle.get<String>("contactId").orEmpty()
    val disposables = CompositeDisposable()
    val job = Job()

    /**
     * Only grows: buildSections adds each valid phone value that is not already present, and
     * nothing here clears it, so numbers from earlier builds stay.
     */
    val phoneNumbers = mutableListOf<String>()

    val loadState = MutableLiveData<LoadState>().apply { value = LoadState.UNKNOWN }
    val selectedValue = MutableLiveData<String?>().apply { value = null }
    val pendingValue = MutableLiveData<String?>().apply { value = null }

    val isSaving = MutableLiveData<Boolean>().apply { value = false }
    val isEditing = MutableLiveData<Boolean>().apply { value = false }
    val isDirty = MutableLiveData<Boolean>().apply { value = false }
    val events = EventLiveData<Any>()
    val errorMessage = MutableLiveData<String>()

    val successMessage = MutableLiveData<Int>()

    // The screen's names: saving shows the progress (subtitle), the contact's channel to open, the follow
    // state (avatar), the save menu's request.
    val subtitle: LiveData<Boolean> get() = isSaving
    val openIntent = MutableLiveData<Channel?>()
    val avatar: LiveData<LoadState> get() = loadState
    val saveRequested = MutableLiveData<Boolean>()
    // The save's failure mark (ContactSubscriber) and its image uploads' factory (AvatarUploadAction).
    val highlightLayout = MutableLiveData<Boolean>()
    val uploadFactory get() = updateUserInteractor
    // The details fragment's result: once set, the screen closes with it (nothing in the first commit sets it).
    val eventLiveData = MutableLiveData<android.content.Intent?>()
    val blockedContacts = BlockedContacts(this)

    /** The follow button: follows or unfollows by the current state. */
    fun followContact(contactId: String) {
        // Runs in this view model's scope, so onCleared cancels a toggle that is still running.
        launch { SubscriptionToggle(this@ContactDetailsViewModel, contactId).toggle() }
    }

    /**
     * Stays non-null after the loader finishes, so later contact emissions never start a second
     * loader.
     */
    private var followLoader: Job? = null

    /**
     * The map body runs on every emission while contact is observed and tracks the view with
     * whether a contact was found.
     */
    val contact = contactRepository.contactByIdOrSlug(slugOrId).map { updatedContact ->
        mixpanelManager.trackContactView(updatedContact != null)
        // The follow state of another user's contact is loaded once (a later answer could undo a follow made since);
        // one's own profile is ME.
        if (updatedContact?.id == sharedPrefsStorage.userId) loadState.value = contactdetails.FollowState.ME
        else if (updatedContact != null && followLoader == null)
            followLoader = launch { contactdetails.ContactFollowLoader(this@ContactDetailsViewModel, updatedContact) }
        updatedContact
    }

    /**
     * Non-phone keys always pass. A phone key passes only while the contact's own field is null or
     * empty, so "mobile"→"123" is dropped when the contact already has mobile "555". Before the
     * contact loads, every entry is rejected.
     */
    val entryFilter = { entry: Map.Entry<String, String?> ->
        contact.value?.let { updatedContact ->
            when (entry.key) {
                "mobile", "phone", "phone-business", "phone-personal" -> updatedContact.getField(entry.key).isNullOrEmpty()
                else -> true
            }
        } ?: false
    }

    /**
     * Recomputed only when isEditing changes, so hasManagePermission is read at that moment and
     * not when the contact arrives.
     */
    val canEdit: LiveData<Boolean> = isEditing.map { isEditing ->
        hasManagePermission
                || (isEditing != null && isEditing)
    }

    /** The edit menu's test (ContactDetailsActivity): canEdit as it stands when asked (the contact loads after isEditing's first value). */
    fun canEdit() = hasManagePermission || isEditing.value == true

    /**
     * Both labels need TranslationsRepositoryImpl; a different TranslationsRepository
     * implementation fails this cast at construction.
     */
    val reportLabel = (translationsRepository as TranslationsRepositoryImpl).observeTranslation(R.string.shared_report)
    val blockLabelShared = (translationsRepository as TranslationsRepositoryImpl).getString(R.string.shared_block)
    @JvmField
    val externalLabel = getLiveString(R.string.contact_external)
    @JvmField
    val messageLabel = getLiveString(R.string.contact_message_button)
    @JvmField
    val callLabel = getLiveString(R.string.contact_call_button)
    @JvmField
    val mailLabel = getLiveString(R.string.contact_mail_button)
    @JvmField
    val blockLabel = getLiveString(R.string.shared_block)

    /** The edit menu item's title: Save while editing, Edit otherwise. */
    val editMenuTitle = isEditing.switchMap { getLiveString(if (it == true) R.string.shared_save else R.string.shared_edit) }
    val reportMenuTitle = reportLabel

    /**
     * Re-evaluated on each read: it needs the global MANAGE_USER permission and isCurrentUser to
     * accept the loaded contact's id, which may be null before loading.
     */
    val hasManagePermission: Boolean get() =
        featureManager.sharedPrefsStorage.globalPermissions.contains("MANAGE_USER")
                && contactUtils.isCurrentUser(contact.value?.id)

    /**
     * Keeps only firstName, lastName and email, applies entryFilter, then fills in the missing
     * half of the name from the contact so both parts go together. For example, {firstName:"Ann"}
     * with contact lastName "Lee" gives {firstName:"Ann", lastName:"Lee"}, and a null lastName
     * becomes "".
     */
    fun filterContactFields(values: Map<String, String?>): Map<String, String?> {
        return values
            .filterKeys { key ->
                key in listOf("firstName", "lastName", "email")
            }
            .filter(entryFilter)
            .toMutableMap().apply {
                // Map.contains(key) is the same test as containsKey here.
                if (containsKey("firstName") && !contains("lastName")) {
                    put("lastName", contact.value?.lastName.orEmpty())
                }
                if (!containsKey("firstName") && containsKey("lastName")) {
                    put("firstName", contact.value?.firstName.orEmpty())
                }
            }
    }

    /**
     * Walks the schema's fields in section order and pairs each field name with its value from
     * values, dropping fields whose value is null or absent, then applies entryFilter. A blank
     * schema or a null parse gives an empty map. Parse exceptions are not caught here, and a
     * duplicate field name keeps its last pair.
     */
    fun buildFieldValues(values: Map<String, String?>): Map<String, String?> {
        return sharedPrefsStorage.profileFields
            .let { if (it.isBlank()) null else sectionResponseAdapter.fromJson(it) }
            ?.map { section ->
                section.fields.map { field ->
                    field.name to values[field.name]
                }
            }
            ?.flatten()
            ?.filter { it.second != null }
            ?.toMap()
            ?.toMutableMap()
            ?.filter(entryFilter)
            ?.toMutableMap()
            ?.toMap() ?: emptyMap()
    }

    /**
     * Returns an empty list for a blank schema or any exception, and null when the adapter parses
     * to null. Sections with no fields are dropped and the rest are sorted with SectionComparator.
     */
    fun buildSections(): List<Section>? {
        val profileFieldsJson = sharedPrefsStorage.profileFields
        if (profileFieldsJson.isBlank()) {
            return emptyList()
        }

        return try {
            sectionResponseAdapter.fromJson(profileFieldsJson)
                ?.filterNot { it.fields.isEmpty() }
                ?.sortedWith(SectionComparator)
                ?.map { section ->
                    val sectionItems = mutableListOf<DetailsInfo>()

                    // Only the section with this name gets a fixed email row first: always visible
                    // and immutable, with an icon only once the contact has loaded.
                    if (section.name == CONTACT_SECTION_KEY) {
                        val emailValue = contact.value?.email.orEmpty()
                        val emailIcon = if (contact.value != null) {
                            Contact.iconForField("email")
                        } else null

                        sectionItems.add(
                            DetailsInfo(
                                "email",
                                "email",
                                emailValue,
                                emailIcon,
                                FieldType.EMAIL,
                                visible = true,
                                immutable = true,
                                options = emptyMap()
                            )
                        )
                    }

                    // Field rows are added only while contact.value is set, so before loading each
                    // section holds at most the email row.
                    section.fields.sortedWith(FieldComparator)
                        .forEach { field ->
                            contact.value?.let { contact ->
                                val fieldValue = contact.getField(field.name).orEmpty()

                                val icon = Contact.iconForField(field.name)

                                val displayName = translationProvider.translate(field.name)

                                // Empty fields are shown only in edit mode; a field with a value
                                // is always shown.
                                val editable = fieldValue.isNotBlank() || isEditing.value == true

                                // valueOf throws for a type string that matches no constant, and
                                // such a field falls back to TEXT.
                                val fieldType = try {
                                    FieldType.valueOf(field.type)
                                } catch (e: Exception) {
                                    FieldType.TEXT
                                }

                                // Collect valid phone numbers; the first one becomes the contact's phone if none is set
                                if (fieldType == FieldType.PHONE) {
                                    // Accepts an optional leading + and then 10 to 20 characters
                                    // from digits, whitespace, parentheses and hyphens. "+49 (30)
                                    // 123-4567" has 16 after the + and matches, while "12345" has
                                    // only 5 and does not.
                                    if (fieldValue.matches("^\\+?[0-9\\s\\(\\)-]{10,20}\$".toRegex())) {
                                        if (!phoneNumbers.contains(fieldValue)) {
                                            phoneNumbers.add(fieldValue)
                                        }
                                        if (contact.phone.isNullOrEmpty()
                                                && contact.mobile.isNullOrEmpty()) {
                                            // Writes into the loaded contact object itself, and
                                            // only when both phone and mobile are empty, so the
                                            // first valid phone field fills that slot.
                                            contact.phone = fieldValue
                                        }
                                    }
                                }

                                sectionItems.add(
                                    DetailsInfo(
                                        key = field.name,
                                        label = displayName,
                                        value = fieldValue,
                                        icon = icon,
                                        type = fieldType,
                                        visible = editable,
                                        immutable = field.immutable == true,
                                        options = field.options
                                    )
                                )
                            }
                        }

                    // The section name goes through translationProvider, while key keeps the raw
                    // name.
                    Section(
                        key = section.name,
                        name = translationProvider.translate(section.name),
                        details = ArrayList(sectionItems)
                    )
                }
        } catch (e: Exception) {
            // A malformed schema is logged and the screen gets no sections at all.
            Logger.error(e)
            emptyList()
        }
    }

    /**
     * Clearing disposables and cancelling job also stops the follow loader and any running toggle.
     */
    override fun onCleared() {
        disposables.clear()
        job.cancel()
    }

    /**
     * Adding job replaces viewModelScope's own Job element, so launched coroutines are children of
     * job and are ended by its cancel in onCleared.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext + job

    companion object {
        /**
         * The schema section name that receives the fixed email row in buildSections.
         */
        private const val CONTACT_SECTION_KEY = "contact"
    }
}
