package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Maps a grouped global search result between JSON and GlobalSearchGroupedResultResponse, passing
 * each field to the adapter Moshi supplies for its type. aggregations and groups are nested
 * objects that must be present and non-null, while suggestions is a list that may be missing or
 * null. fromJson reads keys in any order into nullable locals, drops unrecognised keys, and checks
 * the required ones only after the object is closed. toJson writes all three keys in declaration
 * order.
 */
class GlobalSearchGroupedResultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GlobalSearchGroupedResultResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aggregations", "groups", "suggestions")

    private val searchAggregationsResponseAdapter: JsonAdapter<SearchAggregationsResponse> =
        moshi.adapter(SearchAggregationsResponse::class.java, emptySet(), "aggregations")

    private val searchGroupResponseAdapter: JsonAdapter<SearchGroupResponse> =
        moshi.adapter(SearchGroupResponse::class.java, emptySet(), "groups")

    /**
     * Types.newParameterizedType builds the List<SuggestionResponse> type, so Moshi returns a list
     * adapter that reads each element with the SuggestionResponse adapter.
     */
    private val nullableListOfSuggestionResponseAdapter: JsonAdapter<List<SuggestionResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SuggestionResponse::class.java),
            emptySet(),
            "suggestions"
        )

    override fun fromJson(reader: JsonReader): GlobalSearchGroupedResultResponse {
        reader.beginObject()
        var aggregations: SearchAggregationsResponse? = null
        var groups: SearchGroupResponse? = null
        var suggestions: List<SuggestionResponse>? = null
        while (reader.hasNext()) {
            // selectName returns the option index for a known key and -1 otherwise. The -1 branch
            // must consume both the name and the value to leave the reader at the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> aggregations = searchAggregationsResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("aggregations", "aggregations", reader)

                1 -> groups = searchGroupResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groups", "groups", reader)

                2 -> suggestions = nullableListOfSuggestionResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, an object with groups and suggestions but no aggregations throws a
        // missing-property error for aggregations, because that argument is checked before groups.
        return GlobalSearchGroupedResultResponse(
            aggregations = aggregations ?: throw Util.missingProperty("aggregations", "aggregations", reader),
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader),
            suggestions = suggestions,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GlobalSearchGroupedResultResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggregations")
        searchAggregationsResponseAdapter.toJson(writer, value_.aggregations)
        writer.name("groups")
        searchGroupResponseAdapter.toJson(writer, value_.groups)
        writer.name("suggestions")
        nullableListOfSuggestionResponseAdapter.toJson(writer, value_.suggestions)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(")
        append("GlobalSearchGroupedResultResponse")
        append(')')
    }
}
