/*
 * Backs the channel list screen. It builds a raw SQL query for the signed-in user's channels,
 * filtered by the current search text, and feeds the paged rows into one MediatorLiveData, which
 * viewState turns into a ViewState. Each loadChannelList call detaches the previous paged list and
 * attaches a new one, so the UI keeps observing the same LiveData while the query underneath
 * changes. setSearchInput reloads only when the text actually changes. Pin, unpin and reset work
 * runs as coroutines in the view model's own scope, and onCleared releases that scope's
 * SupervisorJob and the Rx disposables.
 */
package com.quaranix.messenger.android.feature.home.channellist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.sqlite.db.SimpleSQLiteQuery
import app.feed.ChatRepository
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import app.persistence.dao.ChannelDao
import app.persistence.dao.ContactDao2
import io.reactivex.disposables.CompositeDisposable
import app.errors.ErrorStateViewModel
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.home.channels.ChannelListCallable
import app.home.channels.AddChannelsCoroutine
import app.home.channels.RemoveChannelsCoroutine
import io.reactivex.Scheduler
import app.db.migration.SharedPrefsStorage
import app.api.TranslationsRepository
import app.content.actions.BaseViewModel
import app.content.actions.FeatureManager
import app.callback.ContactLambda
import app.content.ChannelItem as ChannelAdapterItem

/**
 * Implements CoroutineScope itself, so each bare launch in this class runs in the scope defined by
 * coroutineContext below.
 */
