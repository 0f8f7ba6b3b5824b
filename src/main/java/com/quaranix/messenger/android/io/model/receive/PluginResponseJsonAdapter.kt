/*
 * Converts a PluginResponse to and from a JSON object with four required keys: id, manifest,
 * enabled and restricted. The option table, the when branches in fromJson and the writes in toJson
 * all follow the same key order, because fromJson dispatches on the index that selectName returns.
 * The nested manifest object goes to the ManifestResponse adapter taken from the same Moshi
 * instance.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util as JsonDataExceptions

class PluginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PluginResponse>() {
    /**
     * The position of each key here is the index the when branches in fromJson switch on, so
     * adding a key means adding a branch with the matching index.
     */
    private val options = JsonReader.Options.of("id", "manifest", "enabled", "restricted")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val manifestResponseAdapter = moshi.adapter<ManifestResponse>(ManifestResponse::class.java, emptySet(), "manifest")
    /**
     * One Boolean adapter reads and writes both enabled and restricted.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "enabled")

    override fun toString() = "GeneratedJsonAdapter(PluginResponse)"

    override fun fromJson(reader: JsonReader): PluginResponse {
        var id: String? = null
        var manifest: ManifestResponse? = null
        var enabled: Boolean? = null
        var restricted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the option's index, or -1 for an unknown key, which it leaves
            // unread, so the -1 branch must skip both the name and the value. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("id", "id", reader)
                1 -> manifest = manifestResponseAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("manifest", "manifest", reader)
                2 -> enabled = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("enabled", "enabled", reader)
                3 -> restricted = booleanAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("restricted", "restricted", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is read, so a key missing from the JSON
        // fails here. A key given as an explicit null has already failed inside the loop.
        return PluginResponse(
            id ?: throw JsonDataExceptions.missingProperty("id", "id", reader),
            manifest ?: throw JsonDataExceptions.missingProperty("manifest", "manifest", reader),
            enabled ?: throw JsonDataExceptions.missingProperty("enabled", "enabled", reader),
            restricted ?: throw JsonDataExceptions.missingProperty("restricted", "restricted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PluginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("manifest")
        manifestResponseAdapter.toJson(writer, value_.manifest)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("restricted")
        booleanAdapter.toJson(writer, value_.restricted)
        writer.endObject()
    }
}
