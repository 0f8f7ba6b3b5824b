/*
 * Wraps the given element serializer in ResponseSerializer with 3, cast unchecked to a TypeWrapper
 * serializer.
 */
package app.data.response

import kotlinx.serialization.KSerializer

class DataEnvelopeSerializerProvider {
    fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<TypeWrapper<T>> {
        return ResponseSerializer(typeSerial0, 3) as KSerializer<TypeWrapper<T>>
    }
}
