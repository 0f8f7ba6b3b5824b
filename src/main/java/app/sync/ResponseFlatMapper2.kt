/*
 * Lets the object be called like a function that passes the response to PreviewRepository.flatMap.
 */
package app.sync

import retrofit2.Response
import app.feed.PreviewRepository

object ResponseFlatMapper2 {

    operator fun invoke(response: Response<*>) = PreviewRepository.flatMap(response)

}
