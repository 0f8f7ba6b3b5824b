/*
 * Converts RegisterDeviceRequest to and from a JSON object with the string fields name, token and
 * appType. fromJson accepts keys in any order, skips unknown keys, throws on an explicit null and
 * requires name and token. A bit mask records whether appType was seen; when it was absent, a
 * reflectively found default-argument constructor builds the object in place of the plain one.
 * toJson writes all three fields in a fixed order.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

class RegisterDeviceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDeviceRequest>() {
    /**
     * selectName returns the index of the matching name here (0 name, 1 token, 2 appType), or -1
     * for any other key, and that index picks the branch in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("name", "token", "appType")

    /**
     * This one String adapter is shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(),
        "name"
    )

    @Volatile
    private var constructorRef: Constructor<RegisterDeviceRequest>? = null

    override fun fromJson(reader: JsonReader): RegisterDeviceRequest {
        reader.beginObject()

        var name: String? = null
        var token: String? = null
        var appType: String? = null

        // Starts with every bit set, and only bit 2, for appType, is ever cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw JsonDataExceptions.unexpectedNull("name", "name", reader)
                    }
                }

                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw JsonDataExceptions.unexpectedNull("token", "token", reader)
                    }
                }

                2 -> {
                    appType = stringAdapter.fromJson(reader)
                    if (appType == null) {
                        throw JsonDataExceptions.unexpectedNull("appType", "appType", reader)
                    }
                    // Clearing bit 2 (value 4) turns -1 into -5, the value tested after the loop.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }

        reader.endObject()

        // A cleared bit means the property was read; otherwise the default-argument constructor fills it in.
        return if (mask == -5) {
            RegisterDeviceRequest(
                    name = name ?: throw JsonDataExceptions.missingProperty("name", "name", reader),
                    token = token ?: throw JsonDataExceptions.missingProperty("token", "token", reader),
                    appType = appType as String,
            )
        } else {
            // The parameters are the three strings, the int mask and the marker, and a set bit 2
            // in the mask tells this constructor to use appType's default.
            val constructor = constructorRef ?: RegisterDeviceRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }

            // Here appType is null and is ignored because its mask bit is still set; the trailing
            // null fills the marker parameter.
            constructor.newInstance(
                    name ?: throw JsonDataExceptions.missingProperty("name", "name", reader),
                    token ?: throw JsonDataExceptions.missingProperty("token", "token", reader),
                    appType,
                   mask,
                    null
            )
        }
    }

    /**
     * Every field is written, so an object parsed without appType still gets an appType key on
     * output.
     */
    override fun toJson(writer: JsonWriter, value_: RegisterDeviceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("token")
        stringAdapter.toJson(writer, value_.token)

        writer.name("appType")
        stringAdapter.toJson(writer, value_.appType)

        writer.endObject()
    }

    override fun toString(): String {
        return AdapterUtils.buildString(43, "GeneratedJsonAdapter(RegisterDeviceRequest)", "toString(...)")
    }
}
