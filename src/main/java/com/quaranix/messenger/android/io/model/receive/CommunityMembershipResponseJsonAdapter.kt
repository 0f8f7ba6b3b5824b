/*
 * Converts CommunityMembershipResponse to and from a JSON object with a single required status
 * key, read and written through the MembershipStatus adapter. Because status is treated as
 * required, fromJson needs no mask or reflection. It skips unknown keys, keeps the last status it
 * reads, and calls the constructor directly.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class CommunityMembershipResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommunityMembershipResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val membershipStatusAdapter: JsonAdapter<MembershipStatus> =
      moshi.adapter(MembershipStatus::class.java, emptySet(), "status")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CommunityMembershipResponse").append(')') }

  override fun fromJson(reader: JsonReader): CommunityMembershipResponse {
    var status: MembershipStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for status fails at once, naming the property and the JSON path.
          status = membershipStatusAdapter.fromJson(reader) ?: throw unexpectedNull("status",
              "status", reader)
        }
      }
    }
    reader.endObject()
    // If the status key never appeared, status is still null and missingProperty raises the error
    // here rather than passing null to the constructor.
    return CommunityMembershipResponse(
        status = status ?: throw missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CommunityMembershipResponse?) {
    // Writing null is rejected; a caller that needs null output must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    membershipStatusAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
