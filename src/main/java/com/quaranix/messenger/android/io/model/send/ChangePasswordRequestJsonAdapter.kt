/*
 * Converts ChangePasswordRequest to and from a JSON object with two required string keys. fromJson
 * reads the keys in any order, skips unknown ones, and throws if either key is explicitly null or
 * absent. Only then does it build the object, and toJson writes both keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

public class ChangePasswordRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangePasswordRequest>() {
    /**
     * Index 0 is oldPassword and index 1 is newPassword, and the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("oldPassword", "newPassword")

    /**
     * Both password fields share this adapter; the name passed here only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "oldPassword")

    public override fun fromJson(reader: JsonReader): ChangePasswordRequest {
        var oldPassword: String? = null
        var newPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader in step with the
                    // JSON.
                    reader.skipValue()
                }
                0 -> {
                    oldPassword = this.stringAdapter.fromJson(reader)
                    // A JSON null fails immediately, unlike an absent key, which is caught after
                    // the loop.
                    if (oldPassword == null) {
                        throw JsonDataExceptions.unexpectedNull("oldPassword", "oldPassword", reader)
                    }
                }
                1 -> {
                    newPassword = this.stringAdapter.fromJson(reader)
                    if (newPassword == null) {
                        throw JsonDataExceptions.unexpectedNull("newPassword", "newPassword", reader)
                    }
                }
            }
        }
        reader.endObject()
        // oldPassword is checked first, so it is the one reported when both are missing.
        if (oldPassword == null) {
            throw JsonDataExceptions.missingProperty("oldPassword", "oldPassword", reader)
        }
        if (newPassword == null) {
            throw JsonDataExceptions.missingProperty("newPassword", "newPassword", reader)
        }
        return ChangePasswordRequest(
            oldPassword = oldPassword,
            newPassword = newPassword
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ChangePasswordRequest?) {
        // Refuses a null value; nullSafe() is required to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oldPassword")
        this.stringAdapter.toJson(writer, value_.oldPassword)
        writer.name("newPassword")
        this.stringAdapter.toJson(writer, value_.newPassword)
        writer.endObject()
    }

    /**
     * The capacity of 43 equals the length of the fixed string.
     */
    public override fun toString(): String =
            buildString(43) { append("GeneratedJsonAdapter(ChangePasswordRequest)") }
}
