/*
 * Converts MaintenanceResponse to and from a JSON object whose five keys all map to nullable
 * constructor arguments. fromJson walks the object once and matches each key against the options
 * table. It hands the value to a nullable string or boolean adapter, then builds the result from
 * whatever was seen. toJson writes all five keys back in a fixed order, nulls included.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MaintenanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MaintenanceResponse>() {

    /**
     * Key order here fixes the indices selectName returns: 0 is type and 4 is active.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "headline", "message", "active")

    /**
     * One nullable adapter serves all four string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "active"
    )

    override fun fromJson(reader: JsonReader): MaintenanceResponse = reader.run {
        beginObject()
        var type: String? = null
        var id:String? = null
        var headline: String? = null
        var message: String? = null
        var active: Boolean? = null
        while (hasNext()) {
            // A key absent from the payload leaves its local at null, and a repeated key keeps its
            // last value.
            when (selectName(options)) {
                0 -> type =
                        nullableStringAdapter.fromJson(this)

                1 -> id =
                    nullableStringAdapter.fromJson(this)

                2 -> headline =
                    nullableStringAdapter.fromJson(this)

                3 -> message =
                    nullableStringAdapter.fromJson(this)

                4 -> active =
                    nullableBooleanAdapter.fromJson(this)

                -1 -> {
                    // Unknown keys return -1 without consuming the name, so both the name and the
                    // value are skipped to keep the reader aligned on the next key.
                    skipName()
                    skipValue()
                }
            }

        }
        endObject()
        MaintenanceResponse(type, id, headline, message, active)
    }

    override fun toJson(writer: JsonWriter, value_: MaintenanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("type")
            nullableStringAdapter.toJson(this, value_.type)
            name("id")
            nullableStringAdapter.toJson(this, value_.id)
            name("headline")
            nullableStringAdapter.toJson(this, value_.headline)
            name("message")
            nullableStringAdapter.toJson(this, value_.message)
            name("active")
            nullableBooleanAdapter.toJson(this, value_.active)
            endObject()
        }
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MaintenanceResponse").append(')')
    }
}
