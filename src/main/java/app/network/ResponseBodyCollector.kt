/*
 * Acts as a flow collector that turns each received converter into a deserialized body value. mode
 * is fixed at construction and decides the cast: 0 treats the value as a SuspendingConverter, any
 * other mode as a ContentConverter. Every emission reuses the same charset, type info and channel.
 */
package app.network

import app.content.ContentConverter
import app.converter.ContentConverterHolder
import app.converter.SuspendingConverter
import kotlinx.coroutines.flow.FlowCollector

// Deserializes the body with each incoming converter and forwards the result downstream.
class ResponseBodyCollector(
  private val downstream: FlowCollector<Any?>,
  private val charset: java.nio.charset.Charset,
  private val typeInfo: io.ktor.util.reflect.TypeInfo,
  private val channel: io.ktor.utils.io.ByteReadChannel,
  private val mode: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        // A value whose type does not match the mode fails here with a ClassCastException before
        // anything reaches downstream.
        val converted = ((value as PageSyncTask) as SuspendingConverter).deserialize(charset, typeInfo, channel)
        downstream.emit(converted)
      }
      else -> {
        val converted = ((value as ContentConverterHolder) as ContentConverter).deserialize(charset, typeInfo, channel)
        downstream.emit(converted)
      }
    }
  }
}
