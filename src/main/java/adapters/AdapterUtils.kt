package adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * The steps that the generated Moshi adapters (io/model, io/persistence/data, ...) share: looking up the
 * adapter of a property's type, the adapter's toString, and writing one boolean value followed by the
 * next property's name. The several names are the ones that the adapters call.
 */
object AdapterUtils {
    /** The adapter for [type] with no qualifier annotations; [property] names the property in errors. */
    @JvmStatic
    fun <T> adapter(moshi: Moshi, type: Type?, property: String, message: String): JsonAdapter<T> {
        val adapter: JsonAdapter<T>? = moshi.adapter(requireNotNull(type) { message }, emptySet(), property)
        return requireNotNull(adapter) { message }
    }

    @JvmStatic
    fun <T> adapterOf(moshi: Moshi, type: Type?, property: String, message: String): JsonAdapter<T> =
        adapter(moshi, type, property, message)

    @JvmStatic
    fun <T> classAdapter(moshi: Moshi, type: Type?, property: String, message: String): JsonAdapter<T> =
        adapter(moshi, type, property, message)

    @JvmStatic
    fun <T> createAdapter(moshi: Moshi, type: Type?, property: String, message: String): JsonAdapter<T> =
        adapter(moshi, type, property, message)

    @JvmStatic
    fun <T> typeAdapter(moshi: Moshi, type: Type?, property: String, message: String): JsonAdapter<T> =
        adapter(moshi, type, property, message)

    /** [text] built in a StringBuilder of [capacity] (the adapters' toString). */
    @JvmStatic
    fun buildString(capacity: Int, text: String, message: String): String =
        StringBuilder(capacity).append(text).toString()

    /** Writes [value] through [adapter], then the name of the property whose value the caller writes next. */
    @JvmStatic
    fun writeValueAndName(value: Boolean, adapter: JsonAdapter<Boolean>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }

    @JvmStatic
    fun writeBooleanAndName(value: Boolean, adapter: JsonAdapter<Boolean>, writer: JsonWriter, nextName: String) =
        writeValueAndName(value, adapter, writer, nextName)
}
