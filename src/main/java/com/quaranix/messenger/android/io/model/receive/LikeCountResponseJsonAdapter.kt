/*
 * Converts LikeCountResponse to and from JSON with Moshi, handing each of the four keys to a
 * per-type adapter built once in the constructor. fromJson reads into locals and clears one bit of
 * mask0 for each key it sees. It then uses the primary constructor when every key appeared, and
 * otherwise Kotlin's synthetic default-argument constructor, found by reflection and cached in
 * constructorRef. toJson writes all four keys in a fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LikeCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LikeCountResponse>() {

    /**
     * The index of each name here is what selectName returns, so the order must match the branches
     * in fromJson.
     */
    private val options = JsonReader.Options.of(
        "count",
        "likedBySender",
        "senderReaction",
        "allReactionsByCount"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "likedBySender")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "senderReaction")

    private val nullableListOfSocialReactionCountAdapter:
            JsonAdapter<List<SocialReactionCount>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SocialReactionCount::class.java),
            emptySet(),
            "allReactionsByCount"
        )

    // Cached synthetic constructor that fills in defaults for properties absent from the JSON
    @Volatile
    private var constructorRef: Constructor<LikeCountResponse>? = null

    override fun fromJson(reader: JsonReader): LikeCountResponse {
        // count and likedBySender start non-null, so the !! on the fast path cannot fail even
        // though these locals are typed nullable.
        var count: Int? = 0
        var likedBySender: Boolean? = false
        var senderReaction: String? = null
        var allReactionsByCount: List<SocialReactionCount>? = null
        // A cleared bit marks a property that was read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected here rather than stored, because the property is
                    // non-null.
                    count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "count",
                            "count",
                            reader
                        )
                    // Clearing bit 0 makes the synthetic constructor keep the parsed count instead
                    // of its default; a repeated key just overwrites the local.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    likedBySender = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "likedBySender",
                            "likedBySender",
                            reader
                        )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    senderReaction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    allReactionsByCount =
                        nullableListOfSocialReactionCountAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // selectName gives -1 for names not in options; both name and value are
                    // skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -16 is -1 with its low four bits cleared, meaning all four keys were read and no default
        // is needed.
        if (mask0 == -16) {
            return LikeCountResponse(
                count!!, likedBySender!!,
                senderReaction, allReactionsByCount
            )
        }

        // Example: JSON with only count gives mask0 = -2, so bits 1 to 3 stay set and the
        // constructor applies the defaults for the other three properties, ignoring the values
        // passed for them; the trailing null fills the marker parameter.
        val localConstructor = this.constructorRef
            ?: LikeCountResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            count, likedBySender,
            senderReaction, allReactionsByCount,
            mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: LikeCountResponse?) {
        // Only non-null values are accepted; callers needing null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("likedBySender")
        booleanAdapter.toJson(writer, value.likedBySender)
        writer.name("senderReaction")
        nullableStringAdapter.toJson(writer, value.senderReaction)
        writer.name("allReactionsByCount")
        nullableListOfSocialReactionCountAdapter.toJson(writer, value.allReactionsByCount)
        writer.endObject()
    }

    /**
     * 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("LikeCountResponse").append(')')
    }
}
