package app.timeline.details

import retrofit2.Response

// TimelineService.deletePost answers null unless the server took the delete, so an answer it
// returns means the item is gone.
internal val Response<Void>.data: Response<Void> get() = this

internal fun Response<Void>.isDeleted(): Boolean = isSuccessful
