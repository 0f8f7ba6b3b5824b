/*
 * Reads and writes the generic NewTimelineItemsResponse<T>. Its only member, "page", is decoded by
 * an adapter for the concrete type argument supplied at construction. The page is required and
 * non-null. An explicit null fails inside the loop, and an absent name fails when the object is
 * built, so there is no default-constructor path and no mask.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import com.squareup.moshi.internal.Util as JsonDataExceptions

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
)
class NewTimelineItemsResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<NewTimelineItemsResponse<T>>() {
    init {
        // Exactly one type is required because types[0] becomes the adapter for T. For example,
        // NewTimelineItemsResponse<Foo> must arrive with types equal to [Foo].
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], " +
                    "but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("page")

    private val tNullableAnyAdapter: JsonAdapter<T?> =
        moshi.adapter(types[0], emptySet(), "page")

    public override fun fromJson(reader: JsonReader): NewTimelineItemsResponse<T> {
        // null here means "not yet seen", which is why a null decoded value is rejected at once
        // instead of stored.
        var page: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = tNullableAnyAdapter.fromJson(reader)
                            ?: throw JsonDataExceptions.unexpectedNull(
                                "page",
                                "page", reader
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewTimelineItemsResponse(
            page = page ?: throw JsonDataExceptions.missingProperty("page", "page", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NewTimelineItemsResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        tNullableAnyAdapter.toJson(writer, value_.page)
        writer.endObject()
    }

    public override fun toString(): String = buildString(
        capacity = 46,
        builderAction = {
            append("GeneratedJsonAdapter(", "NewTimelineItemsResponse", ")")
        },
    )
}
