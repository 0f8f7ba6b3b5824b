/*
 * Converts FirebasePayload to and from JSON with five keys: eventType, target, badgeCount,
 * affectedObjects and localization. Every property is nullable, so fromJson has no required-field
 * checks. It skips unknown keys, keeps the last value for a repeated key, and passes whatever it
 * collected to the constructor. toJson writes all five keys in the options order, each through a
 * delegate the constructor requests from the given Moshi instance.
 */
package com.quaranix.messenger.android.io.model.receive

import adapters.AdapterUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils as HashUtils
import java.util.ArrayList

class FirebasePayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FirebasePayload>() {

    /**
     * Index order must match the when branches: "eventType" is 0 and "localization" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventType", "target", "badgeCount", "affectedObjects", "localization")

    private val nullableEventTypeAdapter: JsonAdapter<EventType?> = AdapterUtils.adapter(moshi, EventType::class.java, "eventType", "adapter(...)")

    private val nullableTargetAdapter: JsonAdapter<Target?> = AdapterUtils.adapter(moshi, Target::class.java, "target", "adapter(...)")

    /**
     * The boxed Integer type is requested, matching the nullable Int? property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = AdapterUtils.adapter(moshi, Int::class.javaObjectType, "badgeCount", "adapter(...)")

    /**
     * Types.newParameterizedType builds the ArrayList<Target> type, so the delegate reads a JSON
     * array whose elements are each read as a Target.
     */
    private val nullableArrayListOfTargetAdapter: JsonAdapter<ArrayList<Target>?> = HashUtils.typeAdapter(moshi, Types.newParameterizedType(ArrayList::class.java, Target::class.java), "affectedObjects", "adapter(...)")

    private val nullableLocalizationAdapter: JsonAdapter<Localization?> = AdapterUtils.adapter(moshi, Localization::class.java, "localization", "adapter(...)")

    /**
     * An empty object {} yields a payload with all five properties null, because no key is
     * required.
     */
    public override fun fromJson(reader: JsonReader): FirebasePayload {
        reader.beginObject()
        var eventType: EventType? = null
        var target: Target? = null
        var badgeCount: Int? = null
        var affectedObjects: ArrayList<Target>? = null
        var localization: Localization? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name must be consumed with skipName before skipValue drops its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    eventType = nullableEventTypeAdapter.fromJson(reader)
                1 ->
                    target = nullableTargetAdapter.fromJson(reader)
                2 ->
                    badgeCount = nullableIntAdapter.fromJson(reader)
                3 ->
                    affectedObjects = nullableArrayListOfTargetAdapter.fromJson(reader)
                4 ->
                    localization = nullableLocalizationAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FirebasePayload(
            eventType = eventType,
            target = target,
            badgeCount = badgeCount,
            affectedObjects = affectedObjects,
            localization = localization
        )
    }

    /**
     * A null value throws NullPointerException; wrap with nullSafe() to allow it. Keys are written
     * in the same order as the options table.
     */
    public override fun toJson(writer: JsonWriter, value_: FirebasePayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventType")
        nullableEventTypeAdapter.toJson(writer, value_.eventType)
        writer.name("target")
        nullableTargetAdapter.toJson(writer, value_.target)
        writer.name("badgeCount")
        nullableIntAdapter.toJson(writer, value_.badgeCount)
        writer.name("affectedObjects")
        nullableArrayListOfTargetAdapter.toJson(writer, value_.affectedObjects)
        writer.name("localization")
        nullableLocalizationAdapter.toJson(writer, value_.localization)
        writer.endObject()
    }

    public override fun toString(): String = AdapterUtils.buildString(37, "GeneratedJsonAdapter(FirebasePayload)", "toString(...)")
}
