package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for WidgetRowResponse; slots may be absent (the default, null, is then kept) or null.
 */
class WidgetRowResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetRowResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slots")

    private val nullableListOfSlotAdapter: JsonAdapter<List<WidgetRowResponse.Slot>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, WidgetRowResponse.Slot::class.java),
            emptySet(), "slots")

    @Volatile
    private var constructorRef: Constructor<WidgetRowResponse>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("WidgetRowResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): WidgetRowResponse {
        var slots: List<WidgetRowResponse.Slot>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    slots = nullableListOfSlotAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return WidgetRowResponse(slots = slots)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<WidgetRowResponse> = this.constructorRef
                ?: WidgetRowResponse::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(slots, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: WidgetRowResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slots")
        nullableListOfSlotAdapter.toJson(writer, value_.slots)
        writer.endObject()
    }
}
