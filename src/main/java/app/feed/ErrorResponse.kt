package app.feed

import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/** CommentRepository's answer after a thrown exception (already handed to the error handler): not successful, no body. */
fun <T> errorResponse(): Response<T> = Response.error(500, "".toResponseBody(null))
