package com.quaranix.messenger.android.io.model.receive

import java.io.Serializable
import java.util.HashMap
import com.squareup.moshi.JsonClass

/** Server model read and written by [TargetJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class Target(
    val name: String = "",
    val params: HashMap<String, String>
) : Serializable
