/*
 * Lets a plain flow of values be collected into a collector of NotificationError values, pairing
 * each value with the message of one retrofit response.
 */
package app.wiki

import app.api.NotificationError
import retrofit2.Response as ApiResponse
import kotlinx.coroutines.flow.FlowCollector

/** Wraps every value together with the response message and passes it downstream. */
class MessageEmitCollector<T>(
    private val downstream: FlowCollector<NotificationError<T>>,
    private val source: ApiResponse<*>,
    private val switchId: Int
) : FlowCollector<T> {
    /**
     * source.message() is read again on every emit rather than cached; any switchId, including the
     * else case, ends in the same wrapped emission.
     */
    override suspend fun emit(value: T) {
        when (switchId) {
            0 -> downstream.emit(NotificationError(source.message(), value))
            1 -> downstream.emit(NotificationError(source.message(), value))
            2 -> downstream.emit(NotificationError(source.message(), value))
            3 -> downstream.emit(NotificationError(source.message(), value))
            4 -> downstream.emit(NotificationError(source.message(), value))
            5 -> downstream.emit(NotificationError(source.message(), value))
            6 -> downstream.emit(NotificationError(source.message(), value))
            else -> downstream.emit(NotificationError(source.message(), value))

        }
    }

}
