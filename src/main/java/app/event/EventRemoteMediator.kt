/*
 * A Paging RemoteMediator that fetches the user's events page by page from the API and stores them
 * in the in-memory Room database. One EventRemoteKey row per status, with eventStatus.name as its
 * id, records the previous and next page numbers. load reads that row to choose the page to
 * request and writes it again after each fetch, in the same transaction as the event insert. Any
 * exception becomes MediatorResult.Error instead of propagating.
 */
package app.event

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.content.Event
import app.content.EventRemoteKey
import app.persistence.dao.EventDao
import app.persistence.dao.EventRemoteKeysDao
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import app.util.Preconditions.formatCurrentDate
import androidx.room.withTransaction
import app.logging.Logger
import app.sync.SyncRepository.Companion.isLastPage

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class EventRemoteMediator(
    private val apiInterface: CoyoApiInterface,
    private val memoryDatabase: CoyoMemoryDatabase,
    val eventStatus: EventStatus
) : RemoteMediator<Int, Event>() {

    val eventDao : EventDao = memoryDatabase.eventDao()
    val remoteKeysDao : EventRemoteKeysDao = memoryDatabase.eventRemoteKeysDao()

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Event>): MediatorResult {
        return try {
            Logger.log("EventRemoteMediator loadType: $loadType")
            var currentPage = 0
            when (loadType) {
                LoadType.REFRESH -> {
                    // The anchor item only gates the key lookup. With a stored nextPage of 3,
                    // REFRESH reloads page 2, and with no anchor, key or nextPage it starts at
                    // page 0.
                    val remoteKey = state.anchorPosition?.let {
                        state.closestItemToPosition(it)?.let {
                            remoteKeysDao.findById(eventStatus.name)
                        }
                    }
                    currentPage = if (remoteKey?.nextPage != null) {
                        remoteKey?.nextPage?.minus(1)!!
                    } else{
                        0
                    }
                }

                LoadType.PREPEND -> {
                    // When nothing is loaded yet, the result reports success without ending
                    // pagination.
                    val remoteKey = getFirstPageKey(state)
                        ?: return MediatorResult.Success(endOfPaginationReached = false)

                    // A null prevPage, which is stored whenever page 0 was fetched, means nothing
                    // earlier exists.
                    currentPage = remoteKey.prevPage ?: return MediatorResult.Success(endOfPaginationReached = true)
                }

                LoadType.APPEND -> {
                    val remoteKey = getLastPageKey(state)
                        ?: return MediatorResult.Success(endOfPaginationReached = false)

                    // nextPage is stored as null once the response reports the last page, and that
                    // ends appending.
                    currentPage = remoteKey.nextPage ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }

            Logger.log("EventRemoteMediator: currentPage: $currentPage")

            val pageSize = state.config.pageSize
            // Every request carries the current time as a formatted date-time string.
            val date = formatCurrentDate("yyyy-MM-dd'T'HH:mm:ss")
            // Only ATTENDING and PENDING map to a participationStatus filter. Every other status
            // requests unfiltered events.
            val filter : String? = when (eventStatus){
                EventStatus.ATTENDING -> "participationStatus=ATTENDING"
                EventStatus.PENDING -> "participationStatus=PENDING"
                else -> null
            }


            val response = apiInterface.getUserEvents(currentPage, filter, pageSize, date)
            val endOfPaginationReached = response.isLastPage()
            // For example, page 0 on a non-last page stores prevPage null and nextPage 1, and page
            // 4 on the last page stores 3 and null.
            val prevPage = if (currentPage == 0) null else currentPage - 1
            val nextPage = if (endOfPaginationReached) null else currentPage + 1

            memoryDatabase.withTransaction {
                remoteKeysDao.insert(EventRemoteKey(id = eventStatus.name, prevPage = prevPage, nextPage = nextPage))
                // A null body inserts no events, but the key is still written.
                eventDao.insertAll(response.body()?.content.orEmpty().map { it.toEvent() })
            }

            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)

        } catch (e: Exception) {
            MediatorResult.Error(e)
        }
    }

    /**
     * Keys are per status, not per item, so both helpers return the same row whenever any page has
     * data.
     */
    private fun getFirstPageKey(state: PagingState<Int, Event>): EventRemoteKey? {
        return state.pages
            .firstOrNull { it.data.isNotEmpty() }
            ?.data
            ?.firstOrNull()
            ?.let {
                remoteKeysDao.findById(eventStatus.name)
            }
    }

    private fun getLastPageKey(state: PagingState<Int, Event>): EventRemoteKey? {
        return state.pages
            .lastOrNull { it.data.isNotEmpty() }
            ?.data
            ?.lastOrNull()
            ?.let {
                remoteKeysDao.findById(eventStatus.name)
            }
    }

}
