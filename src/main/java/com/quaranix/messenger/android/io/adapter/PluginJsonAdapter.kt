/*
 * Reads a widget JSON object into either a PluginWidgetResponse or DefaultWidgetResponse.EMPTY,
 * depending on whether its key starts with "plugin". The top-level fields key, slot, id and
 * priority fill locals, a settings object is parsed into a PluginWidgetSettingsResponse, and any
 * other field is skipped. The result is typed Any?, so its concrete class shows which kind was
 * read. Writing is not supported.
 */
package com.quaranix.messenger.android.io.adapter

import com.quaranix.messenger.android.io.model.receive.PluginWidgetResponse
import com.quaranix.messenger.android.io.model.receive.PluginWidgetSettingsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.event.types.DefaultWidgetResponse

class PluginJsonAdapter : JsonAdapter<Any?>() {

    override fun fromJson(reader: JsonReader): Any? {
        reader.beginObject()
        // These are the defaults for absent fields: empty strings, priority 0, and settings with
        // hideMobile false and everything else null.
        var key = ""
        var slot = ""
        var id = ""
        var priority = 0
        var pluginSettings = PluginWidgetSettingsResponse(false, null, null, null)
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "key" -> key = reader.nextString()
                "slot" -> slot = reader.nextString()
                "id" -> id = reader.nextString()
                "priority" -> priority = reader.nextInt()
                "settings" -> {
                    // Collects the entry point id, the source id and every config value under the
                    // names that the map uses.
                    val settings: MutableMap<String, Any?> = hashMapOf()
                    var hideMobile = false
                    var entryPointId: String? = null
                    var srcId: String? = null
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (val settingName = reader.nextName()) {
                            "_hideMobile" -> hideMobile = reader.nextBoolean()
                            "_entryPointId" -> {
                                // An explicit null is consumed with nextNull so the reader
                                // advances, because nextString would throw on a null token.
                                entryPointId = if (reader.peek() != JsonReader.Token.NULL)
                                    reader.nextString() else reader.nextNull()
                                settings["entryPointId"] = entryPointId
                            }
                            "_srcId" -> {
                                srcId = if (reader.peek() != JsonReader.Token.NULL)
                                    reader.nextString() else reader.nextNull()
                                settings["srcId"] = srcId
                            }
                            else -> {
                                // Config keys are stored without the "_config_" prefix and underscores
                                val name = settingName!!.replace("_config_", "").replace("_", "")
                                // Example: _config_show_title is stored as showtitle. The value is
                                // read as whatever JSON it holds: a map, list, string, number,
                                // boolean or null.
                                settings[name] = reader.readJsonValue()
                            }
                        }
                    }
                    reader.endObject()
                    // This replaces the defaults only when settings appears; if settings repeats,
                    // the last one read wins.
                    pluginSettings = PluginWidgetSettingsResponse(hideMobile, entryPointId, srcId, settings)
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Example: key "pluginPoll" gives a PluginWidgetResponse, while "poll" or a missing key
        // gives EMPTY and everything read is discarded.
        return if (key.startsWith("plugin")) {
            PluginWidgetResponse(id, key, slot, priority, pluginSettings)
        } else DefaultWidgetResponse.EMPTY
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        throw UnsupportedOperationException()
    }
}
