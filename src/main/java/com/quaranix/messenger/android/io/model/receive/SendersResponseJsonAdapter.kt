/*
 * Converts between JSON objects and SendersResponse, a page of sender items with its counts, flags
 * and optional sort list. fromJson matches keys against one option table, parses each value
 * through a per-type adapter, skips unknown keys, and checks for absent required fields only once
 * the object is closed. Every field except sort is required: a null value fails at once and a
 * missing key fails at construction. The sender items travel under the JSON key content in both
 * directions, while the Kotlin property is senderItems.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SendersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendersResponse>() {

    /**
     * Positions here are the branch numbers in fromJson; content is the ninth entry, branch 8,
     * which fills senderItems.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalElements", "totalPages", "last", "first", "size", "number", "numberOfElements", "sort", "content")

    /**
     * One Int adapter is shared by the five integer fields, as one Boolean adapter is shared by
     * last and first.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "totalElements")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "last")

    /**
     * Types.newParameterizedType builds the List<SortEntity> type so Moshi returns a list adapter
     * that parses each element with the SortEntity adapter.
     */
    private val nullableListOfSortEntityAdapter = moshi.adapter<List<SortEntity>?>(
            Types.newParameterizedType(List::class.java, SortEntity::class.java),
            emptySet(), "sort")

    /**
     * Same construction for the item list; each array element is parsed as one SenderItemResponse,
     * so an exception from any element ends parsing of the whole response.
     */
    private val listOfSenderItemResponseAdapter = moshi.adapter<List<SenderItemResponse>>(
            Types.newParameterizedType(List::class.java, SenderItemResponse::class.java),
            emptySet(), "senderItems")

    /**
     * Example: an object with totalElements 3, totalPages 1, last true, first true, size 20,
     * number 0, numberOfElements 3 and a content array fills eight locals, leaves sort null, and
     * builds a response whose senderItems holds the parsed content array.
     */
    override fun fromJson(reader: JsonReader): SendersResponse {
        var totalElements: Int? = null
        var totalPages: Int? = null
        var last: Boolean? = null
        var first: Boolean? = null
        var size: Int? = null
        var number: Int? = null
        var numberOfElements: Int? = null
        var sort: List<SortEntity>? = null
        var senderItems: List<SenderItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalElements = intAdapter.fromJson(reader)
                    if (totalElements == null) {
                        throw Util.unexpectedNull("totalElements", "totalElements", reader)
                    }
                }
                1 -> {
                    totalPages = intAdapter.fromJson(reader)
                    if (totalPages == null) {
                        throw Util.unexpectedNull("totalPages", "totalPages", reader)
                    }
                }
                2 -> {
                    last = booleanAdapter.fromJson(reader)
                    if (last == null) {
                        throw Util.unexpectedNull("last", "last", reader)
                    }
                }
                3 -> {
                    first = booleanAdapter.fromJson(reader)
                    if (first == null) {
                        throw Util.unexpectedNull("first", "first", reader)
                    }
                }
                4 -> {
                    size = intAdapter.fromJson(reader)
                    if (size == null) {
                        throw Util.unexpectedNull("size", "size", reader)
                    }
                }
                5 -> {
                    number = intAdapter.fromJson(reader)
                    if (number == null) {
                        throw Util.unexpectedNull("number", "number", reader)
                    }
                }
                6 -> {
                    numberOfElements = intAdapter.fromJson(reader)
                    if (numberOfElements == null) {
                        throw Util.unexpectedNull("numberOfElements", "numberOfElements", reader)
                    }
                }
                // sort may be absent or null; either way the response gets null, not an empty
                // list.
                7 -> sort = nullableListOfSortEntityAdapter.fromJson(reader)
                8 -> {
                    senderItems = listOfSenderItemResponseAdapter.fromJson(reader)
                    if (senderItems == null) {
                        // The error names the property senderItems and the JSON key content, so
                        // the message matches the payload.
                        throw Util.unexpectedNull("senderItems", "content", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required key not seen in the loop fails here, for example a page without
        // numberOfElements.
        return SendersResponse(
                totalElements = totalElements ?: throw Util.missingProperty("totalElements", "totalElements", reader),
                totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
                last = last ?: throw Util.missingProperty("last", "last", reader),
                first = first ?: throw Util.missingProperty("first", "first", reader),
                size = size ?: throw Util.missingProperty("size", "size", reader),
                number = number ?: throw Util.missingProperty("number", "number", reader),
                numberOfElements = numberOfElements
                        ?: throw Util.missingProperty("numberOfElements", "numberOfElements", reader),
                sort = sort,
                senderItems = senderItems
                        ?: throw Util.missingProperty("senderItems", "content", reader)
        )
    }

    /**
     * Writes every key in the option-table order, with senderItems under content, so the output
     * uses the same keys fromJson expects.
     */
    override fun toJson(writer: JsonWriter, value: SendersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        writer.name("sort")
        nullableListOfSortEntityAdapter.toJson(writer, value.sort)
        writer.name("content")
        listOfSenderItemResponseAdapter.toJson(writer, value.senderItems)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SendersResponse)"
    }
}
