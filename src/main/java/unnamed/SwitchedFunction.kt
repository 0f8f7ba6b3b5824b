/*
 * Runs one of several unrelated actions, chosen by the integer kind, on the object held in target
 * and the single argument passed to invoke. Callers build an instance with a target and a kind and
 * then call it like a function. Each branch casts both values to the types it expects, so a
 * mismatched pair fails at the cast. Kinds 11 and 12 cooperate: kind 11 builds a kind 12 instance
 * around its request and chains it onto the network reply. The other branches schedule or cancel
 * background work, register dependency modules, fill a document list, resolve bookmark mentions,
 * copy text, show an options sheet or flatten grouped search results.
 */
package unnamed

import android.content.ContentProvider
import android.content.Context
import app.db.migration.AttachmentMessageItem
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.KoinInitializer
import com.quaranix.messenger.android.feature.bookmark.SavedBookmarkViewModel
import com.quaranix.messenger.android.feature.globalsearch.GlobalSearchViewModel
import com.quaranix.messenger.android.io.network.AnalyticsTrackingWorker
import app.channel.ui.MessagePrefetcher
import app.core.ConfigLambda
import app.channel.ui.ItemOption
import app.channel.ui.OptionsBottomSheet
import app.documents.DocumentsAppFragment
import app.documents.DocumentFilesAdapter
import androidx.fragment.app.FragmentManager
import org.koin.core.KoinApplication
import org.koin.dsl.module
import org.koin.core.logger.Level
import org.koin.core.module.Module
import app.ui.bindings.ContextModuleDefinition
import app.content.BookmarkUIListItem
import app.content.Contact
import app.content.SendChannelRead
import app.api.Resource
import retrofit2.Response
import io.reactivex.Single
import search.results.SearchType
import search.results.GlobalSearchGroupedUiModel
import sorting.ItemComparator
import utils.parse
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import java.util.concurrent.TimeUnit

/**
 * A single function whose behaviour is chosen by [kind] and which works on [target].
 */
class SwitchedFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * Returns Unit for kinds 1, 2, 5 and 13, the updated item for 9, a Single for 11 and 12, the
     * shown sheet or null for 14, and a list for every other kind.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(p1: Any?): Any? {
        // Kinds 1, 2, 5, 9 and 11 to 14 are matched explicitly. Any other value, including a negative one, falls
        // through to the global search branch at the bottom.
        return when (kind) {
            // The Boolean argument turns the work named "TimeTrackingWorker" on or off: true
            // enqueues it, false cancels all work under that name.
            1 -> {
                val application = target as CoyoApplication
                if (p1 as Boolean) {
                    val delegate = application.workManagerDelegate
                    val unit = TimeUnit.MINUTES
                    // WorkManager raises a repeat interval below its 15 minute minimum, so one
                    // minute here does not make the work run every minute.
                    val builder = PeriodicWorkRequest.Builder(
                        AnalyticsTrackingWorker::class.java, 1L, unit, 1L, unit
                    )
                    // Needs a connected network and storage that is not low; there is no charging,
                    // idle or battery condition and no content URI trigger.
                    val constraints = Constraints(
                        NetworkType.CONNECTED, false, false, false, true, -1L, -1L,
                        LinkedHashSet<Constraints.ContentUriTrigger>().toSet()
                    )
                    val request = builder.setConstraints(constraints)
                        .addTag("TimeTrackingWorker")
                        .setBackoffCriteria(androidx.work.BackoffPolicy.EXPONENTIAL, androidx.work.WorkRequest.DEFAULT_BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                        .build()
                    // With KEEP, an already enqueued work of this name stays and this request is
                    // dropped, so calling with true again does not restart the schedule.
                    WorkManagerImpl.getInstance(delegate.context)
                        .enqueueUniquePeriodicWork("TimeTrackingWorker", androidx.work.ExistingPeriodicWorkPolicy.KEEP, request)
                } else {
                    application.workManagerDelegate
                    val applicationContext = application.applicationContext
                    val workManager = WorkManagerImpl.getInstance(applicationContext)
                    // The cancel runs on the work manager's task thread rather than the caller's.
                    workManager.workTaskExecutor.executeOnTaskThread(
                        CancelWorkRunnable.forName("TimeTrackingWorker", workManager, true)
                    )
                }
                Unit
            }

            // The target is the Koin initializer provider and the argument is the Koin application
            // being set up.
            2 -> {
                val provider: ContentProvider = target as KoinInitializer
                val koinApplication = p1 as KoinApplication
                // The app's own modules are registered first. Android-specific modules are loaded
                // below only once a context is known.
                koinApplication.modules(arrayOf(19, 20, 25, 26, 27, 28).map { module(moduleDeclaration = ConfigLambda(it) as Module.() -> Unit) })
                // Without a provider context or an application context, the context module is
                // skipped and only the modules registered above are loaded.
                val context = provider.context
                if (context != null) {
                    val applicationContext = context.applicationContext
                    if (applicationContext != null) {
                        val koin = koinApplication.koin
                        // Logs only when the logger's level is INFO or more verbose.
                        if (koin.logger.level <= Level.INFO) {
                            koin.logger.log(Level.INFO, "[init] declare Android Context")
                        }
                        // The flags let these definitions override earlier ones and leave eager
                        // instances uncreated.
                        koin.loadModules(
                            listOf(module(moduleDeclaration = ContextModuleDefinition(applicationContext))),
                            true,
                            false
                        )
                    }
                }
                Unit
            }

            // The target is the documents fragment and the argument is the list to show.
            5 -> {
                target as DocumentsAppFragment
                // The adapter is attached only on the first call; later calls hand each new list
                // to that same adapter.
                if (target.binding.documentsList.adapter == null)
                    target.binding.documentsList.adapter = target.filesAdapter as DocumentFilesAdapter
                (target.filesAdapter as DocumentFilesAdapter).submitList(p1.unchecked())
                Unit
            }

            // Fills in the mentions of a bookmark item and returns the same item, changed in
            // place.
            9 -> {
                val viewModel = target as SavedBookmarkViewModel
                val item = p1 as BookmarkUIListItem

                // Each value that parse returns from the message text is looked up as a contact
                // id; an unknown id becomes Contact.EMPTY, so mentions keeps one entry per parsed
                // value in order. For example, three values with one unknown give three entries,
                // one of them EMPTY.
                item.mentions = item.bookmarkItem.message.toString().parse()
                    .map {
                        viewModel.contactRepository.findById(it) ?: Contact.EMPTY
                    }
                item
            }

            // Marks the channel read on the server and emits the request on success.
            11 -> {
                target as MessagePrefetcher
                val sendChannelRead = p1 as SendChannelRead
                // The kind 12 instance keeps this request, so a successful reply can emit it back.
                val afterResponse = SwitchedFunction(sendChannelRead, 12)

                // An error from the call or from the kind 12 step reaches subscribers as
                // SendChannelRead.NONE instead of an error.
                target.api.markChannelRead(sendChannelRead.contactId, sendChannelRead.channelId)
                    .flatMap { afterResponse(it) as Single<SendChannelRead> }
                    .onErrorResumeNext(Single.just(SendChannelRead.NONE))
            }

            // Turns the HTTP reply into a Single of the stored request.
            12 -> {
                val sendChannelRead = target as SendChannelRead
                val response = p1 as Response<Void>

                // Success means a 2xx status of the raw response; for example 204 emits the
                // request while 500 builds an error from the body text.
                val result = if (response.raw().isSuccessful) {
                    Single.just(sendChannelRead)
                } else {
                    Single.error(RuntimeException(response.errorBody()!!.string()))
                }
                // That error is replaced at once by SendChannelRead.NONE, so a failed reply emits
                // NONE.
                result.onErrorResumeNext(Single.just(SendChannelRead.NONE))
            }

            13 -> {
                target as AttachmentMessageItem
                val context = p1 as Context?
                val url = target.message.message
                // The message's Copy option: its text goes to the clipboard. A null text or a null context
                // simply does nothing.
                if (url != null && context != null) {
                    (context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).setPrimaryClip(android.content.ClipData.newPlainText(null, url))
                }
                Unit
            }

            // Shows the given options in a bottom sheet over the target fragment manager.
            14 -> {
                target as FragmentManager
                val options = p1 as List<ItemOption>
                OptionsBottomSheet()
                // An empty list shows nothing and returns null.
                if (options.isEmpty()) {
                    null
                } else {
                    val bottomSheet = OptionsBottomSheet()
                    // The sheet gets its own copy, so later changes to the caller's list do not
                    // reach it.
                    bottomSheet.options = options.toTypedArray().copyOf().toList()
                    // The class's simple name is used as the fragment tag.
                    bottomSheet.show(target, OptionsBottomSheet::class.java.simpleName)
                    bottomSheet
                }
            }

            else -> {
                // Every kind not matched above lands here: the target is the global search view
                // model and the argument a resource of grouped results.
                target as GlobalSearchViewModel

                val data = (p1 as Resource<List<GlobalSearchGroupedUiModel>>).data
                // A resource without data, for instance while loading or after an error, yields an
                // empty list.
                if (data == null) {
                    emptyList<Any?>()
                } else {
                    val items = ArrayList<Any?>()
                    // Groups are sorted first, then each one adds its header and items through
                    // buildSearchItems; a null result counts as an empty list.
                    for (it in data.sortedWith(ItemComparator(10))) {
                        val resultType = it.globalSearchResultType
                        when (resultType) {
                            // Every type but EVENTS uses a chip label string; EVENTS uses the
                            // event label.
                            SearchType.PAGES -> items.addAll(
                                GlobalSearchViewModel.buildSearchItems(
                                    R.string.global_search_chip_pages, it.count, it.result
                                        ?: emptyList(), resultType
                                )
                            )

                            SearchType.COMMUNITIES -> items.addAll(
                                GlobalSearchViewModel.buildSearchItems(
                                    R.string.global_search_chip_communities, it.count, it.result
                                        ?: emptyList(), resultType
                                )
                            )

                            SearchType.EVENTS -> items.addAll(
                                GlobalSearchViewModel.buildSearchItems(
                                    R.string.event_label, it.count, it.result
                                        ?: emptyList(), resultType
                                )
                            )

                            SearchType.TIMELINE_POSTS -> items.addAll(
                                GlobalSearchViewModel.buildSearchItems(
                                    R.string.global_search_chip_posts, it.count, it.result
                                        ?: emptyList(), resultType
                                )
                            )

                            SearchType.BLOG_ARTICLES -> items.addAll(
                                GlobalSearchViewModel.buildSearchItems(
                                    R.string.global_search_chip_blogs, it.count, it.result
                                        ?: emptyList(), resultType
                                )
                            )

                            SearchType.WIKI_ARTICLES -> items.addAll(
                                GlobalSearchViewModel.buildSearchItems(
                                    R.string.global_search_chip_wikis, it.count, it.result
                                        ?: emptyList(), resultType
                                )
                            )

                            SearchType.FILES -> items.addAll(
                                GlobalSearchViewModel.buildSearchItems(
                                    R.string.global_search_chip_files, it.count, it.result
                                        ?: emptyList(), resultType
                                )
                            )

                            else -> {}
                        }
                    }
                    // The flat list holds the groups in sorted order; a group of any type not
                    // listed adds nothing.
                    items
                }
            }
        }
    }
}

/** Casts to the type the call site expects, for values whose element types are erased here. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.unchecked(): T = this as T
