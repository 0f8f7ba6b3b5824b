/*
 * Reads and writes LikeItemResponse as JSON, with created and sender required and target and
 * reactionType optional with defaults. fromJson tracks in mask0 which optional keys were seen.
 * When both were seen it calls the primary constructor, and otherwise the reflected
 * default-argument constructor cached in constructorRef. Required keys get no mask bits and are
 * checked with missingProperty on either path.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LikeItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LikeItemResponse>() {

    /**
     * Each name's index is also its constructor parameter position, which is why target uses mask
     * bit 4 (1 shl 2) and reactionType uses bit 8.
     */
    private val options = JsonReader.Options.of("created", "sender", "target", "reactionType")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "created")

    private val senderItemResponseAdapter: JsonAdapter<SenderItemResponse> =
        moshi.adapter(SenderItemResponse::class.java, emptySet(), "sender")

    private val nullableEntityIdResponseAdapter: JsonAdapter<EntityIdResponse?> =
        moshi.adapter(EntityIdResponse::class.java, emptySet(), "target")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reactionType")

    // Cached synthetic constructor that fills in defaults for properties absent from the JSON
    @Volatile
    private var constructorRef: Constructor<LikeItemResponse>? = null

    override fun fromJson(reader: JsonReader): LikeItemResponse {
        // created and sender start null and stay null only if their keys are absent, which is how
        // missingProperty detects them.
        var created: Long? = null
        var sender: SenderItemResponse? = null
        var target: EntityIdResponse? = null
        var reactionType: String? = null
        // A cleared bit marks an optional property that was read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required values reject a JSON null immediately and clear no mask bit, since they
                // have no default to skip.
                0 -> created = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "created",
                        "created",
                        reader
                    )

                1 -> sender = senderItemResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "sender",
                        "sender",
                        reader
                    )

                2 -> {
                    target = nullableEntityIdResponseAdapter.fromJson(reader)
                    // Clearing bit 2 keeps the parsed target, even when it is null, instead of the
                    // default.
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    reactionType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Keys not in options are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -13 is -1 with bits 2 and 3 cleared, so both optional keys appeared and no default is
        // needed.
        if (mask0 == -13) {
            return LikeItemResponse(
                created ?: throw Util.missingProperty(
                    "created",
                    "created",
                    reader
                ),
                sender ?: throw Util.missingProperty(
                    "sender",
                    "sender",
                    reader
                ),
                target,
                reactionType
            )
        }

        // Example: JSON with only created and sender leaves mask0 = -1, so the synthetic
        // constructor uses the null defaults for target and reactionType; bits 0 and 1 are also
        // set but those parameters have no default to apply. @Volatile lets other threads see the
        // cached constructor.
        val localConstructor = this.constructorRef
            ?: LikeItemResponse::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                SenderItemResponse::class.java,
                EntityIdResponse::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            created ?: throw Util.missingProperty(
                "created",
                "created",
                reader
            ),
            sender ?: throw Util.missingProperty(
                "sender",
                "sender",
                reader
            ),
            target,
            reactionType,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LikeItemResponse?) {
        // Only non-null values are accepted; use nullSafe() for nullable ones.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("sender")
        senderItemResponseAdapter.toJson(writer, value.sender)
        writer.name("target")
        nullableEntityIdResponseAdapter.toJson(writer, value.target)
        writer.name("reactionType")
        nullableStringAdapter.toJson(writer, value.reactionType)
        writer.endObject()
    }

    /**
     * 38 = 21 prefix characters + 16 for the class name + 1 parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LikeItemResponse").append(')')
    }
}
