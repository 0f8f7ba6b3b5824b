package com.quaranix.messenger.android.feature.onboard.weblogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Binds [Provider] from Json (found by Moshi through [Provider]'s @JsonClass, like JsDataJsonAdapter).
 */
class ProviderJsonAdapter(moshi: Moshi) : JsonAdapter<Provider>() {

    private val options = JsonReader.Options.of("loginUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "loginUrl")

    override fun toString(): String = "GeneratedJsonAdapter(Provider)"

    override fun fromJson(reader: JsonReader): Provider {
        var loginUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> loginUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginUrl", "loginUrl", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Provider(loginUrl ?: throw Util.missingProperty("loginUrl", "loginUrl", reader))
    }

    override fun toJson(writer: JsonWriter, value: Provider?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loginUrl")
        stringAdapter.toJson(writer, value.loginUrl)
        writer.endObject()
    }
}
