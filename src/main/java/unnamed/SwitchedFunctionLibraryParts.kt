package unnamed

import android.widget.ProgressBar
import android.widget.TextView
import appslist.PendingFragment
import appslist.SwitchedObserver
import androidx.arch.core.executor.ArchTaskExecutor
import app.attachments.ManageChannelContactsSheet
import com.bumptech.glide.openLink
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.apps.wikis.WikiAppViewModel
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsViewModel
import com.quaranix.messenger.android.feature.comments.SubCommentActivity
import com.quaranix.messenger.android.feature.communities.CommunitiesListActivity
import com.quaranix.messenger.android.feature.contactdetails.report.ReportUserViewModel
import app.callback.ContactsViewModel
import app.contacts.SelectableContactsAdapter
import app.content.ui.ContentAppFragment
import content.SwitchedActivityFunction
import app.databinding.ActivityContactDetailsBinding
import app.databinding.ChannelDetailsActivityBinding
import app.databinding.CommunityInfoBinding
import app.databinding.DetailScreenToolbarBinding
import app.databinding.FragmentWikiDetailsBinding
import app.databinding.SubCommentsFragmentBinding
import app.event.EventInfoFragment
import app.ui.state.ContactEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lambdas.SwitchedFactoryFunction
import paging.LivePagedList
import paging.PagedList
import paging.SuspendingPagingSourceFactory
import paging.SwitchedDataSourceFactory
import app.content.Contact
import repository.AttachmentDao
import sharetarget.SelectTargetViewModel
import texts.TextResource
import utils.dialogLiveData
import app.views.setVisible

/**
 * Another version's functions (SwitchedFunction's kinds that no app file builds), moved verbatim out of
 * SwitchedFunction.kt.
 */
class SwitchedFunctionLibraryParts(val target: Any?, val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                target as SelectTargetViewModel
                target.onItemSelected(p1 as String)
                Unit
            }

            3 -> {
                target as PendingFragment
                // A null list leaves the existing apps untouched. A non-null list is appended to
                // them, never replacing them.
                val apps = p1 as List<*>?
                if (apps != null) {
                    val viewModel = target.viewModel.value
                    viewModel.apps.addAll(apps.unchecked())
                    viewModel.notifyDataSetChanged()
                }
                Unit
            }

            4 -> {
                target as ContentAppFragment
                val url = p1 as String?
                if (url != null) {
                    val activity = target.activity
                    // The fragment may already be detached, with no activity. In that case no
                    // dialog observer is attached.
                    if (activity != null) {
                        val viewModel = target.viewModel
                        val dialog = dialogLiveData(
                            TextResource(arrayOf(), 0),
                            TextResource(arrayOf(), 0),
                            TextResource(arrayOf(), R.string.shared_ok),
                            TextResource(arrayOf(), 0),
                            viewModel.dialogEvents
                        )
                        // The observer is bound to the view lifecycle, so it stops when the
                        // fragment's view is destroyed. The activity and url it captures live no
                        // longer than that.
                        dialog.observe(
                            target.viewLifecycleOwner,
                            SwitchedObserver(1, SwitchedActivityFunction(activity, url, 0))
                        )
                    }
                }
                Unit
            }

            6 -> {
                val viewModel = target as WikiAppViewModel
                val pages = p1 as PagedList<*>
                // The paged list is handed on unchanged so it keeps flowing downstream, while the
                // load callback runs asynchronously in the view model's scope.
                viewModel.launch { viewModel.onPagedListLoaded(pages) }
                pages
            }

            7 -> {
                target as FragmentWikiDetailsBinding
                target.titleText.text = p1 as String?
                Unit
            }

            8 -> {
                target as TextView
                target.text = p1 as String?
                Unit
            }

            10 -> {
                target as ProgressBar
                p1 as Float
                // Float progress is truncated toward zero. For example, 42.9 shows as 42.
                target.progress = p1.toInt()
                Unit
            }

            15 -> {
                target as ManageChannelContactsSheet
                val url = p1 as String?
                openLink(target, url!!)
                Unit
            }

            16 -> {
                target as ChannelDetailsActivityBinding
                target.toolbar.title = p1 as String?
                Unit
            }

            17 -> {
                target as DetailScreenToolbarBinding
                target.titleView.text = p1 as String?
                Unit
            }

            18 -> {
                target as ChannelAttachmentsActivity
                target.messagesAdapter.value.submitList(p1.unchecked())
                Unit
            }

            19 -> {
                target as ChannelAttachmentsViewModel
                val attachmentDao = target.attachmentDao
                val channelId = (p1 as String?)!!
                // The data source is scoped to one channel, so each channel id needs its own paged
                // list.
                val dataSourceFactory = SwitchedDataSourceFactory(12, attachmentDao, channelId)
                val config = AttachmentDao.PAGED_LIST_CONFIG
                // Pages are fetched on the IO executor and results are delivered on the main
                // thread.
                val fetchDispatcher = ArchTaskExecutor.getIOThreadExecutor().asCoroutineDispatcher()
                val pagingSourceFactory = SuspendingPagingSourceFactory(
                    fetchDispatcher,
                    SwitchedFactoryFunction(22, fetchDispatcher, dataSourceFactory)
                )
                val notifyDispatcher = ArchTaskExecutor.getMainThreadExecutor().asCoroutineDispatcher()
                // GlobalScope means loading is not cancelled with the view model. It keeps running
                // until the paged list itself is dropped.
                LivePagedList(GlobalScope, config, null, pagingSourceFactory, notifyDispatcher, fetchDispatcher)
            }

            20 -> {
                target as SubCommentActivity
                target.binding.titleView.text = p1 as String?
                Unit
            }

            21 -> {
                target as SubCommentsFragmentBinding
                // A null flag throws rather than leaving the content visibility unchanged.
                target.contentBinding.root.setVisible((p1 as Boolean?)!!)
                Unit
            }

            22 -> {
                target as CommunitiesListActivity
                target.toolbarBinding.titleView.text = p1 as String?
                Unit
            }

            23 -> {
                target as CommunityInfoBinding
                target.locationText.text = p1 as String?
                Unit
            }

            24 -> {
                target as ActivityContactDetailsBinding
                target.phoneText.text = p1 as String?
                Unit
            }

            25 -> {
                target as ReportUserViewModel
                p1 as String

                // Only the message field of the form changes. The other state is kept through
                // copy, and update applies the change atomically.
                target.uiState.update { it.copy(form = it.form.copy(message = p1)) }
                Unit
            }

            26 -> {
                target as ContactsViewModel
                target.mediatorResult.value = p1.unchecked()
                Unit
            }

            27 -> {
                target as SelectableContactsAdapter
                when (val event = p1 as ContactEvent) {
                    // Found and Updated both scroll to the contact. Empty redraws the whole list
                    // instead.
                    ContactEvent.Empty -> target.notifyDataSetChanged()
                    is ContactEvent.Found -> target.scrollToContact(event.data as Contact)
                    is ContactEvent.Updated -> target.scrollToContact(event.data as Contact)
                }
                Unit
            }

            28 -> {
                target as EventInfoFragment
                val userId = p1 as String
                // The user is selected with the flag set to true.
                target.viewModel.selectUser(userId, true)
                Unit
            }

            else -> Unit
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> Any?.unchecked(): T = this as T