class ChannelListViewModel(
    val mainScheduler: Scheduler,
    val channelsRepository: ChatRepository,
    val contactDao: ContactDao2,
    @JvmField val sharedPrefsStorage: SharedPrefsStorage,
    val viewModelErrorHandler: ErrorStateViewModel,
    val channelDao: ChannelDao,
    @JvmField val coyoDatabase: CoyoDatabase,
    val featureManager: FeatureManager,
    val dbScheduler: Scheduler,
    val dbExecutor: Executor,
    private val coroutineCtx: CoroutineContext,
    translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository), CoroutineScope {
    /**
     * Recomputed on every read. Adding the SupervisorJob means a failing child does not cancel its
     * siblings, and cancelling that job cancels them all. The getter reads supervisorJob, which is
     * declared later, but it only runs after construction, when the field is set.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + supervisorJob

    /**
     * Remembers the paged list attached to the mediator, so the next reload can remove it.
     * Otherwise the old query would keep posting results alongside the new one.
     */
    private var channelPagedList: LiveData<PagedList<ChannelAdapterItem>>? = null
    private val supervisorJob = SupervisorJob()
    private val disposables = CompositeDisposable()
    /**
     * Exposes the same CompositeDisposable that onCleared clears, so subscriptions added through
     * it end with the view model.
     */
    val compositeDisposable: CompositeDisposable get() = disposables
    /**
     * The only input to the state part of viewState. A missing value there means no message and no
     * progress indicator.
     */
    @JvmField val stateLiveData = MutableLiveData<Boolean>()
    /**
     * The stable LiveData the screen observes, while loadChannelList swaps the paged list behind
     * it.
     */
    val mediatorLiveData = MediatorLiveData<PagedList<ChannelAdapterItem>?>()

    /** Whether the fragment should start observing the list: the list loads at once. */
    val lazyChannelItems = lazy { MutableLiveData(true) }
    /**
     * Starts empty, so the first load uses the always-true "1 = 1" filters and lists every
     * channel.
     */
    private var searchInput: String = ""

    /**
     * Lazy and derived from mediatorLiveData only, so it recomputes when a new page list arrives,
     * not when stateLiveData alone changes.
     */
    val viewState: LiveData<ViewState> by lazy {
        mediatorLiveData.map { channelItems: List<ChannelAdapterItem>? ->
            val state = stateLiveData.value?.let { State(it, false, null) }
            // Any loading state shows progress with no message. A state with a message shows that
            // message, with progress only on retry. Everything else, including a null state, gives
            // (null, false).
            val (message: String?, isProgressVisible: Boolean) = when {
                state != null && state.isLoading && state.isRetry -> Pair<String?, Boolean>(null, true)
                state != null && state.isLoading && !state.isRetry -> Pair<String?, Boolean>(null, true)
                state != null && state.message != null -> {
                    if (state.isRetry)
                        Pair<String?, Boolean>(state.message, true)
                    else
                        Pair<String?, Boolean>(state.message, false)
                }
                else -> Pair<String?, Boolean>(null, false)
            }
            // showInput is always false in the ViewState built here.
            ViewState(channelItems, message, isProgressVisible, false)
        }
    }
    /**
     * Both messages come as LiveData through the inherited getLiveString, keyed by string resource
     * id.
     */
    @JvmField
    val emptyStateMessage = getLiveString(R.string.empty_state_channels)
    @JvmField
    val nothingFoundMessage = getLiveString(R.string.state_channel_list_nothing_found)
    /**
     * Read once at construction, so it is a plain String rather than LiveData.
     */
    val channelsTitle: String = translationsRepository.getString(R.string.tab_channels_title)

    /**
     * Clearing disposables stops the Rx work. Cancelling supervisorJob cancels any pin or unpin
     * coroutine still running.
     */
    override fun onCleared() {
        disposables.clear()
        supervisorJob.cancel()
    }

    /** Clears the sync markers and every table (the channel list's hidden reset entry). */
    suspend fun resetDatabase() = withContext(Dispatchers.IO) { ChannelListCallable(this@ChannelListViewModel, 0).call() }

    /** Pins the selected channels: AddChannelsCoroutine stores a pin row for each id. */
    fun pinChannels(ids: List<String>?) {
        // The AddChannelsCoroutine object is cast to a suspend block and launched in this scope,
        // so onCleared cancels it. A null ids list is passed through unchanged.
        launch(block = AddChannelsCoroutine(ids, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Unpins them: RemoveChannelsCoroutine deletes each id's pin row. */
    fun unpinChannels(ids: List<String>?) {
        // Same pattern as pinChannels: launched in this scope and cancelled together with it.
        launch(block = RemoveChannelsCoroutine(ids, this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun loadChannelList() {
        // Detaching first stops a previous query's pages from reaching the mediator after the new
        // source is attached.
        channelPagedList?.let { oldList ->
            mediatorLiveData.removeSource(oldList)
        }
        // The current user's id. It is inserted as a quoted literal at several points in the SQL
        // below.
        val contactId = sharedPrefsStorage.userId
        // Splitting on single spaces leaves empty tokens for repeated spaces, and the filter drops
        // them. Input "ann  bo" splits into "ann", "", "bo" and ends up as two tokens.
        val contactSearch = searchInput.split(" ")
            .asSequence()
            .map { it.removeAccents() }
            .filter { it.isNotEmpty() }
            .toList()

        // No tokens gives "1 = 1", which matches every row, so an empty or all-space search lists
        // every channel.
        val contactSearchSql = if (contactSearch.isEmpty()) {
            "1 = 1"
        } else {
            // Each token becomes a LIKE term on the joined contact's display name, and the terms
            // are joined with AND, so every token must match. A single quote is doubled: O'Neil
            // becomes '%O''Neil%'.
            contactSearch.joinToString(" AND ") { "contact.displayName LIKE '%${it.replace("'", "''")}%'" }
        }

        // Built exactly like contactSearch, so both lists always hold the same tokens.
        val channelSearch: List<String> = searchInput.split(" ")
            .asSequence()
            .map { it.removeAccents() }
            .filter { it.isNotEmpty() }
            .toList()

        // Same construction as contactSearchSql, but matched against channel.name.
        val channelSearchSql = if (channelSearch.isNotEmpty()) {
            channelSearch.joinToString(" AND ") { "channel.name LIKE '%${it.replace("'", "''")}%'" }
        } else {
            "1 = 1"
        }

        // The query is assembled as one string and passed to SimpleSQLiteQuery without bind
        // arguments.
        val sqlString = buildString {
            //select all channels
            append("SELECT ")
            // Each column gets its table prefix as an alias. This keeps the two contact joins,
            // contact and message_contact, from colliding by column name in the result.
            append("channel.id AS channel_id,")
            append("channel.type AS channel_type,")
            append("channel.name AS channel_name,")
            append("channel.updated AS channel_updated,")
            append("channel.updatedId AS channel_updatedId,")
            append("channel.message AS channel_message,")
            append("channel.admins AS channel_admins,")
            append("channel.deleted AS channel_deleted, ")
            append("channel.muted AS channel_muted, ")
            //select last message
            append("message.id AS message_id, ")
            append("message.serverId AS message_serverId, ")
            append("message.channelId AS message_channelId, ")
            append("message.message AS message_message, ")
            append("message.notificationType AS message_notificationType, ")
            append("message.notificationArg1 AS message_notificationArg1, ")
            append("message.notificationArg2 AS message_notificationArg2, ")
            append("message.created AS message_created, ")
            append("message.contact AS message_contact, ")
            append("message.updatedId AS message_updatedId, ")
            append("message.syncingState AS message_syncingState, ")
            append("message.hasAttachments AS message_hasAttachments, ")
            append("message.deleted AS message_deleted, ")

            //select joined contact (for group: the current user, for single chat: the other contact)
            append("contact.id AS contact_id, ")
            append("contact.updatedId AS contact_updatedId, ")
            append("contact.firstName AS contact_firstName, ")
            append("contact.lastName AS contact_lastName, ")
            append("contact.displayName AS contact_displayName, ")
            append("contact.active AS contact_active, ")
            append("contact.follow AS contact_follow, ")
            append("contact.email AS contact_email, ")
            append("contact.status AS contact_status, ")
            append("contact.company AS contact_company, ")
            append("contact.jobTitle AS contact_jobTitle, ")
            append("contact.department AS contact_department, ")
            append("contact.mobile AS contact_mobile, ")
            append("contact.phone AS contact_phone, ")
            append("contact.location AS contact_location, ")
            append("contact.website AS contact_website, ")
            append("contact.languages AS contact_languages, ")
            append("contact.homeTown AS contact_homeTown, ")
            append("contact.skype AS contact_skype, ")
            append("contact.xing AS contact_xing, ")
            append("contact.linkedin AS contact_linkedin, ")
            append("contact.twitter AS contact_twitter, ")
            append("contact.facebook AS contact_facebook, ")
            append("contact.office AS contact_office, ")
            append("contact.education AS contact_education, ")
            append("contact.interests AS contact_interests, ")
            append("contact.projects AS contact_projects, ")
            append("contact.expertise AS contact_expertise, ")
            append("contact.about AS contact_about, ")
            append(
                "contact.displayNameInitials AS contact_displayNameInitials, "
            )
            append("contact.color AS contact_color, ")
            append("contact.avatar AS contact_avatar, ")
            append("contact.birthday AS contact_birthday, ")
            append("contact.externalWorkspaceMember AS contact_externalWorkspaceMember, ")
            append("contact.slug AS contact_slug, ")
            append("contact.interactions AS contact_interactions, ")
            append("contact.customProperties AS contact_customProperties, ")
            append("contact.cover AS contact_cover, ")
            append("contact.room AS contact_room, ")
            append("contact.haiiloPronouns AS contact_haiiloPronouns, ")
            append("contact.hasMessagingPermission AS contact_hasMessagingPermission ")

            //select unread message count (current user)
            append(", unread_message_count.channelId AS unread_message_count_channelId, ")
            append("unread_message_count.contactId AS unread_message_count_contactId, ")
            append("unread_message_count.count AS unread_message_count_count ")

            //select contact of last message
            append(", message_contact.id AS message_contact_id, ")
            append("message_contact.updatedId AS message_contact_updatedId, ")
            append("message_contact.firstName AS message_contact_firstName, ")
            append("message_contact.lastName AS message_contact_lastName, ")
            append("message_contact.displayName AS message_contact_displayName, ")
            append("message_contact.active AS message_contact_active, ")
            append("message_contact.follow AS message_contact_follow, ")
            append("message_contact.email AS message_contact_email, ")
            append("message_contact.status AS message_contact_status, ")
            append("message_contact.company AS message_contact_company, ")
            append("message_contact.jobTitle AS message_contact_jobTitle, ")
            append("message_contact.department AS message_contact_department, ")
            append("message_contact.mobile AS message_contact_mobile, ")
            append("message_contact.phone AS message_contact_phone, ")
            append("message_contact.location AS message_contact_location, ")
            append("message_contact.website AS message_contact_website, ")
            append("message_contact.languages AS message_contact_languages, ")
            append("message_contact.homeTown AS message_contact_homeTown, ")
            append("message_contact.skype AS message_contact_skype, ")
            append("message_contact.xing AS message_contact_xing, ")
            append("message_contact.linkedin AS message_contact_linkedin, ")
            append("message_contact.twitter AS message_contact_twitter, ")
            append("message_contact.facebook AS message_contact_facebook, ")
            append("message_contact.office AS message_contact_office, ")
            append("message_contact.education AS message_contact_education, ")
            append("message_contact.interests AS message_contact_interests, ")
            append("message_contact.projects AS message_contact_projects, ")
            append("message_contact.expertise AS message_contact_expertise, ")
            append("message_contact.about AS message_contact_about, ")
            append(
                "message_contact.displayNameInitials AS message_contact_displayNameInitials, "
            )
            append("message_contact.color AS message_contact_color, ")
            append("message_contact.avatar AS message_contact_avatar, ")
            append("message_contact.birthday AS message_contact_birthday, ")
            append("message_contact.externalWorkspaceMember AS message_contact_externalWorkspaceMember, ")
            append("message_contact.slug AS message_contact_slug, ")
            append("message_contact.interactions AS message_contact_interactions, ")
            append("message_contact.customProperties AS message_contact_customProperties, ")
            append("message_contact.cover AS message_contact_cover, ")
            append("message_contact.room AS message_contact_room, ")
            append("message_contact.haiiloPronouns AS message_contact_haiiloPronouns, ")
            append("message_contact.hasMessagingPermission AS message_contact_hasMessagingPermission ")


            // Both pin columns are null for channels with no channel_pin row.
            append(", channel_pin.channelId AS channel_pin_channelId, ")
            append("channel_pin.pinned AS channel_pin_pinned ")

            append("FROM channel")
            // An inner join. A channel whose required channel_contact row is missing (the user's
            // own row for a group, another participant's row for a single chat) is left out
            // entirely.
            append(" JOIN channel_contact ON (channel.id = channel_contact.channelId")
            append(" AND ((channel.type = 'GROUP' AND channel_contact.contactId = '$contactId') OR (channel.type = 'SINGLE' AND channel_contact.contactId != '$contactId')))")
            // channel.message holds the id of the last message. Channels without one still appear,
            // with null message columns.
            append(" LEFT JOIN message ON channel.message = message.id")
            // Restricted to the current user's count, so each channel gets at most one unread row
            // from this join.
            append(" LEFT JOIN unread_message_count ON unread_message_count.channelId = channel.id AND unread_message_count.contactId = '$contactId'")
            append(" LEFT JOIN contact ON channel_contact.contactId = contact.id")
            append(" LEFT JOIN contact AS message_contact ON (message.contact = message_contact.id)")

            //left join channel pin table
            append(" LEFT JOIN channel_pin ON (channel.id = channel_pin.channelId)")

            // The correlated COUNT that follows keeps only channels where the current user has a
            // membership row that is active and not deleted.
            append(" WHERE channel.deleted != 1")
            append(" AND (SELECT COUNT(*) FROM channel_contact JOIN channel c ON (channel_contact.channelId = c.id)")
            append(" WHERE c.id = channel.id AND channel_contact.contactId = '$contactId' AND channel_contact.active = 1 AND channel_contact.deleted = 0) > 0")
            // The OR lets a row through if the joined contact's name matches every token. It also
            // lets it through if another contact exists in the channel (active and not deleted, or
            // any contact for SINGLE) and channel.name matches every token. Inside EXISTS, contact
            // and channel_contact refer to the subquery's tables, while channel refers to the
            // outer row.
            append(" AND ($contactSearchSql OR EXISTS(SELECT contact.* FROM contact JOIN channel_contact ON (contact.id = channel_contact.contactId) JOIN channel AS c ON (channel_contact.channelId = c.id) WHERE channel.id = c.id AND (channel_contact.active = 1 AND channel_contact.deleted = 0 OR channel.type = 'SINGLE') AND contact.id != '$contactId' AND $channelSearchSql))")
            //order pinned channels to the top
            append(" ORDER BY channel_pin.pinned DESC, channel.updated DESC")
        }
        // In SQLite's DESC ordering, nulls sort last, so unpinned channels follow pinned ones and
        // each group is newest-updated first.
        val channelListQuery = SimpleSQLiteQuery(sqlString)

        // Each row is converted by ContactLambda(8) and cast to the adapter item type. The !!
        // makes a null row throw inside the paging fetch.
        val channelLiveData = channelDao.getChannels(channelListQuery).map {
            ContactLambda(8)(it!!) as ChannelAdapterItem
        }
        // Pages hold 80 items and are loaded on dbExecutor, keeping the query off the main thread.
        channelPagedList = LivePagedListBuilder(
            channelLiveData,
            PagedList.Config.Builder().setPageSize(80).build()
        ).setFetchExecutor(dbExecutor).build()
        // postValue hands each new paged list to the mediator's observers. If several values are
        // posted before delivery, only the latest one arrives.
        mediatorLiveData.addSource(channelPagedList!!) { channelRepositoryItemList ->
            mediatorLiveData.postValue(channelRepositoryItemList)
        }
    }

    fun setSearchInput(value: String) {
        // Setting the same text again does nothing, so unchanged search input never rebuilds the
        // query or resets paging.
        if (searchInput != value) {
            searchInput = value
            loadChannelList()
        }
    }

    /** setSearchInput under the name the search menu's collapse (SearchMenuListener kind 1) calls. */
    fun setSearchQuery(value: String) = setSearchInput(value)

    /** The search list listener reads the input back after setting it. */
    fun getSearchInput() = searchInput

}

/**
 * The screen's render state: the current channel page list, an optional message, and the progress
 * and input flags.
 */
data class ViewState(
        val channels: List<ChannelAdapterItem>?,
        val message: String?,
        val showProgress: Boolean,
        val showInput: Boolean
)
