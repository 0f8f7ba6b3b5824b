/*
 * Reads and writes TimelineDataResponse as a JSON object with optional message and edited members.
 * fromJson records the members it has seen in a bit mask. It builds the object directly when both
 * appear, and otherwise through a cached reflective default-argument constructor, so absent
 * members keep their declared defaults. toJson writes both names in order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [TimelineDataResponse].
 */
class TimelineDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineDataResponse>() {
    private val options = JsonReader.Options.of("message", "edited")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "edited")

    /**
     * Filled on the first object that lacks a member and reused afterwards; volatile makes the
     * stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<TimelineDataResponse>? = null

    override fun fromJson(reader: JsonReader): TimelineDataResponse {
        var message: String? = null
        var edited: Boolean? = null
        // Value 1 marks message and value 2 marks edited; a set bit tells the constructor to use
        // that parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    edited = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reading both members gives ~3, that is -4; an object holding only message leaves mask at
        // -2, so edited falls back to its default.
        return if (mask == (1.inv() and 2.inv())) {
            TimelineDataResponse(
                message = message,
                edited = edited
            )
        } else {
            val localConstructor = constructorRef ?: TimelineDataResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // An explicit JSON null still clears its bit, so {"edited": null} passes null for
            // edited rather than its default.
            localConstructor.newInstance(
                message,
                edited,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TimelineDataResponse?) {
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, v.message)
        writer.name("edited")
        nullableBooleanAdapter.toJson(writer, v.edited)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimelineDataResponse)"
}
