/*
 * Converts ErrorResponse to and from a JSON object with five named keys, each handled by a Moshi
 * adapter fetched once from the supplied Moshi. Reading collects values into locals and clears one
 * bit of a mask per key seen. If every key appeared, the constructor is called directly; otherwise
 * the synthetic defaults constructor is invoked by reflection so that properties whose keys were
 * absent get their declared defaults. Writing emits all five keys in a fixed order, nulls
 * included.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.internal.Util as AdapterUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorResponse>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so any
     * reordering must be matched in the when branches there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "errorStatus",
            "requestUri",
            "timestamp",
            "message",
            "httpStatusReasonPhrase",
        )

    private val nullableErrorStatusAdapter: JsonAdapter<ErrorStatus?> =
        moshi.adapter(
            ErrorStatus::class.java,
            emptySet(),
            "errorStatus",
        )

    /**
     * One adapter is shared by all three String? properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "requestUri",
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "timestamp",
        )

    /**
     * Filled on the first fallback read and reused afterwards; Volatile makes it visible across
     * threads, and a race only repeats the constructor lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorResponse>? = null

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var errorStatus: ErrorStatus? = null
        var requestUri: String? = null
        var timestamp: Long? = null
        var message: String? = null
        var httpStatusReasonPhrase: String? = null
        // Starts with every bit set; reading key n clears bit n, and the bits still set tell the
        // defaults constructor which parameters to replace with their defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errorStatus = nullableErrorStatusAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    requestUri = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    timestamp = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    httpStatusReasonPhrase = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    // Keys not listed in options are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffe0 is -1 with its low five bits cleared, reached only when all five keys
        // appeared. JSON without "timestamp" leaves bit 2 set (mask 0xffffffe4) and takes the
        // reflective path. A key present with a JSON null still clears its bit, so an explicit
        // null overrides the default.
        if (mask == 0xffffffe0.toInt()) { // all 5 fields were read
            return ErrorResponse(
                errorStatus = errorStatus,
                requestUri = requestUri,
                timestamp = timestamp,
                message = message,
                httpStatusReasonPhrase = httpStatusReasonPhrase,
            )
        }

        // fallback to reflection if some default values must be applied
        val constructor = constructorRef ?: ErrorResponse::class.java.getDeclaredConstructor(
            ErrorStatus::class.java,
            String::class.java,
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Arguments for absent keys are still null here, but the constructor ignores them wherever
        // their mask bit is set.
        return constructor.newInstance(
            errorStatus,
            requestUri,
            timestamp,
            message,
            httpStatusReasonPhrase,
            mask, // bits of fields that take their default value
            null, // DefaultConstructorMarker
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ErrorResponse?,
    ) {
        // A null top-level value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorStatus")
        nullableErrorStatusAdapter.toJson(writer, value.errorStatus)
        writer.name("requestUri")
        nullableStringAdapter.toJson(writer, value.requestUri)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value.timestamp)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("httpStatusReasonPhrase")
        nullableStringAdapter.toJson(writer, value.httpStatusReasonPhrase)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse)"
}
