package app.feed

import io.reactivex.Single
import retrofit2.Response

/**
 * Adapts PreviewRepository.flatMap to a function value for Rx operators.
 */
object ResponseFlatMapper : Function1<Response<*>, Single<*>> {
    override fun invoke(apiResponse: Response<*>): Single<*> =
        PreviewRepository.flatMap(apiResponse)
}
