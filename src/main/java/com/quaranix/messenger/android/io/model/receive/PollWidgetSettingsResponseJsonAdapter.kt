/*
 * Reads and writes PollWidgetSettingsResponse as a JSON object through Moshi. fromJson matches
 * each key to an options index, decodes the value with a boolean, string, int or list adapter and
 * stores it in a nullable local. Unknown keys are skipped. Only question and _options are
 * enforced: a JSON null for either throws unexpectedNull at once, and absence throws
 * missingProperty after endObject. Every other field stays null when it is missing or null. toJson
 * emits the nine fields in the same order as options.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PollWidgetSettingsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<PollWidgetSettingsResponse>() {

  /**
   * Positions in this list are the branch numbers in fromJson, so names must not be reordered
   * without renumbering the branches.
   */
  private val options = JsonReader.Options.of(
    "_hideMobile",
    "_frozen",
    "_showResults",
    "_anonymous",
    "question",
    "description",
    "_maxAnswers",
    "_nextOptionId",
    "_options"
  )

  /**
   * The boxed Boolean type lets this adapter yield null for a JSON null, and all four flags share
   * it.
   */
  private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "_hideMobile")
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "question")
  /**
   * This is the same String type as stringAdapter; description differs only in that its result is
   * stored without a null check.
   */
  private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "description")
  /**
   * The boxed Integer type is used for the same reason as booleanAdapter, and it serves both
   * _maxAnswers and _nextOptionId.
   */
  private val intAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "_maxAnswers")
  /**
   * Types.newParameterizedType builds List<PollWidgetOptionResponse>, so Moshi supplies a list
   * adapter that decodes each element as an option.
   */
  private val optionsAdapter = moshi.adapter<List<PollWidgetOptionResponse>>(
    Types.newParameterizedType(List::class.java, PollWidgetOptionResponse::class.java),
    emptySet(),
    "_options"
  )

  override fun fromJson(reader: JsonReader): PollWidgetSettingsResponse {
    reader.beginObject()
    var hideMobile: Boolean? = null
    var frozen: Boolean? = null
    var showResults: Boolean? = null
    var anonymous: Boolean? = null
    var question: String? = null
    var description: String? = null
    var maxAnswers: Int? = null
    var nextOptionId: Int? = null
    var pollOptions: List<PollWidgetOptionResponse>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Optional fields take the adapter's result as it is, so a JSON null and an absent key
        // both leave the local null.
        0 -> hideMobile = booleanAdapter.fromJson(reader)
        1 -> frozen = booleanAdapter.fromJson(reader)
        2 -> showResults = booleanAdapter.fromJson(reader)
        3 -> anonymous = booleanAdapter.fromJson(reader)
        4 -> question =
          stringAdapter.fromJson(reader) ?: throw unexpectedNull("question", "question", reader)

        5 -> description = nullableStringAdapter.fromJson(reader)
        6 -> maxAnswers = intAdapter.fromJson(reader)
        7 -> nextOptionId = intAdapter.fromJson(reader)
        // An empty array is accepted and gives an empty list; only null is rejected.
        8 -> pollOptions = optionsAdapter.fromJson(reader)
          ?: throw unexpectedNull("_options", "_options", reader)

        else -> {
          // An unmatched name has not been consumed, so the name and then its entire value are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"question":"Q","_options":[]} builds settings with every flag, the description
    // and both counters null and an empty option list.
    return PollWidgetSettingsResponse(
      _hideMobile = hideMobile,
      _frozen = frozen,
      _showResults = showResults,
      _anonymous = anonymous,
      question = question ?: throw missingProperty("question", "question", reader),
      description = description,
      _maxAnswers = maxAnswers,
      _nextOptionId = nextOptionId,
      _options = pollOptions ?: throw missingProperty("_options", "_options", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PollWidgetSettingsResponse?) {
    // Only non-null values are accepted here; nullable callers must wrap this adapter with
    // nullSafe().
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("_hideMobile")
    booleanAdapter.toJson(writer, value._hideMobile)
    writer.name("_frozen")
    booleanAdapter.toJson(writer, value._frozen)
    writer.name("_showResults")
    booleanAdapter.toJson(writer, value._showResults)
    writer.name("_anonymous")
    booleanAdapter.toJson(writer, value._anonymous)
    writer.name("question")
    stringAdapter.toJson(writer, value.question)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("_maxAnswers")
    intAdapter.toJson(writer, value._maxAnswers)
    writer.name("_nextOptionId")
    intAdapter.toJson(writer, value._nextOptionId)
    writer.name("_options")
    optionsAdapter.toJson(writer, value._options)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PollWidgetSettingsResponse)"
}
