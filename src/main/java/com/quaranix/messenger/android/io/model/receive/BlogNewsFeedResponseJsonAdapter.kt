/*
 * Converts the paging envelope of a blog news feed between JSON and BlogNewsFeedResponse using
 * Moshi's streaming reader and writer. The constructor gets the per-type delegate adapters once
 * from the given Moshi, and fromJson and toJson reuse them for every field. fromJson collects each
 * known key into a nullable local and skips unknown keys. Only after the object closes does it
 * check that every required field arrived, and then it builds the result. The JSON key "content"
 * is carried by the Kotlin property blogItems, and sort is the only field that may be absent or
 * null.
 */
package com.quaranix.messenger.android.io.model.receive

import adapters.AdapterUtils as HashUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions

class BlogNewsFeedResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlogNewsFeedResponse>() {

    /**
     * The order of these names fixes the indices that selectName returns and that the when
     * branches in fromJson match. Inserting or reordering a name without renumbering the branches
     * sends values to the wrong fields. "content" sits at index 8 and feeds blogItems.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalElements",
        "totalPages",
        "last",
        "first",
        "size",
        "number",
        "numberOfElements",
        "sort",
        "content",
    )

    /**
     * One Int adapter is shared by totalElements, totalPages, size, number and numberOfElements,
     * both when reading and when writing.
     */
    private val intAdapter: JsonAdapter<Int> =
        AdapterUtils.classAdapter(moshi, Int::class.javaPrimitiveType, "totalElements", "adapter(...)")

    /**
     * Shared by last and first.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        AdapterUtils.classAdapter(moshi, Boolean::class.javaPrimitiveType, "last", "adapter(...)")

    /**
     * Its result may be null, and fromJson stores it without a null check. So a missing or
     * JSON-null sort gives a response whose sort is null.
     */
    private val nullableListOfSortEntityAdapter: JsonAdapter<List<SortEntity>?> = HashUtils.typeAdapter(
        moshi, Types.newParameterizedType(List::class.java, SortEntity::class.java),
        "sort", "adapter(...)"
    )

    /**
     * Reads and writes the JSON "content" array. fromJson null-checks its result, so content must
     * be present and non-null.
     */
    private val listOfBlogItemResponseAdapter: JsonAdapter<List<BlogItemResponse>> =
        HashUtils.typeAdapter(
            moshi, Types.newParameterizedType(List::class.java, BlogItemResponse::class.java),
            "blogItems", "adapter(...)"
        )

    /**
     * Consumes exactly one JSON object from reader. If a key appears twice, the last value read
     * wins, because each branch simply reassigns its local. A required field sent as JSON null
     * fails at once with unexpectedNull. A required field that never appears fails after endObject
     * with missingProperty. Example: {"totalElements":5,...,"content":[]} without "sort" succeeds
     * with sort null, while the same input without "size" throws for size.
     */
    override fun fromJson(reader: JsonReader): BlogNewsFeedResponse? {
        reader.beginObject()
        // Each local stays null until its key is seen, which is how an absent field is detected
        // after the loop.
        var totalElements: Int? = null
        var totalPages: Int? = null
        var last: Boolean? = null
        var first: Boolean? = null
        var size: Int? = null
        var number: Int? = null
        var numberOfElements: Int? = null
        var sort: List<SortEntity>? = null
        var blogItems: List<BlogItemResponse>? = null
        while (reader.hasNext()) {
            // On a name that is not in options, selectName returns -1 and leaves the name unread.
            // That is why skipName must come before skipValue.
            when (reader.selectName(options)) {
                // unknown key: skip its name and value
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                0 -> totalElements = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                    "totalElements",
                    "totalElements",
                    reader
                )

                1 -> totalPages = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                    "totalPages",
                    "totalPages",
                    reader
                )

                2 -> last = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                    "last",
                    "last",
                    reader
                )

                3 -> first = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                    "first",
                    "first",
                    reader
                )

                4 -> size = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                    "size",
                    "size",
                    reader
                )

                5 -> number = intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                    "number",
                    "number",
                    reader
                )

                6 -> numberOfElements =
                    intAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                        "numberOfElements",
                        "numberOfElements",
                        reader
                    )

                // There is no null check here because sort is the one optional field.
                7 -> sort = nullableListOfSortEntityAdapter.fromJson(reader)
                // Errors from this branch name both the property blogItems and the JSON key
                // content, so messages show both spellings.
                8 -> blogItems =
                    listOfBlogItemResponseAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull(
                        "blogItems",
                        "content",
                        reader
                    )
            }
        }
        reader.endObject()
        // These checks run only after endObject, so every key has been seen, in whatever order it
        // came. When several fields are missing, only the first one in this sequence is reported.
        if (totalElements == null) throw JsonDataExceptions.missingProperty(
            "totalElements",
            "totalElements",
            reader
        )
        if (totalPages == null) throw JsonDataExceptions.missingProperty("totalPages", "totalPages", reader)
        if (last == null) throw JsonDataExceptions.missingProperty("last", "last", reader)
        if (first == null) throw JsonDataExceptions.missingProperty("first", "first", reader)
        if (size == null) throw JsonDataExceptions.missingProperty("size", "size", reader)
        if (number == null) throw JsonDataExceptions.missingProperty("number", "number", reader)
        if (numberOfElements == null) throw JsonDataExceptions.missingProperty(
            "numberOfElements",
            "numberOfElements",
            reader
        )
        if (blogItems == null) throw JsonDataExceptions.missingProperty("blogItems", "content", reader)
        return BlogNewsFeedResponse(
            totalElements = totalElements,
            totalPages = totalPages,
            last = last,
            first = first,
            size = size,
            number = number,
            numberOfElements = numberOfElements,
            sort = sort,
            blogItems = blogItems,
        )
    }

    /**
     * Writes every field under its JSON name, in the same order as options, with blogItems emitted
     * as "content". A null value is refused with NullPointerException rather than written as JSON
     * null; callers that need nullable output wrap the adapter with nullSafe(), as the message
     * says.
     */
    override fun toJson(writer: JsonWriter, value: BlogNewsFeedResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("totalElements")
        intAdapter.toJson(writer, value.totalElements)
        writer.name("totalPages")
        intAdapter.toJson(writer, value.totalPages)
        writer.name("last")
        booleanAdapter.toJson(writer, value.last)
        writer.name("first")
        booleanAdapter.toJson(writer, value.first)
        writer.name("size")
        intAdapter.toJson(writer, value.size)
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("numberOfElements")
        intAdapter.toJson(writer, value.numberOfElements)
        // The sort key is written unconditionally, so a null sort is handed straight to the
        // nullable list adapter.
        writer.name("sort")
        nullableListOfSortEntityAdapter.toJson(writer, value.sort)
        writer.name("content")
        listOfBlogItemResponseAdapter.toJson(writer, value.blogItems)
        writer.endObject()
    }

    override fun toString(): String =
        AdapterUtils.buildString(42, "GeneratedJsonAdapter(BlogNewsFeedResponse)", "toString(...)")
}
