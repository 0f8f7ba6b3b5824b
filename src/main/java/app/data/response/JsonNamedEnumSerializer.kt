@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.response

import com.squareup.moshi.Json
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * A serializer for one of the app's enums that the shared models use, with the wire names the
 * app's Moshi adapters read for it: a constant's @Json name, else the constant's own name.
 */
internal fun <T : Enum<T>> jsonNamedEnumSerializer(serialName: String, values: Array<T>): KSerializer<T> =
    createAnnotatedEnumSerializer(
        serialName, values,
        values.map { it.declaringJavaClass.getField(it.name).getAnnotation(Json::class.java)?.name }.toTypedArray(),
        arrayOfNulls(values.size), null,
    )
