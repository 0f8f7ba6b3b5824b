/*
 * Reads and writes CommunityMembersResponse as a JSON object with one nullable user key. fromJson
 * records in bit 0 of mask0 whether user was seen. It then uses the direct constructor or the
 * reflective defaults constructor, and it caches the defaults constructor after the first lookup.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class CommunityMembersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommunityMembersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user")

  private val nullableContactResponseAdapter: JsonAdapter<ContactResponse?> =
      moshi.adapter(ContactResponse::class.java, emptySet(), "user")

  @Volatile
  private var constructorRef: Constructor<CommunityMembersResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CommunityMembersResponse").append(')') }

  override fun fromJson(reader: JsonReader): CommunityMembersResponse {
    var user: ContactResponse? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          user = nullableContactResponseAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so user stays null instead of taking its
          // default.
          mask0 = mask0 and (-2)
        }
      }
    }
    reader.endObject()
    // 0x1.inv() is -2, reached only when the user key appeared, even with a null value.
    return if (mask0 == 0x1.inv()) {
      CommunityMembersResponse(
          user = user
      )
    } else {
      val localConstructor: Constructor<CommunityMembersResponse> = this.constructorRef ?:
          CommunityMembersResponse::class.java.getDeclaredConstructor(ContactResponse::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
          this.constructorRef = it
        }
      // When user is absent, mask0 stays at -1, so bit 0 tells the constructor to substitute
      // user's default for the null passed here.
      localConstructor.newInstance(
          user,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CommunityMembersResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    // A null user is written as JSON null, and the key appears only if the writer serializes
    // nulls.
    nullableContactResponseAdapter.toJson(writer, value.user)
    writer.endObject()
  }
}
