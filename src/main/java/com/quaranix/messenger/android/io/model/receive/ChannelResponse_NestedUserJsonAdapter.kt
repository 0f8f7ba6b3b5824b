/*
 * Converts ChannelResponse.NestedUser membership entries to and from JSON. Its local variables
 * start at the same values as NestedUser's defaults, so absent keys keep those values without any
 * mask, and the plain constructor is used every time. Only "user" is required, and it is checked
 * after the whole object has been read.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.model.receive.ChannelResponse.NestedUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelResponse_NestedUserJsonAdapter(moshi: Moshi) : JsonAdapter<NestedUser>() {
    /**
     * The order of these names is the index selectName returns. "user" at index 0 fills
     * contactResponse.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user", "role", "active", "deleted", "muted", "unreadCount")

    private val contactResponseAdapter: JsonAdapter<ContactResponse> =
        moshi.adapter(ContactResponse::class.java, emptySet(), "contactResponse")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "role")

    /**
     * This one adapter serves all three flags: active, deleted and muted.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "active")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "unreadCount")

    /**
     * Any key present with a JSON null throws, even for properties that have defaults; only a
     * missing key falls back.
     */
    override fun fromJson(reader: JsonReader): NestedUser {
        var contactResponse: ContactResponse? = null
        var role: String = ""
        var active: Boolean = false
        var deleted: Boolean = false
        var muted: Boolean = false
        var unreadCount: Long = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null "user" value fails right away with unexpectedNull. This is different from
                // a missing "user" key, which is reported at the end.
                0 -> {
                    contactResponse = contactResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "contactResponse", "user", reader
                        )
                }
                1 -> {
                    role = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "role", "role", reader
                        )
                }
                2 -> {
                    active = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "active", "active", reader
                        )
                }
                3 -> {
                    deleted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "deleted", "deleted", reader
                        )
                }
                4 -> {
                    muted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "muted", "muted", reader
                        )
                }
                5 -> {
                    unreadCount = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "unreadCount", "unreadCount", reader
                        )
                }
            }
        }
        reader.endObject()
        // The missingProperty error is raised only after endObject, so the reader has already
        // consumed the whole entry when it fails.
        return NestedUser(
            contactResponse = contactResponse ?: throw Util.missingProperty(
                "contactResponse",
                "user",
                reader
            ),
            role = role,
            active = active,
            deleted = deleted,
            muted = muted,
            unreadCount = unreadCount
        )
    }

    /**
     * All six keys are written every time, and contactResponse is written under the key "user" so
     * the output reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: NestedUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        contactResponseAdapter.toJson(writer, value_.contactResponse)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value_.deleted)
        writer.name("muted")
        booleanAdapter.toJson(writer, value_.muted)
        writer.name("unreadCount")
        longAdapter.toJson(writer, value_.unreadCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelResponse.NestedUser)"
    }
}
