/*
 * Builds LaunchpadCategoriesResponse from JSON, where id is required, name has a constructor
 * default and links may be null or absent. While reading, a bit mask records whether name
 * appeared; after the object ends, the mask chooses between calling the constructor directly and
 * calling Kotlin's synthetic default-argument constructor through reflection, which applies the
 * default for name. toJson writes id, name and links in that order.
 */
package com.quaranix.messenger.android.io.model.receive

import adapters.AdapterUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions
import java.lang.reflect.Constructor

class LaunchpadCategoriesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LaunchpadCategoriesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "links",
    )

    private val stringAdapter: JsonAdapter<String> =
        AdapterUtils.adapter(moshi, String::class.java, "id", "adapter(...)")
    private val nullableStringAdapter: JsonAdapter<String?> =
        AdapterUtils.adapter(moshi, String::class.java, "name", "adapter(...)")
    private val nullableLaunchpadContentResponseAdapter:
        JsonAdapter<LaunchpadContentResponse?> = AdapterUtils.adapter(moshi, LaunchpadContentResponse::class.java,
        "links", "adapter(...)")

    @Volatile
    private var constructorRef: Constructor<LaunchpadCategoriesResponse>? = null

    override fun fromJson(reader: JsonReader): LaunchpadCategoriesResponse {
        var id: String? = null
        var name: String? = null
        var links: LaunchpadContentResponse? = null
        // Bit 1 is cleared when "name" was read, so the default for it is not applied
        var _flag_0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    _flag_0 = _flag_0 and 2.inv()
                }

                2 -> links = nullableLaunchpadContentResponseAdapter.fromJson(reader)

            }
        }
        reader.endObject()

        // -1 with bit 1 cleared is -3, meaning name was present, so every argument is known and
        // the ordinary constructor is used. For {"id":"a","name":null} the mask becomes -3 and
        // name is null without the default being involved.
        if (_flag_0 == -3) {
            return LaunchpadCategoriesResponse(
                id = id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
                name = name,
                links = links,
            )
        } else {
            // The synthetic constructor takes the three fields plus an Int mask and a marker; a
            // set bit 1 in the mask tells it to use name's default. With {"id":"a"} the mask stays
            // -1 and this branch runs.
            val localConstructor: Constructor<LaunchpadCategoriesResponse> =
                constructorRef ?: LaunchpadCategoriesResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    LaunchpadContentResponse::class.java,
                    Int::class.javaPrimitiveType,
                    JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // id is checked for absence in both branches, so a missing id fails the same way
            // whichever constructor is chosen.
            return localConstructor.newInstance(
                id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
                name,
                links,
                _flag_0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LaunchpadCategoriesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("links")
        nullableLaunchpadContentResponseAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LaunchpadCategoriesResponse)"
}
