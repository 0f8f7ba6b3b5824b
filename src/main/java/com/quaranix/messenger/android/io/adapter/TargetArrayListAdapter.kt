package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.receive.Target
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Lets Moshi read and write ArrayList<Target> fields as JSON arrays.
 */
@Keep
class TargetArrayListAdapter {
    @FromJson
    fun fromJson(list: List<Target>): ArrayList<Target> = ArrayList(list)

    @ToJson
    fun toJson(list: ArrayList<Target>): List<Target> = list
}
