/*
 * Lets PreviewRepository.flatMap be passed as a function to Rx flatMap.
 */
package app.sync

import app.feed.PreviewRepository
import io.reactivex.Single
import retrofit2.Response

object ResponseFlatMapper : Function1<Response<*>, Single<*>> {
    override fun invoke(p1: Response<*>): Single<*> {
        return PreviewRepository.flatMap(p1)
    }
}
