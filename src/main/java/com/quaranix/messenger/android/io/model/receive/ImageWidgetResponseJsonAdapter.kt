/*
 * Converts ImageWidgetResponse to and from a JSON object in which all five properties are required
 * and non-null. fromJson rejects a JSON null as soon as it reads it. After the object closes, it
 * rejects any property that never appeared. The settings object is handled by whatever adapter
 * Moshi supplies for ImageWidgetSettingsResponse. toJson writes id, key, slot, priority and
 * settings in that order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonDataExceptions

class ImageWidgetResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<ImageWidgetResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "slot", "priority", "settings")

	/**
	 * This single adapter reads and writes id, key and slot.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

	private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priority")

	private val imageWidgetSettingsResponseAdapter: JsonAdapter<ImageWidgetSettingsResponse> = moshi.adapter(ImageWidgetSettingsResponse::class.java, emptySet(), "settings")

	override fun fromJson(reader: JsonReader): ImageWidgetResponse {
		var id: String? = null
		var key: String? = null
		var slot: String? = null
		var priority: Int? = null
		var settings: ImageWidgetSettingsResponse? = null
		reader.run {
			beginObject()
			while (hasNext()) {
				when (selectName(options)) {
					// A JSON null fails here with unexpectedNull, which is different from the
					// missingProperty error raised below for an absent name.
					0 -> id = stringAdapter.fromJson(this) ?: throw JsonDataExceptions.unexpectedNull("id", "id", this)
					1 -> key = stringAdapter.fromJson(this) ?: throw JsonDataExceptions.unexpectedNull("key", "key", this)
					2 -> slot = stringAdapter.fromJson(this) ?: throw JsonDataExceptions.unexpectedNull("slot", "slot", this)
					3 -> priority = intAdapter.fromJson(this) ?: throw JsonDataExceptions.unexpectedNull("priority",
							"priority", this)
					// The nested settings object is fully parsed before the loop moves on, so its
					// errors surface at this point.
					4 -> settings = imageWidgetSettingsResponseAdapter.fromJson(this) ?:
							throw JsonDataExceptions.unexpectedNull("settings", "settings", this)
					-1 -> {
						// Unknown name, skip it.
						skipName()
						skipValue()
					}
				}
			}
			endObject()
			// These checks run only after endObject, in the order id, key, slot, priority,
			// settings. The first absent property in that order is the one reported.
			return ImageWidgetResponse(
					id = id ?: throw JsonDataExceptions.missingProperty("id", "id", this),
					key = key ?: throw JsonDataExceptions.missingProperty("key", "key", this),
					slot = slot ?: throw JsonDataExceptions.missingProperty("slot", "slot", this),
					priority = priority ?: throw JsonDataExceptions.missingProperty("priority", "priority", this),
					settings = settings ?: throw JsonDataExceptions.missingProperty("settings", "settings", this)
			)
		}
	}

	override fun toJson(writer: JsonWriter, value: ImageWidgetResponse?) {
		writer.run {
			// A null value throws at once. Wrapping the adapter with nullSafe lets it write JSON
			// null instead.
			if (value == null) {
				throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
			beginObject()
			name("id")
			stringAdapter.toJson(this, value.id)
			name("key")
			stringAdapter.toJson(this, value.key)
			name("slot")
			stringAdapter.toJson(this, value.slot)
			name("priority")
			intAdapter.toJson(this, value.priority)
			name("settings")
			imageWidgetSettingsResponseAdapter.toJson(this, value.settings)
			endObject()
		}
	}

	/**
	 * The capacity 41 equals the label length: 21 + 19 + 1.
	 */
	override fun toString(): String = buildString(41) {
		append("GeneratedJsonAdapter(").append("ImageWidgetResponse").append(')')
	}
}
