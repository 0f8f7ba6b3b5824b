/*
 * Converts UpdateUserRequest to and from JSON, with the wire keys firstname and lastname mapped
 * onto the Kotlin properties. When reading, it collects each known key into a local and records in
 * a bit mask which defaulted fields were present. It then picks either the plain constructor or
 * Kotlin's default-argument constructor, so absent fields keep their declared defaults. The cached
 * constructor is the only state kept between calls.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class UpdateUserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstname", "lastname", "email", "properties"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    private val mapOfStringNullableStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "properties"
        )

    override fun fromJson(reader: JsonReader): UpdateUserRequest {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var properties: Map<String, String>? = null

        // The mask starts with every bit set. Bits 0, 1 and 2 are cleared when firstname, lastname
        // and email are read, so a bit still set means that field should take its default.
        var mask = 0xffffffff.toInt() // Mask to verify if optional props set
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so that field stays null
                    // instead of becoming an empty string.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                // properties has no default and no mask bit. A JSON null fails here, and a missing
                // key fails once the loop ends.
                3 -> properties = mapOfStringNullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("properties", "properties", reader)
            }
        }
        reader.endObject()

        // if all properties were set, call the primary constructor directly
        if (mask == 0xfffffff8.toInt()) {
            // This path runs when the mask is 0xfffffff8, meaning only bits 0 to 2 were cleared.
            return UpdateUserRequest(
                firstName = firstName,
                lastName = lastName,
                email = email,
                properties = properties ?: throw Util.missingProperty(
                    "properties", "properties", reader
                )
            )
        } else {
            // else find and call synthetic default constructor
            val localConstructor = constructorRef ?: UpdateUserRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }

            // Set mask bits pick which arguments get defaults. For example, reading only firstname
            // leaves the mask at 0xfffffffe, so lastName and email become empty strings. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                firstName,
                lastName,
                email,
                properties ?: throw Util.missingProperty("properties", "properties", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUserRequest?) {
        var value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastname")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("properties")
        mapOfStringNullableStringAdapter.toJson(writer, value.properties)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length: 21 prefix characters, 17 for the name and one parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
                .append("UpdateUserRequest")
                .append(')')
        }
    }

    /**
     * Volatile so other threads see a stored constructor; concurrent first calls may each look it
     * up and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateUserRequest>? = null
}
