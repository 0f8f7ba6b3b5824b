/*
 * Converts between a JSON object and TargetDataResponse with Moshi. The constructor fetches one
 * delegate adapter per property type from the given Moshi instance, so each lookup runs once per
 * adapter instance. fromJson matches keys to options by index and keeps the values in nullable
 * locals. It rejects a null or absent id, created, author, data or itemType. A bitmask then
 * decides whether remoteReference needs its Kotlin default. toJson writes all ten properties in a
 * fixed order.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [TargetDataResponse]
 *
 * Reads and writes [TargetDataResponse] as JSON.
 *
 * @see TargetDataResponse
 * @see JsonAdapter
 * @see Moshi
 */
public class TargetDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TargetDataResponse>() {
  /**
   * The position of each name is the index that selectName returns, so this order must match the
   * when branches in fromJson; inserting or reordering a name shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "created", "author",
      "data", "recipients", "itemType", "attachments", "linkPreviews", "videoPreviews",
      "remoteReference")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "created")

  private val senderItemResponseAdapter: JsonAdapter<SenderItemResponse> =
      moshi.adapter(SenderItemResponse::class.java, emptySet(), "author")

  private val timelineDataAdapter: JsonAdapter<TimelineData> =
      moshi.adapter(TimelineData::class.java, emptySet(), "data")

  /**
   * The four list adapters and nullableStringAdapter feed properties with no null check, so for
   * those a JSON null or a missing key leaves the local as null.
   */
  private val nullableListOfSenderItemResponseAdapter:
      JsonAdapter<List<SenderItemResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SenderItemResponse::class.java), emptySet(),
      "recipients")

  private val timelineItemTypeAdapter: JsonAdapter<TimelineItemType> =
      moshi.adapter(TimelineItemType::class.java, emptySet(), "itemType")

  private val nullableListOfAttachmentResponseAdapter:
      JsonAdapter<List<AttachmentResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentResponse::class.java), emptySet(),
      "attachments")

  private val nullableListOfLinkPreviewResponseAdapter:
      JsonAdapter<List<LinkPreviewResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkPreviewResponse::class.java), emptySet(),
      "linkPreviews")

  private val nullableListOfVideoPreviewResponseAdapter:
      JsonAdapter<List<VideoPreviewResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoPreviewResponse::class.java), emptySet(),
      "videoPreviews")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "remoteReference")

  @Volatile
  private var constructorRef: Constructor<TargetDataResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TargetDataResponse)"

  public override fun fromJson(reader: JsonReader): TargetDataResponse {
    var id: String? = null
    var created: Long? = null
    var author: SenderItemResponse? = null
    var data_: TimelineData? = null
    var recipients: List<SenderItemResponse>? = null
    var itemType: TimelineItemType? = null
    var attachments: List<AttachmentResponse>? = null
    var linkPreviews: List<LinkPreviewResponse>? = null
    var videoPreviews: List<VideoPreviewResponse>? = null
    var remoteReference: String? = null
    // Bit 9 (0x200) stands for remoteReference, the tenth option; starting at -1 sets every bit,
    // meaning every defaulted property counts as absent until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index of the next key, or -1 for any name not in options; a
      // key seen twice is read again and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws at once, naming both the property and the JSON key; an absent
          // key is only caught after endObject.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          created = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created",
              reader)
        }
        2 -> {
          author = senderItemResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author",
              "author", reader)
        }
        3 -> {
          data_ = timelineDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        4 -> {
          recipients = nullableListOfSenderItemResponseAdapter.fromJson(reader)
        }
        5 -> {
          itemType = timelineItemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType",
              "itemType", reader)
        }
        6 -> {
          attachments = nullableListOfAttachmentResponseAdapter.fromJson(reader)
        }
        7 -> {
          linkPreviews = nullableListOfLinkPreviewResponseAdapter.fromJson(reader)
        }
        8 -> {
          videoPreviews = nullableListOfVideoPreviewResponseAdapter.fromJson(reader)
        }
        9 -> {
          // An explicit JSON null still clears the bit, so the object gets null rather than the
          // constructor's default for remoteReference.
          remoteReference = nullableStringAdapter.fromJson(reader)
          // A cleared bit marks the defaulted property as present
          mask0 = mask0 and 0x200.inv()
        }
      }
    }
    reader.endObject()
    // -0x201 is -1 with bit 0x200 cleared (0xFFFFFDFF), which holds only when the remoteReference
    // key was read. Required properties are checked in argument order, so with both id and author
    // missing the error names id.
    return if (mask0 == -0x201) {
      // Every property with a default value was present
      // Call the constructor directly
      TargetDataResponse(id ?: throw Util.missingProperty("id", "id", reader), created ?:
          throw Util.missingProperty("created", "created", reader), author ?: throw Util.missingProperty("author", "author", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader), recipients,
          itemType ?: throw Util.missingProperty("itemType", "itemType", reader), attachments,linkPreviews,videoPreviews,remoteReference)
    } else {
      // Some defaulted properties are absent, use the synthetic constructor and let
      // Kotlin provide the default values for them.
      val localConstructor: Constructor<TargetDataResponse> =
          this.constructorRef ?:
          TargetDataResponse::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaPrimitiveType, SenderItemResponse::class.java, TimelineData::class.java,
          List::class.java, TimelineItemType::class.java, List::class.java, List::class.java,List::class.java,String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // The arguments are the ten properties, then mask0 so Kotlin fills defaults for the set
      // bits, then null for the marker parameter; a missing required property throws before
      // newInstance runs.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          created ?: throw Util.missingProperty("created", "created", reader),
          author ?: throw Util.missingProperty("author", "author", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          recipients,
          itemType ?: throw Util.missingProperty("itemType", "itemType", reader),
          attachments,
          linkPreviews,
          videoPreviews,
          remoteReference,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * The key order here is fixed, while fromJson accepts keys in any order and ignores unknown
   * ones, so a round trip can reorder keys and drop extra ones.
   */
  public override fun toJson(writer: JsonWriter, value_: TargetDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("created")
    longAdapter.toJson(writer, value_.created)
    writer.name("author")
    senderItemResponseAdapter.toJson(writer, value_.author)
    writer.name("data")
    timelineDataAdapter.toJson(writer, value_.data)
    writer.name("recipients")
    // Every key is written, even for null lists and remoteReference; whether a null appears or its
    // name is dropped follows the writer's serializeNulls setting.
    nullableListOfSenderItemResponseAdapter.toJson(writer, value_.recipients)
    writer.name("itemType")
    timelineItemTypeAdapter.toJson(writer, value_.itemType)
    writer.name("attachments")
    nullableListOfAttachmentResponseAdapter.toJson(writer, value_.attachments)
    writer.name("linkPreviews")
    nullableListOfLinkPreviewResponseAdapter.toJson(writer, value_.linkPreviews)
    writer.name("videoPreviews")
    nullableListOfVideoPreviewResponseAdapter.toJson(writer, value_.videoPreviews)
    writer.name("remoteReference")
    nullableStringAdapter.toJson(writer, value_.remoteReference)
    writer.endObject()
  }
}
