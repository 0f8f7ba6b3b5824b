package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Lets Moshi read and write HashMap<String, String> fields as JSON objects.
 */
@Keep
class StringHashMapAdapter {
    @FromJson
    fun fromJson(map: Map<String, String>): HashMap<String, String> = HashMap(map)

    @ToJson
    fun toJson(map: HashMap<String, String>): Map<String, String> = map
}
