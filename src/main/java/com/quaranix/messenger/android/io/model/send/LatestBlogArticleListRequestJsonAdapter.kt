/*
 * Converts LatestBlogArticleListRequest to and from JSON with six keys, each handled by a Moshi
 * adapter that is fetched once, when this adapter is built. fromJson collects values into nullable
 * locals in any key order and skips unknown keys. It then calls the constructor directly and fails
 * if appIds, count or sourceSelection is missing. No mask or reflection is needed because every
 * parameter is passed explicitly, so absent optional keys simply become null; toJson writes all
 * six properties in declaration order.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class LatestBlogArticleListRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<LatestBlogArticleListRequest>() {
    /**
     * The order of these keys sets the selectName indices, from appIds at 0 to hashtagLabels at 5,
     * and the when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appIds", "count",
        "sourceSelection", "onlySubscribed", "onlyAutoSubscribed", "hashtagLabels"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "appIds"
    )

    /**
     * Adapter for the primitive int type, so count has no null value to fall back on.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(), "count"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "sourceSelection"
    )

    /**
     * Uses the boxed Boolean type so that JSON null is accepted; shared by onlySubscribed and
     * onlyAutoSubscribed.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "onlySubscribed"
    )

    /**
     * Same list type as listOfStringAdapter, but its null results are kept, because hashtagLabels
     * is nullable.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "hashtagLabels"
    )

    override fun fromJson(reader: JsonReader): LatestBlogArticleListRequest {
        var appIds: List<String>? = null
        // Boxed so that null can mean count was never read.
        var count: Int? = null
        var sourceSelection: String? = null
        var onlySubscribed: Boolean? = null
        var onlyAutoSubscribed: Boolean? = null
        var hashtagLabels: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> appIds = listOfStringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("appIds", "appIds", reader)

                1 -> count = intAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("count", "count", reader)

                2 -> sourceSelection = stringAdapter.fromJson(reader)
                    ?: throw JsonDataExceptions.unexpectedNull("sourceSelection", "sourceSelection", reader)

                // For the three optional keys, an explicit null and an absent key both leave the
                // property null, and a repeated key keeps its last value.
                3 -> onlySubscribed = nullableBooleanAdapter.fromJson(reader)
                4 -> onlyAutoSubscribed = nullableBooleanAdapter.fromJson(reader)
                5 -> hashtagLabels = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required values that the loop left null raise missingProperty; the optional ones are
        // passed through as they are.
        return LatestBlogArticleListRequest(
            appIds = appIds ?: throw JsonDataExceptions.missingProperty("appIds", "appIds", reader),
            count = count ?: throw JsonDataExceptions.missingProperty("count", "count", reader),
            sourceSelection = sourceSelection
                ?: throw JsonDataExceptions.missingProperty("sourceSelection", "sourceSelection", reader),
            onlySubscribed = onlySubscribed,
            onlyAutoSubscribed = onlyAutoSubscribed,
            hashtagLabels = hashtagLabels
        )
    }

    override fun toJson(writer: JsonWriter, value: LatestBlogArticleListRequest?) {
        // Rejects a null request; callers must wrap this adapter in nullSafe() to write a JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // For the three nullable properties, whether a null is written or dropped depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("appIds")
        listOfStringAdapter.toJson(writer, value.appIds)
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.name("sourceSelection")
        stringAdapter.toJson(writer, value.sourceSelection)
        writer.name("onlySubscribed")
        nullableBooleanAdapter.toJson(writer, value.onlySubscribed)
        writer.name("onlyAutoSubscribed")
        nullableBooleanAdapter.toJson(writer, value.onlyAutoSubscribed)
        writer.name("hashtagLabels")
        nullableListOfStringAdapter.toJson(writer, value.hashtagLabels)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 50 equals the length of the appended text.
        return buildString(50) { append("GeneratedJsonAdapter(LatestBlogArticleListRequest)") }
    }
}
