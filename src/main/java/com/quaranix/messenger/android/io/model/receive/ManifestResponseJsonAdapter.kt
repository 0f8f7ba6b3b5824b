/*
 * Converts ManifestResponse to and from JSON while enforcing the Kotlin nullability of each
 * constructor parameter. fromJson reads keys in any order into nullable locals. It rejects an
 * explicit JSON null for the three non-null fields as it reads them. After the object closes, it
 * rejects any of those three that never appeared. Nested entry points go to the adapter Moshi
 * returns for a List of EntryPointResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ManifestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ManifestResponse>() {
    /**
     * The index order of these keys is what the when branches below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pluginVersion", "name", "description", "entryPoints")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "pluginVersion"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can pick an adapter for
     * EntryPointResponse elements instead of treating the list as untyped.
     */
    private val listOfEntryPointResponseAdapter: JsonAdapter<List<EntryPointResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EntryPointResponse::class.java),
        emptySet(),
        "entryPoints"
    )

    override fun fromJson(reader: JsonReader): ManifestResponse = reader.run {
        beginObject()
        var pluginVersion: String? = null
        var name: String? = null
        var description: String? = null
        var entryPoints: List<EntryPointResponse>? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // An explicit null for a required key fails here with unexpectedNull, which is
                    // a different error from the missingProperty raised later when the key is
                    // absent.
                    pluginVersion = stringAdapter.fromJson(this) ?: throw unexpectedNull(
                        "pluginVersion",
                        "pluginVersion",
                        this
                    )
                }

                1 -> {
                    name = stringAdapter.fromJson(this) ?: throw unexpectedNull("name", "name", this)
                }

                2 -> {
                    // Only description may stay null, whether it is sent as null or omitted.
                    description = nullableStringAdapter.fromJson(this)
                }

                3 -> {
                    entryPoints = listOfEntryPointResponseAdapter.fromJson(this) ?: throw unexpectedNull(
                        "entryPoints",
                        "entryPoints",
                        this
                    )
                }

                -1 -> {
                    // Unrecognised keys are skipped whole, so extra fields do not break parsing.
                    skipName()
                    skipValue()
                }
            }

        }
        endObject()
        // For example, {"name":"a","entryPoints":[]} reaches here with pluginVersion still null
        // and fails on missingProperty for pluginVersion.
        ManifestResponse(
            pluginVersion = pluginVersion ?: throw missingProperty("pluginVersion", "pluginVersion", this),
            name = name ?: throw missingProperty("name", "name", this),
            description = description,
            entryPoints = entryPoints ?: throw missingProperty("entryPoints", "entryPoints", this)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ManifestResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("pluginVersion")
            stringAdapter.toJson(this, value_.pluginVersion)
            name("name")
            stringAdapter.toJson(this, value_.name)
            name("description")
            nullableStringAdapter.toJson(this, value_.description)
            name("entryPoints")
            listOfEntryPointResponseAdapter.toJson(this, value_.entryPoints)
            endObject()
        }
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ManifestResponse").append(')')
    }
}
