/*
 * Builds a LiveData stream of paged attachments for a channel. The repository is also a coroutine
 * scope that other classes launch work in. Each data source made by the factory fetches pages from
 * the API by page number and maps them to Attachment objects. It moves the key forward until the
 * server marks a page as last.
 */
package app.api

import androidx.paging.PagedList.Config
import androidx.paging.PagedList.Config.Builder as ConfigBuilder
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import app.errors.ErrorStateViewModel
import app.worker.ResponseUtils
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.persistence.data.Attachment
import kotlinx.coroutines.runBlocking
import app.persistence.dao.StringKeyedListDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class AttachmentRepository(
    errorHandler: ErrorStateViewModel,
    private val coyoApiInterface: CoyoApiInterface,
    coyoDatabase: CoyoDatabase,
    private val coroutineCtx: CoroutineContext
) : RequestExecutor(errorHandler), CoroutineScope {

    private val attachmentDao: StringKeyedListDao = coyoDatabase.syncMarkerDao()

    /**
     * This getter runs on every read, so each launch in this scope gets a new Job combined with
     * coroutineCtx. No single Job is shared between launches.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + Job()

    /** The channel's attachments, newest first, paged from the server (PAGE_CONFIG; page keys 0, 1, ...). */
    fun getAttachments(channelId: String): LiveData<PagedList<Attachment>> =
        LivePagedListBuilder(object : DataSource.Factory<Int, Attachment>() {
            // The paging library calls create for every new data source, for example after
            // invalidation. Each instance starts again from page 0 and keeps no state.
            override fun create() = object : PageKeyedDataSource<Int, Attachment>() {
                // runBlocking blocks the paging fetch thread until the suspend call returns.
                fun load(page: Int) = ResponseUtils.bodyOrNull(runBlocking { coyoApiInterface.getAttachments(channelId, page) })
                fun items(res: ContentResponse<AttachmentResponse>?) = res?.content?.map { it.toAttachment(channelId) } ?: emptyList()
                // A missing response or one flagged last ends paging. For example, page 2 that is
                // not last gives key 3, and a last page gives null.
                fun next(res: ContentResponse<AttachmentResponse>?, page: Int) = if (res == null || res.last) null else page + 1

                // params are ignored and page 0 is always fetched. The null previous key means
                // loadBefore is never requested.
                override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Attachment>) {
                    val res = load(0)
                    callback.onResult(items(res), null, next(res, 0))
                }

                override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Attachment>) {
                    val res = load(params.key)
                    // The key of the page just loaded is used to work out the following key.
                    callback.onResult(items(res), next(res, params.key))
                }

                override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Attachment>) {}
            }
        }, PAGE_CONFIG).build()

    companion object {
        @JvmField
        val PAGE_CONFIG: Config = ConfigBuilder().apply {
            setEnablePlaceholders(true)
            setPageSize(10)
        }.build()
    }
}
