/*
 * Dispatches one callback chosen by an integer kind, casting its two captured values and the call
 * argument to the types that branch expects. Kinds 6, 7, 8, 11, 13 and 25 have their own branches,
 * and every other kind falls to the final branch that publishes a page. Most branches return Unit,
 * but kind 8 returns an Observable and kind 11 returns a FileDownloadStatus. The casts are
 * unchecked, so a kind paired with values of other types fails with ClassCastException.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import chat.ChannelUserTask
import app.channel.ui.ChannelPresenter
import app.channel.ui.ScrollState
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import com.quaranix.messenger.android.feature.communities.CommunityDetailsActivity
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import com.quaranix.messenger.android.feature.home.news.BlogArticleDetailsViewModel
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.Page
import app.sync.FileUploadState
import files.FileDownloadStatus
import app.globalsearch.GlobalSearchFragment
import app.globalsearch.GlobalSearchTranslationsUiModel as GlobalSearchTranslationsUIModel
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asObservable
import mapping.PageMapper
import app.content.UnreadMessageCount
import ordering.Comparators
import app.api.Resource
import app.api.dataOrNull
import search.results.SearchType

class CallbackDispatcher(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            6 -> {
                val itemCountAfterUpdate = primary as PagedList<*>
                val presenter = secondary as ChannelPresenter
                // An empty list never scrolls; a non-empty one jumps to position 0 only while the
                // presenter's scroll state still asks for the last message.
                if (itemCountAfterUpdate.size > 0 && presenter.scrollState == ScrollState.SCROLL_TO_LAST_MESSAGE) {
                    presenter.scrollToPosition(0)
                }
                Unit
            }

            13 -> {
                val activity = primary as CommunityDetailsActivity
                val community = secondary as Community
                // The argument may be null, which leaves the action view with no text.
                val title = value as String?
                activity.binding.actionView.apply {
                    text = title
                    setTextColor(ContextCompat.getColor(context, R.color.n600))
                    setOnClickListener(app.communities.ui.CommunityDetailsClickListener(activity, community))
                }
                Unit
            }

            7 -> {
                val viewModel = primary as ChannelViewModel
                val clickedUserId = secondary as String
                // The progress indicator is hidden first, then the user task runs in
                // viewModelScope, so it is cancelled along with the view model's scope.
                viewModel.progressVisible.postValue(false)
                viewModel.viewModelScope.launch(block = ChannelUserTask(viewModel, clickedUserId, null))
                Unit
            }

            8 -> {
                val unreadCount = primary as UnreadMessageCount
                val viewModel = secondary as ChannelViewModel
                val msgCount = value as Long
                // A position of zero means there is no unread jump, so a single empty string is
                // emitted and subscribers still receive one item.
                if (unreadCount.position == 0L) {
                    io.reactivex.Observable.just("")
                } else {
                    val contactId = viewModel.sharedPrefsStorage.userId
                    // The offset is zero-based and clamped to the message count; for example,
                    // position 5 with 3 messages gives offset 2, and position 2 with 10 messages
                    // gives offset 1.
                    val offset = if (unreadCount.position > msgCount) msgCount - 1L else unreadCount.position - 1L
                    (viewModel.messageDaoWrapper.messageDao.findMessageIdAtOffset(offset, viewModel.channelId, contactId) as Flow<Any>).asObservable()
                }
            }

            11 -> {
                @Suppress("UNCHECKED_CAST")
                val attachmentPicker = primary as (Any?) -> Any?
                val attachment = secondary as Attachment
                // A finished download triggers the picker and reports SUCCESS; anything else (a server
                // file still to download too) reports NOT_DOWNLOADED without calling it.
                when (value) {
                    FileUploadState.UPLOADED -> FileDownloadStatus.SUCCESS.also { attachmentPicker(attachment) }
                    else -> FileDownloadStatus.NOT_DOWNLOADED
                }
            }

            25 -> {
                val fragment = primary as GlobalSearchFragment
                @Suppress("UNCHECKED_CAST")
                val sentBy = secondary as List<SearchType>?
                fragment.binding.filterChips.removeAllViews()
                val translations = value as GlobalSearchTranslationsUIModel
                fragment
                    .iconDrawable(null)
                    .also {
                        // The everything chip always comes first and is the only one passed true,
                        // built from the drawable returned for a null search type; a missing label
                        // becomes an empty string.
                        fragment.addFilterChip(
                            it,
                            translations.everythingLabel ?: "",
                            SearchType.EVERYTHING,
                            true,
                        )
                    }
                // A null list leaves only the everything chip, and a type whose icon lookup
                // returns null is skipped without adding a chip.
                sentBy?.sortedWith(Comparators(9))?.forEach { direction ->
                    fragment
                        .iconDrawable(
                            SearchType.fromKey(direction.key),
                        )
                        ?.also { drawable ->
                            fragment.addFilterChip(
                                drawable,
                                when (direction.ordinal) {
                                    // The label is picked by enum ordinal, and any ordinal above 7
                                    // throws NoWhenBranchMatchedException; a null label is shown
                                    // as empty text.
                                    0 -> translations.everythingLabel
                                    1 -> translations.filterLabel1
                                    2 -> translations.filterLabel2
                                    3 -> translations.filterLabel3
                                    4 -> translations.filterLabel4
                                    5 -> translations.filterLabel5
                                    6 -> translations.filterLabel6
                                    7 -> translations.filterLabel7
                                    else -> throw NoWhenBranchMatchedException()
                                }.orEmpty(),
                                direction,
                                false,
                            )
                        }
                }
                Unit
            }

            else -> {
                // setValue below must run on the main thread, while the comment count uses
                // postValue, which may be called from any thread.
                @Suppress("UNCHECKED_CAST")
                val wikiArticle = primary as MediatorLiveData<Any?>
                val viewModel = secondary as BlogArticleDetailsViewModel
                // PageRepository.getPage emits the page itself (no Resource around it).
                (value as Page?)?.also { page ->
                    wikiArticle.setValue(
                        PageMapper.toUiModel(
                            page,
                        ),
                    )
                    // A null page skips this block, so both the article and the comment count keep
                    // their previous values.
                    viewModel.commentCount.postValue(page.commentsCount)
                }
                Unit
            }
        }
    }
}

/** The unread count is the unread jump's position (kind 8: the first unread message, counted from the newest). */
private val UnreadMessageCount.position: Long get() = count
