/*
 * Builds a PagedResult serializer by wrapping the given element serializer in ResponseSerializer.
 */
package app.data.response

import kotlinx.serialization.KSerializer

class ResponseWrapperSerializers {
    fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<PagedResult<T>> {
        return ResponseSerializer(typeSerial0, 0) as KSerializer<PagedResult<T>>
    }
}
