/*
 * Converts TimeOffBalanceResponse to and from JSON, where userId is required and balance, used and
 * policyType may be absent. fromJson tracks in a bit mask which optional members it has seen. When
 * all three appear it calls the primary constructor; otherwise it calls the Kotlin
 * default-argument constructor through reflection, so absent members take the class's declared
 * defaults instead of null. The reflected constructor is looked up once and cached for later
 * calls.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [TimeOffBalanceResponse].
 */
class TimeOffBalanceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeOffBalanceResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("userId", "balance", "used", "policyType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "balance")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "policyType")

    /**
     * Volatile, so a constructor cached by one thread is visible to others; concurrent first calls
     * may each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<TimeOffBalanceResponse>? = null

    override fun fromJson(reader: JsonReader): TimeOffBalanceResponse {
        var userId: String? = null
        var balance: Double? = null
        var used: Double? = null
        var policyType: String? = null
        // All bits start set, meaning use the default; reading an optional member clears its bit:
        // 2 for balance, 4 for used, 8 for policyType.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> {
                    balance = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    used = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    policyType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equal only when all three bits are cleared, giving ~14, which is -15. With only userId
        // and balance present, mask is -3, so the reflective path runs and used and policyType get
        // their defaults.
        if (mask == (2.inv() and 4.inv() and 8.inv())) {
            return TimeOffBalanceResponse(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                balance = balance,
                used = used,
                policyType = policyType,
            )
        }

        val ctor = constructorRef ?: TimeOffBalanceResponse::class
            .java.getDeclaredConstructor(
                String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }

        // A member present as JSON null still clears its bit, so null overrides the default; the
        // trailing null fills the marker parameter.
        return ctor.newInstance(
            userId ?: throw Util.missingProperty("userId", "userId", reader),
            balance,
            used,
            policyType,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: TimeOffBalanceResponse?) {
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, v.userId)
        writer.name("balance")
        nullableDoubleAdapter.toJson(writer, v.balance)
        writer.name("used")
        nullableDoubleAdapter.toJson(writer, v.used)
        writer.name("policyType")
        nullableStringAdapter.toJson(writer, v.policyType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TimeOffBalanceResponse)"
}
