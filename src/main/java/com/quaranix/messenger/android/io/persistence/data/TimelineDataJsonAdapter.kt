/*
 * Reads and writes TimelineData as a JSON object through Moshi, with one delegate adapter per
 * property type. fromJson walks the object's names once and matches each against the options table
 * by index. It stores each value in a local and clears that property's bit in a mask. If every bit
 * was cleared it calls the ordinary constructor; otherwise it calls Kotlin's synthetic defaults
 * constructor, found by reflection and cached, so absent keys take their declared defaults. toJson
 * writes all 27 names in the same fixed order, reusing the same delegates.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.PollDataResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimelineDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimelineData>() {
    /**
     * Index order is the contract with fromJson: selectName returns the position of the matched
     * name, and branches 0 to 26 assume this exact list, so inserting a name means renumbering
     * every branch and its mask bit. The JSON names type, link and cta fill surveyType, surveyLink
     * and surveyButtonText.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message", "edited", "page", "workspace", "article",
        "event", "content", "readConfirmation",
        "type", "link", "cta", "messageTranslation", "originalMessage",
        "isTranslationDisplayed",
        "title", "titleTranslation", "originalTitle", "contentTranslation",
        "originalContent", "excerpt", "excerptTranslation", "originalExcerpt",
        "editedAt", "teaserMedia", "praise",
        "options", "pollData",
    )

    /**
     * There is one delegate per distinct type, shared by every property of that type; the last
     * argument only labels lookup errors, so all String properties use the adapter labelled
     * message.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "message")
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "edited")
    private val nullableTimelinePageAdapter = moshi.adapter<TimelinePage?>(TimelinePage::class.java, emptySet(), "page")
    private val nullableArticleTimelineDataAdapter = moshi.adapter<ArticleTimelineData?>(ArticleTimelineData::class.java, emptySet(), "article")
    private val nullableSharedEventDataAdapter = moshi.adapter<SharedEventData?>(SharedEventData::class.java, emptySet(), "event")
    /**
     * This primitive Boolean adapter is separate from the nullable one because
     * isTranslationDisplayed is the only non-null property here.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isTranslationDisplayed")
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "editedAt")
    private val nullableListOfTeaserMediaAdapter = moshi.adapter<List<TeaserMedia>?>(
        Types.newParameterizedType(List::class.java, TeaserMedia::class.java), emptySet(), "teaserMedia")
    private val nullablePraiseDataAdapter = moshi.adapter<PraiseData?>(PraiseData::class.java, emptySet(), "praise")
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "options")
    private val nullablePollDataResponseAdapter = moshi.adapter<PollDataResponse?>(PollDataResponse::class.java, emptySet(), "pollData")

    @Volatile private var constructorRef: Constructor<TimelineData>? = null

    override fun fromJson(reader: JsonReader): TimelineData {
        reader.beginObject()
        var message: String? = null
        var edited: Boolean? = null
        var page: TimelinePage? = null
        var workspace: TimelinePage? = null
        var article: ArticleTimelineData? = null
        var event: SharedEventData? = null
        var content: String? = null
        var readConfirmation: Boolean? = null
        var surveyType: String? = null
        var surveyLink: String? = null
        var surveyButtonText: String? = null
        var messageTranslation: String? = null
        var originalMessage: String? = null
        // It starts false, so an absent key passes false to the defaults constructor, which
        // substitutes the declared default if TimelineData has one.
        var isTranslationDisplayed = false
        var title: String? = null
        var titleTranslation: String? = null
        var originalTitle: String? = null
        var contentTranslation: String? = null
        var originalContent: String? = null
        var excerpt: String? = null
        var excerptTranslation: String? = null
        var originalExcerpt: String? = null
        var editedAt: Long? = null
        var teaserMedia: List<TeaserMedia>? = null
        var praise: PraiseData? = null
        var options: List<String>? = null
        var pollData: PollDataResponse? = null
        // One bit per property; a bit is cleared once that property has been read
        var mask = -1

        // Keys may come in any order; a repeated key overwrites the local and clears the same bit
        // again, so the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Branch n clears bit n: 0xFFFFFFFE is ~1 for bit 0, and branch 26 clears
                // 0x04000000. An explicit JSON null still counts as present, so null is passed and
                // no default applies.
                0 -> { message = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { edited = nullableBooleanAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { page = nullableTimelinePageAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                3 -> { workspace = nullableTimelinePageAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                4 -> { article = nullableArticleTimelineDataAdapter.fromJson(reader); mask = mask and 0xFFFFFFEF.toInt() }
                5 -> { event = nullableSharedEventDataAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
                6 -> { content = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFBF.toInt() }
                7 -> { readConfirmation = nullableBooleanAdapter.fromJson(reader); mask = mask and 0xFFFFFF7F.toInt() }
                8 -> { surveyType = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFEFF.toInt() }
                9 -> { surveyLink = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFDFF.toInt() }
                10 -> { surveyButtonText = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFBFF.toInt() }
                11 -> { messageTranslation = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFF7FF.toInt() }
                12 -> { originalMessage = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFEFFF.toInt() }
                // Because the property is non-null, a null here fails the read with
                // unexpectedNull, naming the property and the reader's path rather than storing
                // null.
                13 -> { isTranslationDisplayed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isTranslationDisplayed", "isTranslationDisplayed", reader)
                    mask = mask and 0xFFFFDFFF.toInt() }
                14 -> { title = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFBFFF.toInt() }
                15 -> { titleTranslation = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFF7FFF.toInt() }
                16 -> { originalTitle = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFEFFFF.toInt() }
                17 -> { contentTranslation = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFDFFFF.toInt() }
                18 -> { originalContent = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFBFFFF.toInt() }
                19 -> { excerpt = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFF7FFFF.toInt() }
                20 -> { excerptTranslation = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFEFFFFF.toInt() }
                21 -> { originalExcerpt = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFDFFFFF.toInt() }
                22 -> { editedAt = nullableLongAdapter.fromJson(reader); mask = mask and 0xFFBFFFFF.toInt() }
                23 -> { teaserMedia = nullableListOfTeaserMediaAdapter.fromJson(reader); mask = mask and 0xFF7FFFFF.toInt() }
                24 -> { praise = nullablePraiseDataAdapter.fromJson(reader); mask = mask and 0xFEFFFFFF.toInt() }
                25 -> { options = nullableListOfStringAdapter.fromJson(reader); mask = mask and 0xFDFFFFFF.toInt() }
                26 -> { pollData = nullablePollDataResponseAdapter.fromJson(reader); mask = mask and 0xFBFFFFFF.toInt() }
            }
        }
        // This consumes the closing brace, leaving the reader positioned after this object for any
        // enclosing structure.
        reader.endObject()

        // All 27 properties were present, so no defaults are needed
        if (mask == 0xF8000000.toInt()) {
            return TimelineData(message, edited, page, workspace, article, event, content, readConfirmation,
                surveyType, surveyLink, surveyButtonText, messageTranslation, originalMessage,
                isTranslationDisplayed, title, titleTranslation, originalTitle, contentTranslation,
                originalContent, excerpt, excerptTranslation, originalExcerpt, editedAt,
                teaserMedia, praise, options, pollData)
        }

        // Otherwise use the synthetic defaults constructor with the mask of missing properties
        val ctor = constructorRef ?: TimelineData::class.java.getDeclaredConstructor(
            String::class.java, Boolean::class.javaObjectType, TimelinePage::class.java, TimelinePage::class.java,
            ArticleTimelineData::class.java, SharedEventData::class.java, String::class.java, Boolean::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
            Long::class.javaObjectType, List::class.java, PraiseData::class.java, List::class.java,
            PollDataResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // The reflected parameter types must match TimelineData's primary constructor in order,
        // followed by one Int mask (enough for up to 32 parameters) and the marker. Bit n of the
        // mask is set where property n was missing, and null fills the marker slot. Any change to
        // the data class parameters needs the same change in that list and in this call.
        return ctor.newInstance(message, edited, page, workspace, article, event, content, readConfirmation,
            surveyType, surveyLink, surveyButtonText, messageTranslation, originalMessage,
            isTranslationDisplayed, title, titleTranslation, originalTitle, contentTranslation,
            originalContent, excerpt, excerptTranslation, originalExcerpt, editedAt,
            teaserMedia, praise, options, pollData, mask, null)
    }

    /**
     * Every property is written through the writer, so whether a null-valued key appears depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: TimelineData?) {
        // A null TimelineData itself is rejected; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message"); nullableStringAdapter.toJson(writer, value.message)
        writer.name("edited"); nullableBooleanAdapter.toJson(writer, value.edited)
        writer.name("page"); nullableTimelinePageAdapter.toJson(writer, value.page)
        writer.name("workspace"); nullableTimelinePageAdapter.toJson(writer, value.workspace)
        writer.name("article"); nullableArticleTimelineDataAdapter.toJson(writer, value.article)
        writer.name("event"); nullableSharedEventDataAdapter.toJson(writer, value.event)
        writer.name("content"); nullableStringAdapter.toJson(writer, value.content)
        writer.name("readConfirmation"); nullableBooleanAdapter.toJson(writer, value.readConfirmation)
        // The survey properties go out under the short names type, link and cta, matching indices
        // 8 to 10 on read, so they survive a round trip.
        writer.name("type"); nullableStringAdapter.toJson(writer, value.surveyType)
        writer.name("link"); nullableStringAdapter.toJson(writer, value.surveyLink)
        writer.name("cta"); nullableStringAdapter.toJson(writer, value.surveyButtonText)
        writer.name("messageTranslation"); nullableStringAdapter.toJson(writer, value.messageTranslation)
        writer.name("originalMessage"); nullableStringAdapter.toJson(writer, value.originalMessage)
        // This goes through the primitive adapter, so the key always carries true or false.
        writer.name("isTranslationDisplayed"); booleanAdapter.toJson(writer, value.isTranslationDisplayed)
        writer.name("title"); nullableStringAdapter.toJson(writer, value.title)
        writer.name("titleTranslation"); nullableStringAdapter.toJson(writer, value.titleTranslation)
        writer.name("originalTitle"); nullableStringAdapter.toJson(writer, value.originalTitle)
        writer.name("contentTranslation"); nullableStringAdapter.toJson(writer, value.contentTranslation)
        writer.name("originalContent"); nullableStringAdapter.toJson(writer, value.originalContent)
        writer.name("excerpt"); nullableStringAdapter.toJson(writer, value.excerpt)
        writer.name("excerptTranslation"); nullableStringAdapter.toJson(writer, value.excerptTranslation)
        writer.name("originalExcerpt"); nullableStringAdapter.toJson(writer, value.originalExcerpt)
        writer.name("editedAt"); nullableLongAdapter.toJson(writer, value.editedAt)
        writer.name("teaserMedia"); nullableListOfTeaserMediaAdapter.toJson(writer, value.teaserMedia)
        writer.name("praise"); nullablePraiseDataAdapter.toJson(writer, value.praise)
        writer.name("options"); nullableListOfStringAdapter.toJson(writer, value.options)
        writer.name("pollData"); nullablePollDataResponseAdapter.toJson(writer, value.pollData)
        writer.endObject()
    }

    /**
     * This gives the adapter a readable name in logs and errors; 34 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("TimelineData").append(')') }
}
