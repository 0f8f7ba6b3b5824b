/*
 * Fetches likes for one file: the reactions endpoint if reactions are enabled, else the likes
 * endpoint. Each call gets the file target type, the current user id and only this file's id.
 */
package app.api

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.persistence.data.FileDetails

class FileLikesLoader(
    private val repository: FileDetailsRepository,
    private val details: FileDetails
) {
    suspend operator fun invoke() =
        if(repository.featureManager.isReactionsEnabled()) {
            repository.api.getReactions(TargetTypeEnum.FILE.value, repository.userSession.getUserId(), listOf(details.id))
        } else {
            repository.api.getLikes(TargetTypeEnum.FILE.value, repository.userSession.getUserId(), listOf(details.id))
        }
}
