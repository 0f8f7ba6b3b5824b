package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Lets Moshi read and write ArrayList<String> fields as JSON arrays.
 */
@Keep
class StringArrayListAdapter {
    @FromJson
    fun fromJson(list: List<String>): ArrayList<String> = ArrayList(list)

    @ToJson
    fun toJson(list: ArrayList<String>): List<String> = list
}
