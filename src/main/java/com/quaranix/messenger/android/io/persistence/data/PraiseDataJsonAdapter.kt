/*
 * Converts PraiseData to and from a JSON object with the keys "type" and "senderIds". The string
 * value and the list-of-strings value go through adapters taken from the Moshi instance at
 * construction. fromJson accepts the keys in any order and builds the object only after endObject.
 * toJson always writes both keys in a fixed order.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import adapters.AdapterUtils as GenericAdapters
import adapters.AdapterUtils
import com.squareup.moshi.internal.Util as JsonDataExceptions
import com.squareup.moshi.Types as CommunityMapper

internal class PraiseDataJsonAdapter(moshi: Moshi) : JsonAdapter<PraiseData>() {
    /**
     * The when in fromJson depends on this order: selectName returns 0 for "type", 1 for
     * "senderIds" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type","senderIds")
    
    private val stringAdapter: JsonAdapter<String> = AdapterUtils.adapter(moshi,String::class.java,"type","adapter(...)")
    
    /**
     * The adapter is requested for a parameterized List<String> type, so each element is read and
     * written as a string.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = GenericAdapters.adapter(moshi,CommunityMapper.newParameterizedType(List::class.java,String::class.java),"senderIds","adapter(...)")
    
    override fun fromJson(reader: JsonReader): PraiseData {
        var type_: String? = null
        var senderIds_: List<String>? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins. A JSON null for
            // either key throws at once and is not treated as absent.
            when (reader.selectName(options)) {
                0 -> type_ = stringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("type", "type", reader)
                1 -> senderIds_ = listOfStringAdapter.fromJson(reader) ?: throw JsonDataExceptions.unexpectedNull("senderIds", "senderIds", reader)
                -1 -> {
                    // A name that selectName does not match is left unread, so it is skipped
                    // before its value. For example, {"type":"a","x":1,"senderIds":[]} ignores x.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is found only here, after the whole object has been consumed, so
        // {"type":"a"} reads to the end and then throws for senderIds.
        return PraiseData(
        type = type_ ?: throw JsonDataExceptions.missingProperty("type", "type", reader),
        senderIds = senderIds_ ?: throw JsonDataExceptions.missingProperty("senderIds", "senderIds", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: PraiseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("senderIds")
        listOfStringAdapter.toJson(writer, value_.senderIds)
        writer.endObject()
    }
    
    override fun toString(): String = AdapterUtils.buildString(32,"GeneratedJsonAdapter(PraiseData)","toString(...)")
}
