/*
 * Converts SharedEventData to and from a JSON object with Moshi. fromJson matches each name
 * against the options table, reads its value with the adapter for that field's type, and builds
 * the object once the closing brace is consumed. The five string fields and fullDay are required,
 * while imageUrls and place may be missing or null. toJson writes all eight names in one fixed
 * order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class SharedEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<SharedEventData>() {
    /**
     * Index order here is what the when branches in fromJson match on, with id as 0 and place as
     * 7, so adding or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "slug", "startDate", "endDate", "imageUrls", "fullDay", "place"
    )
    /**
     * This one non-null string adapter serves id, name, slug, startDate and endDate, even though
     * it was requested under the id label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    private val nullableImageUrlsAdapter: JsonAdapter<ImageUrls?> = moshi.adapter(
        ImageUrls::class.java, emptySet(), "imageUrls"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "fullDay"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "place"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SharedEventData {
        // Each field starts null so that after the loop null means the name never appeared; a
        // repeated name keeps the last value read.
        var id: String? = null
        var name: String? = null
        var slug: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var imageUrls: ImageUrls? = null
        var fullDay: Boolean? = null
        var place: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives a known name's index or -1; unknown names are skipped together with
            // their values, so extra fields do not cause a failure.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required field fails here with unexpectedNull, which
                // is distinct from the missingProperty error raised after the loop when the name
                // is absent.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> slug = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slug", "slug", reader)

                3 -> startDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startDate", "startDate", reader)

                4 -> endDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endDate", "endDate", reader)

                // No null check: imageUrls and place accept null and stay null when absent.
                5 -> imageUrls = nullableImageUrlsAdapter.fromJson(reader)


                6 -> fullDay = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fullDay", "fullDay", reader)

                7 -> place = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so with both name and slug missing the
        // error reports name.
        return SharedEventData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
            imageUrls = imageUrls,
            fullDay = fullDay ?: throw Util.missingProperty("fullDay", "fullDay", reader),
            place = place
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SharedEventData?) {
        // A null top-level value is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("imageUrls")
        nullableImageUrlsAdapter.toJson(writer, value.imageUrls)
        writer.name("fullDay")
        booleanAdapter.toJson(writer, value.fullDay)
        writer.name("place")
        nullableStringAdapter.toJson(writer, value.place)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SharedEventData)"
}
