package app.worker

import retrofit2.Response

/** The response's body read as the type the caller expects (FolderContentLoader's form of ResponseUtils.bodyOrNull). */
@Suppress("UNCHECKED_CAST")
fun <T> Response<*>.bodyOf(): T? = body() as T?
