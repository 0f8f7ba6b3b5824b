/*
 * Reads and writes TokenResponse as a JSON object. fromJson finds keys by their index in options,
 * rejects an explicit JSON null for the six required fields at once, and tracks the three optional
 * fields in mask0. After the object closes, an absent required field raises a missing-property
 * error. The object is built through the primary constructor if all optional keys appeared,
 * otherwise through a cached reflective defaults constructor. toJson writes all nine keys in
 * declaration order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

internal class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
    @Volatile private var constructorRef:
            Constructor<TokenResponse>? =
            null

    /**
     * This order fixes the indexes matched in fromJson: 0 to 5 are the required fields and 6 to 8
     * the optional ones.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token",
        "refresh_token", "token_type", "expires_in", "scope", "tenant", "external",
        "moderator_mode", "jti")

    /**
     * Shared by all five required string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "access_token")

    /**
     * Uses the primitive long type to match the non-null expires_in property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "expires_in")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "external")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "jti")

    /**
     * 35 is the exact length of GeneratedJsonAdapter(TokenResponse): 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TokenResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TokenResponse {
        var access_token: String? = null
        var refresh_token: String? = null
        var token_type: String? = null
        var expires_in: Long? = null
        var scope: String? = null
        var tenant: String? = null
        var external: Boolean? = null
        var moderator_mode: Boolean? = null
        var jti: String? = null
        // All bits start set. Only bits 6, 7 and 8 are ever cleared, for external, moderator_mode
        // and jti, so the required fields never change the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here with unexpectedNull, before the
                // object ends. An absent key is caught later as missing.
                0 -> access_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access_token",
                    "access_token", reader)
                1 -> refresh_token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refresh_token",
                    "refresh_token", reader)
                2 -> token_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token_type",
                    "token_type", reader)
                3 -> expires_in = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires_in",
                    "expires_in", reader)
                4 -> scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope", "scope",
                    reader)
                5 -> tenant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tenant", "tenant",
                    reader)
                6 -> {
                    external = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    moderator_mode = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    jti = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe3f is -1 with bits 6 to 8 cleared, which happens only when all three optional
        // keys were present, even as null. Example: a response without jti leaves bit 8 set, gives
        // 0xffffff3f and takes the else branch.
        if (mask0 == 0xfffffe3f.toInt()) {
            // All parameters, use the primary constructor
            // Required properties must be present
            val tmp_access_token = access_token ?: throw Util.missingProperty("access_token",
                "access_token", reader)
            val tmp_refresh_token = refresh_token ?: throw Util.missingProperty("refresh_token",
                "refresh_token", reader)
            val tmp_token_type = token_type ?: throw Util.missingProperty("token_type", "token_type",
                reader)
            val tmp_expires_in = expires_in ?: throw Util.missingProperty("expires_in",
                "expires_in", reader)
            val tmp_scope = scope ?: throw Util.missingProperty("scope", "scope", reader)
            val tmp_tenant = tenant ?: throw Util.missingProperty("tenant", "tenant", reader)
            return TokenResponse(
                access_token = tmp_access_token,
                refresh_token = tmp_refresh_token,
                token_type = tmp_token_type,
                expires_in = tmp_expires_in,
                scope = tmp_scope,
                tenant = tmp_tenant,
                external = external,
                moderator_mode = moderator_mode,
                jti = jti
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list is the nine properties, then the Int mask and the marker
                // type; the mask and marker together identify Kotlin's synthetic defaults
                // constructor.
                localConstructor = TokenResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The same required checks run inline here, and the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                access_token ?: throw Util.missingProperty("access_token", "access_token", reader),
                refresh_token ?: throw Util.missingProperty("refresh_token", "refresh_token", reader),
                token_type ?: throw Util.missingProperty("token_type", "token_type", reader),
                expires_in ?: throw Util.missingProperty("expires_in", "expires_in", reader),
                scope ?: throw Util.missingProperty("scope", "scope", reader),
                tenant ?: throw Util.missingProperty("tenant", "tenant", reader),
                external,
                moderator_mode,
                jti,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All nine keys are always written, optional ones included. Whether a null optional value
        // shows up depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.access_token)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refresh_token)
        writer.name("token_type")
        stringAdapter.toJson(writer, value_.token_type)
        writer.name("expires_in")
        longAdapter.toJson(writer, value_.expires_in)
        writer.name("scope")
        stringAdapter.toJson(writer, value_.scope)
        writer.name("tenant")
        stringAdapter.toJson(writer, value_.tenant)
        writer.name("external")
        nullableBooleanAdapter.toJson(writer, value_.external)
        writer.name("moderator_mode")
        nullableBooleanAdapter.toJson(writer, value_.moderator_mode)
        writer.name("jti")
        nullableStringAdapter.toJson(writer, value_.jti)
        writer.endObject()
    }
}
