/*
 * Converts UpdateUserRoleRequest to and from a JSON object with a single required role key. The
 * role value itself is handled by whatever adapter Moshi supplies for UserRole. When reading, it
 * walks the object's keys, keeps only role and then builds the request. When writing, it emits
 * role alone.
 */
package com.quaranix.messenger.android.io.model.send

import com.quaranix.messenger.android.io.model.UserRole
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class UpdateUserRoleRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUserRoleRequest>() {
       private val options: JsonReader.Options = JsonReader.Options.of(
        "role"
       )
       
               private val userRoleAdapter: JsonAdapter<UserRole> =
                   moshi.adapter(UserRole::class.java, emptySet(), "role")
       
               override fun fromJson(reader: JsonReader): UpdateUserRoleRequest {
                   var role: UserRole? = null
       
                   reader.beginObject()
                   while (reader.hasNext()) {
                       when (reader.selectName(options)) {
                           -1 -> {
                               // Keys other than role are skipped along with their values.
                               reader.skipName()
                               reader.skipValue()
                           }
                           // An explicit null role fails here, and an absent role fails after the
                           // loop, so a request is never built with a null role.
                           0 -> role = userRoleAdapter.fromJson(reader)
                               ?: throw Util.unexpectedNull("role", "role", reader)
                       }
                   }
                   reader.endObject()
                   return UpdateUserRoleRequest(
                       role = role ?: throw Util.missingProperty("role", "role", reader)
                   )
               }
       
               override fun toJson(writer: JsonWriter, value_: UpdateUserRoleRequest?) {
                   // Null input throws; wrap the adapter with nullSafe to allow null.
                   var value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
       
                   writer.beginObject()
                   writer.name("role")
                   userRoleAdapter.toJson(writer, value.role)
                   writer.endObject()
               }
       
               override fun toString(): String {
                   // 43 is the exact length: 21 prefix characters, 21 for the class name and one
                   // parenthesis.
                   return buildString(43) {
                       append("GeneratedJsonAdapter(")
                           .append("UpdateUserRoleRequest")
                           .append(')')
                   }
               }
}
