/*
 * Maps an upstream value to a source of file data, with the kind choosing which. Kind 0 turns a
 * FileInfo into the repository's details request for that sender and file. Any other kind turns a
 * details Resource into the repository's like count request for the loaded file.
 */
package app.filedetails

import androidx.lifecycle.MutableLiveData
import com.quaranix.messenger.android.feature.fileDetails.FileDetailsViewModel
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import app.api.Resource

class FileDetailsDataSource(
    private val model: FileDetailsViewModel,
    private val kind: Int
) : Function1<Any?, Any?> {
   override fun invoke(p: Any?): Any? {
      when (kind) {
         0 -> {
            val fileInfo = p as FileInfo
            val id = fileInfo.id
            if (id != null) {
               val senderId = fileInfo.senderId
               if (senderId != null) {
                  return com.bumptech.glide.c_2.l(model.fileDetailsRepository.fileDetails(senderId, id), null, 3)
               }
            }
            // A missing file id or sender id yields null instead of a request.
            return null
         }
         else -> {
            val state = p as Resource<*>
            val details = state.data as FileDetails?
            if (details != null) {
               return com.bumptech.glide.c_2.l(model.fileDetailsRepository.likeCount(details.id), null, 3)
            } else {
               // Without loaded details, this returns a LiveData that already holds a default
               // LikeCountResponse, so observers still get a value.
               val emptyLikeCount = MutableLiveData<LikeCountResponse>()
               emptyLikeCount.value = LikeCountResponse()
               return emptyLikeCount
            }
         }
      }
   }
}
