/*
 * Reads and writes a JavaScriptResponse as a JSON object with a name string and a data object,
 * passing each value to an adapter obtained from the Moshi instance. fromJson scans the keys and
 * records in a bitmask which ones appeared. If every key appeared it calls the constructor
 * directly; otherwise it uses a reflective default-arguments constructor that is looked up once
 * and cached. toJson writes both keys in a fixed order.
 */
package com.quaranix.messenger.android.feature.onboard.weblogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions

/**
 * Binds [JavaScriptResponse] from Json.
 *
 */
class JavaScriptResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JavaScriptResponse>() {

    /**
     * The key order fixes the indexes selectName returns in fromJson: 0 is name and 1 is data.
     */
    private val options = JsonReader.Options.of(
        "name",
        "data"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableJsDataAdapter: JsonAdapter<JsData?> = moshi.adapter(JsData::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<JavaScriptResponse>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): JavaScriptResponse {
        var name: String? = null
        var data: JsData? = null
        // One bit per property; a bit is cleared once its property was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for name is rejected with a JsonDataException, whereas
                    // data accepts null.
                    name = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    data = nullableJsDataAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present and no defaults are
        // needed.
        if (mask0 == -4) {
            return JavaScriptResponse(name as String, data)
        }
        // Missing properties fall back to their defaults via the synthetic constructor.
        val localConstructor: Constructor<JavaScriptResponse> = this.constructorRef
            ?: JavaScriptResponse::class.java.getDeclaredConstructor(
                String::class.java,
                JsData::class.java,
                Int::class.javaPrimitiveType,
                JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in the mask tell the synthetic constructor which arguments take their defaults;
        // for example, only name present leaves -2, so data gets its default.
        return localConstructor.newInstance(name, data, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: JavaScriptResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("data")
        nullableJsDataAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("JavaScriptResponse").append(')')
    }
}
