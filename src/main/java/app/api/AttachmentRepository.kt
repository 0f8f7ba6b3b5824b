package app.api

import androidx.paging.PagedList.Config as JsonConfig
import androidx.paging.PagedList.Config.Builder as ConfigBuilder
import app.errors.ErrorStateViewModel
import app.persistence.dao.StringKeyedListDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.CoyoDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Coroutine scope for attachment paging; each read of coroutineContext adds a fresh Job.
 */
class AttachmentRepository(
    errorHandler: ErrorStateViewModel,
    private val coyoApiInterface: CoyoApiInterface,
    coyoDatabase: CoyoDatabase,
    private val coroutineCtx: CoroutineContext
) : RequestExecutor(errorHandler), CoroutineScope {

    private val attachmentDao: StringKeyedListDao = coyoDatabase.syncMarkerDao()

    /**
     * A new Job per access means separately launched coroutines do not share a parent and cannot
     * be cancelled together through this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + Job()

    companion object {
        @JvmField
        val PAGE_CONFIG: JsonConfig = ConfigBuilder().apply {
            // Placeholders are on, with pages of 10 items.
            setEnablePlaceholders(true)
            setPageSize(10)
        }.build()
    }
}
