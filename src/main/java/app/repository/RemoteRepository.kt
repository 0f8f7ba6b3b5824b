package app.repository

import app.core.BaseUrlResolver
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient

/**
 * The server-side pieces the timeline details screen is built with (its member injection makes one
 * from the graph's base URL resolver, coroutine context, HTTP client and API, and keeps none).
 */
class RemoteRepository(
    val baseUrlResolver: BaseUrlResolver,
    val coroutineContext: CoroutineContext,
    val okHttpClient: OkHttpClient,
    val api: CoyoApiInterface,
)
