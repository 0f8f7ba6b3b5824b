/*
 * Base for paged sync sources. openChannel runs the initial and latest page chains concurrently,
 * has the subclass parse each fetched page and emits the result into a rendezvous channel. It
 * closes that channel when both chains and the parsing finish, or with the error if something
 * fails. sendPages follows one chain, deriving each next request from the previous response's
 * _orderBy direction and content updatedIds until a page is last or shouldContinue declines. The
 * companion extensions read order, last-page flag and boundary from retrofit responses.
 */
package app.sync

import com.quaranix.messenger.android.io.model.receive.ContentResponse
import app.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import retrofit2.Response as ApiResponse

abstract class SyncRepository(private val dispatcher: CoroutineContext) : CoroutineScope {
    /**
     * Replaced in openChannel, so coroutines launched afterwards run under the caller's job.
     */
    private var job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = dispatcher + job

    /**
     * Cancelling the passed job cancels fetching and parsing, because both are launched in this
     * scope.
     */
    fun openChannel(job: Job): ReceiveChannel<Any> {
        this.job = job
        // Each send suspends until the consumer receives, so parsing runs no further ahead than
        // reading.
        val channel = Channel<Any>(Channel.RENDEZVOUS)
        lateinit var completableDeferred: CompletableDeferred<Unit>
        launch(coroutineContext) {
            completableDeferred = CompletableDeferred()
            try {
                lateinit var saveResponseActor: SendChannel<ApiResponse<*>>
                // Parses every fetched page into the output channel and signals once its mailbox is drained
                saveResponseActor = actor {
                    for (response in this.channel) {
                        channel.send(parseItems(response))
                    }
                    completableDeferred.complete(Unit)
                }
                // Both chains feed the same actor, so their pages may interleave in the output.
                awaitAll(
                    async { sendPages(::fetchInitial, saveResponseActor) },
                    async { sendPages(::fetchLatest, saveResponseActor) }
                )
                // Closing the actor lets its loop end after draining, and the await keeps the
                // output open until the last parsed page is sent.
                saveResponseActor.close()
                completableDeferred.await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.e(e)
                // The later close in finally has no effect on an already closed channel, so the
                // consumer sees e.
                channel.close(e)
            } finally {
                channel.close()
            }
        }
        return channel
    }

    suspend fun sendPages(
            fetch: suspend () -> Deferred<ApiResponse<*>>?,
            channel: SendChannel<ApiResponse<*>>
    ) {
        var nextFetch = fetch
        var response: ApiResponse<*>? = null
        do {
            try {
                // The page goes to the actor inside the retried block, before the last-page check.
                response = retry {
                    val page = nextFetch()!!.await()
                    channel.send(page)
                    page
                }
                // A response that is not successful never counts as last.
                val isLastPage = response.isLastPage()
                if (isLastPage) {
                    break
                }
                nextFetch = {
                    val chatSettings = response!!.orderOf()
                    when (chatSettings) {
                        // DESC page with lowest updatedId 100 asks for boundaryId 101.
                        SortDirection.DESC -> fetchPage(chatSettings, response!!.hasMoreBoundary.inc(), null)
                        // ASC page with highest updatedId 100 asks for sinceId 99. Empty content
                        // gives Long.MIN_VALUE, which dec wraps to Long.MAX_VALUE.
                        SortDirection.ASC -> fetchPage(chatSettings, null, response!!.hasMoreBoundary.dec())
                        SortDirection.UNORDERED -> fetchLatest()
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Closing with the error ends this chain and makes later sends to the shared actor
                // fail, including the other chain's.
                channel.close(e)
                break
            }
        } while (shouldContinue(response?.orderOf()))
    }

    /**
     * Receives boundaryId for DESC and sinceId for ASC, with the other argument null.
     */
    abstract fun fetchPage(
            chatSettings: SortDirection,
            boundaryId: Long?,
            sinceId: Long?
    ): Deferred<ApiResponse<*>>
    abstract fun fetchInitial(): Deferred<ApiResponse<*>>
    abstract fun fetchLatest(): Deferred<ApiResponse<*>>
    abstract fun hasMore(): Boolean
    abstract fun isEnabled(): Boolean
    abstract fun parseItems(data: ApiResponse<*>): List<Identifiable>
    /**
     * Consulted after each non-last page with that page's direction; the default stops only at a
     * last page or an error.
     */
    open fun shouldContinue(order: SortDirection?): Boolean = true

    companion object {
        @JvmStatic
        fun ApiResponse<*>.orderOf(): SortDirection {
            val url = raw().request.url
            var orderBy: String? = null
            // For example, ?a=1&_orderBy=desc gives [a, 1, _orderBy, desc].
            val namesAndValues = (0 until url.querySize).flatMap { listOf(url.queryParameterName(it), url.queryParameterValue(it)) }
            if (namesAndValues != null) {
                // Query names and values alternate in this list.
                for (index in 0 until namesAndValues.size step 2) {
                    // Only the first _orderBy is used. Without one the direction is UNORDERED.
                    if ("_orderBy" == namesAndValues[index]) {
                        orderBy = namesAndValues[index + 1] as String?
                        break
                    }
                }
            }
            return if (orderBy != null) {
                SortDirection.fromValue(orderBy)
            } else {
                SortDirection.UNORDERED
            }
        }

        @JvmStatic
        fun ApiResponse<*>.isLastPage(): Boolean {
            // body!! throws when isSuccessful is true and the body is null. A body that is not a
            // ContentResponse fails the cast.
            if (isSuccessful) {
                val body = body()
                if ((body!! as ContentResponse<*>).last) {
                    return true
                }
            }
            return false
        }
        /**
         * The boundary is the highest updatedId on an ASC page and the lowest on a DESC page.
         * UNORDERED or empty content yields Long.MIN_VALUE. A null body or non-Identifiable items
         * throw.
         */
        internal val ApiResponse<*>.hasMoreBoundary get() =
                (body()!! as ContentResponse<*>).let { response ->
                    val contentIds = response.content.map { (it as Identifiable).updatedId }
                    return@let orderOf().let {
                        when (it) {
                            SortDirection.ASC -> contentIds.maxOrNull() ?: Long.MIN_VALUE
                            SortDirection.DESC -> contentIds.minOrNull() ?: Long.MIN_VALUE
                            SortDirection.UNORDERED -> Long.MIN_VALUE
                        }
                    }
                }
    }
}
