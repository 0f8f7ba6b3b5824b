/*
 * Converts one input into one output, and caseId, fixed at construction, picks the conversion, so
 * one class serves many stream and callback sites. The cases log errors, filter out loading
 * events, wrap persistence models in list items, compute pixel sizes for expandable button rows
 * and turn Retrofit responses into Kotlin Result values.
 */
package app.di

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.api.LoadingEvent
import app.api.Resource
import app.communities.ui.CommunityItem
import app.communities.ui.ShouldShowLabel
import app.content.AttachmentFileUpload
import app.content.Contact
import app.content.ContactItemWrapper
import app.content.FileUpload
import app.content.UnreadMessageCount
import app.documents.FileListItem
import app.logging.Logger
import retrofit2.Response as ApiResponse
import kotlin.Result as UpdateResult
import app.views.ViewUtils
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout2
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

class ResultMapper(
    val caseId: Int
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        // Any id not listed here, including negatives and values above 28, falls to the last
        // branch, which expects a String.
        return when (caseId) {
            0 -> {
                Logger.logError(param as Throwable)
                Unit
            }
            // Returns true for anything that is not a LoadingEvent, so when used as a predicate it
            // drops loading states.
            1 -> param !is LoadingEvent<*>
            2 -> param !is LoadingEvent<*>
            3 -> param !is LoadingEvent<*>
            4 -> Unit
            5 -> FileListItem(param as FileDetails)
            6 -> (param as WikiArticle?)?.id
            7 -> ((param as Resource<*>).data as WikiArticle?)?.commentCount ?: 0
            8 -> {
                Logger.logError(param as Throwable)
                Unit
            }
            9 -> (param as UnreadMessageCount).count.toInt()
            // keeps everything except voice messages
            10 -> (param as List<AttachmentFileUpload>).filterNotTo(ArrayList()) { attachment ->
                val fileUpload = attachment.fileUpload
                val contentType = fileUpload.contentType
                if (contentType != null) {
                    val filename = fileUpload.filename
                    contentType.startsWith("audio/") && filename != null && FileUpload.VOICE_MESSAGE_PATTERN.matches(filename)
                } else {
                    false
                }
            }
            11 -> (param as Contact).displayName
            12 -> Unit
            13 -> {
                param as ExpandableImageButtonLayout
                // Converts 36 dp and 4 dp to pixels separately and adds the two results.
                ViewUtils.dpToPx(6 * 6) + ViewUtils.dpToPx(2 + 2)
            }
            14 -> {
                val views = param as ExpandableImageButtonLayout
                val imageButtons = views.imageButtons
                // For three buttons this gives three 36 dp button widths plus two 8 dp gaps, with
                // each term converted to pixels.
                ViewUtils.dpToPx(6 * 6) * imageButtons.size + ViewUtils.dpToPx(4 + 4) * (imageButtons.size + -1)
            }
            15 -> (param as ExpandableImageButtonLayout2).savedHeight
            16 -> (param as ExpandableImageButtonLayout2).savedWidth
            17 -> {
                Logger.logError(param as Throwable)
                Unit
            }
            18 -> Unit
            19 -> {
                Logger.logError(param as Throwable)
                Unit
            }
            20 -> Unit
            21 -> {
                val apiResponse = param as ApiResponse<*>
                // Success depends on the raw response being 2xx. On failure, the error body text
                // becomes the exception message, and that message is null when there is no body.
                if (apiResponse.raw().isSuccessful) {
                    UpdateResult.success(Unit)
                } else {
                    UpdateResult.failure(RuntimeException(apiResponse.errorBody()?.string()))
                }
            }
            22 -> {
                (param as RecyclerView).scrollToPosition(0)
                Unit
            }
            23 -> CommunityItem(param as Community)
            24 -> CommunityItem(param as Community)
            25 -> CommunityItem(param as Community)
            26 -> {
                val community = param as Community?
                community?.let {
                    val liveData = MutableLiveData<ShouldShowLabel>()
                    // The first flag is true only for PROTECTED visibility, and the second is true
                    // only when the community is not joinable. A null community yields null, not
                    // LiveData.
                    val areEqual = community.visibility == "PROTECTED"
                    if (it.isJoinable()) {
                        // postValue delivers the value later on the main thread, so observers
                        // receive it after this LiveData has been returned.
                        liveData.postValue(ShouldShowLabel(areEqual, false))
                    } else {
                        liveData.postValue(ShouldShowLabel(areEqual, true))
                    }
                    liveData
                }
            }
            27 -> ContactItemWrapper(param as Contact)
            // Returns the trimmed string. The else branch below answers whether a string has any
            // non-whitespace character.
            28 -> (param as String).trim().toString()
            else -> !(param as String).isBlank()
        }
    }

}
