/*
 * Converts ChannelResponse to and from JSON with Moshi. fromJson matches each key against a fixed
 * name table and hands its value to a per-type adapter. It also clears one bit of a mask for every
 * property it reads. If all eight were read, it calls the plain constructor. Otherwise it looks up
 * the default-argument constructor once, caches it, and passes the mask so that absent properties
 * get ChannelResponse's defaults. toJson writes the same eight keys back in table order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelResponse>() {
    @Volatile
    private var constructorRef: Constructor<ChannelResponse>? = null

    /**
     * The position of each name is the index selectName returns and the bit it clears in fromJson.
     * For example, "lastCreatedMessage" is index 7 and bit 0x80, and it fills lastMessage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "deleted",
        "updatedId",
        "name",
        "type",
        "updated",
        "members",
        "lastCreatedMessage"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "deleted")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "updatedId")

    /**
     * This is the same String lookup as stringAdapter, but it is typed nullable so a JSON null for
     * name is kept instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableChannelTypeAdapter: JsonAdapter<ChannelType?> =
        moshi.adapter(ChannelType::class.java, emptySet(), "type")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "updated")

    private val nullableListOfNestedUserAdapter: JsonAdapter<List<ChannelResponse.NestedUser>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChannelResponse.NestedUser::class.java
            ), emptySet(), "members"
        )

    private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
        moshi.adapter(MessageResponse::class.java, emptySet(), "lastMessage")

    override fun fromJson(reader: JsonReader): ChannelResponse {
        var id: String? = null
        var deleted: Boolean = false
        // These starting values matter only when the key is present, because then they are
        // overwritten. When the key is absent, its mask bit makes the constructor use
        // ChannelResponse's default, for example Long.MIN_VALUE for updatedId, not this 0L.
        var updatedId: Long = 0L
        var name: String? = null
        var type: ChannelType? = null
        var updated: Long? = null
        var members: List<ChannelResponse.NestedUser>? = null
        var lastMessage: MessageResponse? = null
        // One bit per property; a bit is cleared once the property was read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for id, deleted or updatedId throws, but leaving the key out is
                    // accepted and gives the default. If a key appears twice, the later value wins
                    // and its bit simply stays cleared.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    deleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deleted", "deleted", reader
                    )
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    updatedId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "updatedId", "updatedId", reader
                    )
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    type = nullableChannelTypeAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    updated = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    members = nullableListOfNestedUserAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    lastMessage = nullableMessageResponseAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // -256 is 0xFFFFFF00, which means the low eight bits are all cleared, so every key was
        // present. For example, JSON without "members" leaves bit 0x40 set, so mask is -192 and
        // the default branch gives members an empty list.
        if (mask == -256) {
            return ChannelResponse(
                id = id as String,
                deleted = deleted,
                updatedId = updatedId,
                name = name,
                type = type,
                updated = updated,
                members = members,
                lastMessage = lastMessage
            )
        } else {
            // Missing properties take the constructor defaults via the synthetic default constructor.
            val localConstructor: Constructor<ChannelResponse> = this.constructorRef
                ?: ChannelResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    ChannelType::class.java,
                    Long::class.javaObjectType,
                    List::class.java,
                    MessageResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask fills the Int slot and null fills the marker slot. A still-null id is
            // acceptable here because its bit is set, so the constructor substitutes the default
            // id.
            return localConstructor.newInstance(
                id,
                deleted,
                updatedId,
                name,
                type,
                updated,
                members,
                lastMessage,
                mask,
                null
            )
        }
    }

    /**
     * A null value is rejected; a caller that needs to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ChannelResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("deleted")
        booleanAdapter.toJson(writer, value_.deleted)
        writer.name("updatedId")
        longAdapter.toJson(writer, value_.updatedId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        nullableChannelTypeAdapter.toJson(writer, value_.type)
        writer.name("updated")
        nullableLongAdapter.toJson(writer, value_.updated)
        writer.name("members")
        nullableListOfNestedUserAdapter.toJson(writer, value_.members)
        writer.name("lastCreatedMessage")
        nullableMessageResponseAdapter.toJson(writer, value_.lastMessage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelResponse)"
    }
}
