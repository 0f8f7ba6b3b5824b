/*
 * Reads and writes JsData as a JSON object with nine optional keys, passing each value to a Moshi
 * adapter chosen by the property type. One string adapter serves all five string keys, and one
 * Boolean adapter serves both sso and global. fromJson records in a bitmask which keys appeared.
 * If all nine appeared it calls the constructor directly; otherwise it passes the mask to a cached
 * reflective constructor so absent keys take their declared defaults. toJson writes every key in a
 * fixed order, and null values are kept or dropped according to the writer's serializeNulls
 * setting.
 */
package com.quaranix.messenger.android.feature.onboard.weblogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonDataExceptions
import com.squareup.moshi.Types as TypeUtils

/**
 * Binds [JsData] from Json.
 *
 */
class JsDataJsonAdapter(moshi: Moshi) : JsonAdapter<JsData>() {

    /**
     * Index order must match the when branches and bit positions in fromJson: coyo-navbar is index
     * 0 and bit 0x1, url is index 8 and bit 0x100.
     */
    private val options = JsonReader.Options.of(
        "coyo-navbar",
        "logoutUrl",
        "provider",
        "sso",
        "global",
        "userId",
        "name",
        "params",
        "url"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "coyoNavbarColor")

    /**
     * Built from the parameterized Set<Provider> type so elements decode as Provider objects, not
     * generic maps.
     */
    private val nullableSetOfProviderAdapter: JsonAdapter<Set<Provider>?> = moshi.adapter(
        TypeUtils.newParameterizedType(Set::class.java, Provider::class.java),
        emptySet(),
        "provider"
    )

    /**
     * Uses the boxed Boolean type so that a JSON null yields null instead of failing as it would
     * for a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "sso")

    /**
     * Values are typed as Any, so Moshi decodes them in its generic form: numbers as Double, plus
     * strings, Booleans, lists and maps.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        TypeUtils.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "params"
    )

    /**
     * Cached after the first reflective lookup; if two threads race, the only effect is that the
     * lookup runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<JsData>? = null

    override fun fromJson(reader: JsonReader): JsData {
        var coyoNavbarColor: String? = null
        var logoutUrl: String? = null
        var provider: Set<Provider>? = null
        var sso: Boolean? = null
        var global: Boolean? = null
        var userId: String? = null
        var name: String? = null
        var params: Map<String, Any>? = null
        var url: String? = null
        // One bit per property; a bit is cleared once its property was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike name in JavaScriptResponse, an explicit JSON null is accepted here
                    // and still clears the bit, so the key counts as present.
                    coyoNavbarColor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    logoutUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    provider = nullableSetOfProviderAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    sso = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    global = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    params = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields from the
                    // platform do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, meaning every key was present. For example, a
        // payload with only logoutUrl leaves -3 and takes the reflective path.
        if (mask0 == -512) {
            return JsData(
                coyoNavbarColor = coyoNavbarColor,
                logoutUrl = logoutUrl,
                provider = provider,
                sso = sso,
                global = global,
                userId = userId,
                name = name,
                params = params,
                url = url
            )
        }
        // Missing properties fall back to their defaults via the synthetic constructor.
        val localConstructor: Constructor<JsData> = this.constructorRef
            ?: JsData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Set::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Map::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter of the synthetic defaults constructor.
        // Because every JsData default is null, both paths produce the same field values.
        return localConstructor.newInstance(
            coyoNavbarColor,
            logoutUrl,
            provider,
            sso,
            global,
            userId,
            name,
            params,
            url,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: JsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The key is coyo-navbar, matching the @Json name on coyoNavbarColor rather than the
        // property name.
        writer.name("coyo-navbar")
        nullableStringAdapter.toJson(writer, value.coyoNavbarColor)

        writer.name("logoutUrl")
        nullableStringAdapter.toJson(writer, value.logoutUrl)

        writer.name("provider")
        nullableSetOfProviderAdapter.toJson(writer, value.provider)

        writer.name("sso")
        nullableBooleanAdapter.toJson(writer, value.sso)

        writer.name("global")
        nullableBooleanAdapter.toJson(writer, value.global)

        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("params")
        nullableMapOfStringAnyAdapter.toJson(writer, value.params)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("JsData").append(')')
    }
}
