package app.sync

import aa.LoadState
import app.content.CatalogEntry
import app.content.FileUpload
import app.db.migration.NewsItem
import app.network.toResult
import app.outcome.Done
import app.outcome.Error
import app.result.EmptyResult
import app.result.Failure
import app.result.Present
import app.worker.errorOf
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import com.quaranix.messenger.android.io.network.UploadCancelledException
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import retrofit2.Response as u0_2
import java.io.IOException

/**
 * Library and other versions' mappings (MappingLambda's kinds that no app file builds: lifecycle states, upload
 * hashes, permission and error checks, response results, catalog entries, page ids), moved verbatim out of
 * MappingLambda.kt.
 */
class MappingLambdaLibraryParts(val kind: Int) : (Any?) -> Any? {

    /**
     * Each branch casts its input unchecked, so a value of the wrong type for its kind throws
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? = when (kind.toLong()) {
        0L -> {
            // A null state or a null outcome matches no ordinal and yields Placeholder.Ready, as
            // does ordinal 0.
            val result = value as LoadState?
            when (result?.outcome?.ordinal) {
                1 -> Retained
                2 -> MdlLiveData()
                3 -> Placeholder.Released
                4 -> CloseChildFrame
                5 -> Placeholder.Released
                else -> Placeholder.Ready
            }
        }
        1L -> (value as FileUpload).hash
        2L -> {
            val endpoints = value as Set<*>
            endpoints.isNotEmpty()
        }
        3L -> {
            // The cast only checks the type; the value itself is ignored and Unit is returned.
            value as Boolean
            Unit
        }
        4L -> (value as PreviewStatus) != PreviewStatus.SUCCESS
        5L -> {
            val t = value as IOException
            // IO errors count as retryable here except a forced app update or a user-cancelled
            // upload.
            t !is AppUpdateForcedException && t !is UploadCancelledException
        }
        6L -> {
            value as Exception
            true
        }
        7L -> false
        8L -> {
            value as Throwable
            WebSocketResponse.Failed
        }
        9L -> {
            value as Throwable
            PreviewStatus.FAILED
        }
        11L -> {
            val response = value as u0_2<*>
            response.toResult()
        }
        15L -> {
            val response = value as u0_2<*>
            // A successful response with no body becomes EmptyResult rather than a failure.
            if (response.isSuccessful) {
                val body = response.b
                if (body == null) EmptyResult else Present(body)
            } else {
                Failure(response.errorOf(), 0)
            }
        }
        16L -> {
            val response = value as u0_2<*>
            if (response.isSuccessful) Done else Error(response.errorOf(), 1)
        }
        21L, 22L -> {
            val entry = value as CatalogEntry
            NewsItem(entry)
        }
        23L -> {
            val response = value as PageItemResponse
            response.id
        }
        24L -> (value as PageItemResponse).id
        // Keeps the text before the first semicolon; a string with no semicolon is returned whole.
        25L, 26L -> (value as String).substringBefore(delimiter = ";")
        27L -> {
            val permissions = value as Set<*>
            "USE_MESSAGING" in permissions
        }
        28L -> {
            val permissions = value as Set<*>
            "ACCESS_COLLEAGUE_LIST" in permissions
        }
    }
}
