/*
 * Converts UserLanguageRequest to and from a JSON object whose only key, language, must be a
 * non-null string. When reading, it walks the object's keys, keeps language and ignores the rest
 * before building the request. When writing, it emits just that key.
 */
package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class UserLanguageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UserLanguageRequest>() {
       private val options: JsonReader.Options = JsonReader.Options.of(
        "language"
       )
       
               private val stringAdapter: JsonAdapter<String> =
                   moshi.adapter(String::class.java, emptySet(), "language")
       
               override fun fromJson(reader: JsonReader): UserLanguageRequest {
                   var language: String? = null
       
                   reader.beginObject()
                   while (reader.hasNext()) {
                       when (reader.selectName(options)) {
                           -1 -> {
                               // Unrecognised keys are skipped along with their values, so extra
                               // fields are tolerated.
                               reader.skipName()
                               reader.skipValue()
                           }
                           // A JSON null throws an unexpected-null error, and a missing key throws
                           // after endObject, so language always ends up non-null.
                           0 -> language = stringAdapter.fromJson(reader)
                               ?: throw Util.unexpectedNull("language", "language", reader)
                       }
                   }
                   reader.endObject()
                   return UserLanguageRequest(
                       language = language ?: throw Util.missingProperty("language", "language", reader)
                   )
               }
       
               override fun toJson(writer: JsonWriter, value_: UserLanguageRequest?) {
                   // Null input throws; callers must use nullSafe to write null.
                   var value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
       
                   writer.beginObject()
                   writer.name("language")
                   stringAdapter.toJson(writer, value.language)
                   writer.endObject()
               }
       
               override fun toString(): String {
                   // 41 equals the output length: 21 for the prefix, 19 for the class name and one
                   // for the parenthesis.
                   return buildString(41) {
                       append("GeneratedJsonAdapter(")
                           .append("UserLanguageRequest")
                           .append(')')
                   }
               }
}
