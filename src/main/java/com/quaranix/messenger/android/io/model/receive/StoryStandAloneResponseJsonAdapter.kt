/*
 * Converts a stand-alone story response between JSON and StoryStandAloneResponse using Moshi's
 * streaming reader and writer. The constructor gets one delegate adapter per distinct property
 * type from the supplied Moshi instance, and every property of that type reuses it. fromJson walks
 * the object's keys and maps each key to an index through the options table. It stores each
 * decoded value in a local nullable variable and builds the response only after the loop, so key
 * order in the input does not matter. toJson writes all 33 properties back out in the same order
 * as the options table.
 */
package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.model.send.StoryChannel
import com.quaranix.messenger.android.io.model.send.StoryPublisher
import com.quaranix.messenger.android.io.model.send.StorySettings
import com.quaranix.messenger.android.io.model.send.StoryTeaserSettings
import com.quaranix.messenger.android.io.persistence.data.TeaserMedia
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * Holds no mutable state after construction, because every delegate adapter is resolved once here,
 * so one instance can serve many reads and writes.
 */
class StoryStandAloneResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StoryStandAloneResponse>() {
    /**
     * This is the key table for selectName. Each name's position is the index matched by
     * fromJson's when branches, so inserting, removing or reordering a name shifts every later
     * index and sends values into the wrong variables unless the branches are renumbered as well.
     * Names must match the JSON keys exactly, and any key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content", "contents", "channels", "targetSegments", "settings", "teaserSettings", "listeningSettings",
        "approvals", "storyContents", "id", "publishedAt", "editedAt", "title", "excerpt", "teaserMedia", "image",
        "state", "created", "modified", "badges", "authorId", "editorId", "publisher", "scheduledAt", "topics",
        "approvalStatus", "permissions", "storyType", "contentLanguages", "advocacySettings", "newsletterSettings",
        "unpublishedAt", "unpublishedBy",
    )

    /**
     * Every required String property shares this adapter (content, id, title, excerpt, state,
     * authorId and approvalStatus). The final argument is a property name that Moshi uses in
     * lookup error messages, which is why it mentions only the first property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")

    private val listOfContentAdapter: JsonAdapter<List<Content>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Content::class.java),
        emptySet(),
        "contents",
    )

    private val listOfStoryChannelAdapter: JsonAdapter<List<StoryChannel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StoryChannel::class.java),
        emptySet(),
        "channels",
    )

    /**
     * Serves targetSegments, badges and contentLanguages alike.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "targetSegments",
    )

    private val storySettingsAdapter: JsonAdapter<StorySettings> =
        moshi.adapter(StorySettings::class.java, emptySet(), "settings")

    private val storyTeaserSettingsAdapter: JsonAdapter<StoryTeaserSettings> =
        moshi.adapter(StoryTeaserSettings::class.java, emptySet(), "teaserSettings")

    private val nullableListeningSettingsAdapter: JsonAdapter<ListeningSettings?> =
        moshi.adapter(ListeningSettings::class.java, emptySet(), "listeningSettings")

    /**
     * The element type Any means approvals and topics are decoded by Moshi's default object
     * adapter into maps, lists, strings, booleans and Double numbers, with no typed model.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "approvals")

    private val listOfStoryContentAdapter: JsonAdapter<List<StoryContent>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StoryContent::class.java), emptySet(), "storyContents",
    )

    /**
     * This primitive adapter handles the required publishedAt, created and modified. The boxed
     * adapter below lets editedAt and unpublishedAt be JSON null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "publishedAt")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "editedAt")

    private val listOfTeaserMediaAdapter: JsonAdapter<List<TeaserMedia>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TeaserMedia::class.java), emptySet(), "teaserMedia")

    private val nullableTeaserMediaAdapter: JsonAdapter<TeaserMedia?> =
        moshi.adapter(TeaserMedia::class.java, emptySet(), "image")

    /**
     * Used for editorId, scheduledAt, storyType and unpublishedBy, which accept a JSON null or a
     * missing key. It is kept separate from stringAdapter so that required strings still reject
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "editorId")

    private val storyPublisherAdapter: JsonAdapter<StoryPublisher> =
        moshi.adapter(StoryPublisher::class.java, emptySet(), "publisher")

    private val nullablePermissionsAdapter: JsonAdapter<Permissions?> =
        moshi.adapter(Permissions::class.java, emptySet(), "permissions")

    /**
     * Shared by advocacySettings and newsletterSettings, whose contents stay as untyped Moshi
     * values rather than a model class.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "advocacySettings")

    /**
     * The 45 is only a StringBuilder capacity hint, and the result is always
     * GeneratedJsonAdapter(StoryStandAloneResponse).
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter").append("(").append("StoryStandAloneResponse").append(")")
    }

    /**
     * Reads exactly one JSON object, and beginObject throws if the reader is not positioned at the
     * start of one. A required property fails in one of two ways: an explicit null raises
     * unexpectedNull inside the loop, and a key that never appears raises missingProperty when the
     * result is built.
     */
    override fun fromJson(reader: JsonReader): StoryStandAloneResponse {
        // Every local starts as null, so after the loop null means the key never appeared, or, for
        // an optional property, that it appeared as null. Required properties are checked once, at
        // construction.
        var content: String? = null
        var contents: List<Content>? = null
        var channels: List<StoryChannel>? = null
        var targetSegments: List<String>? = null
        var settings: StorySettings? = null
        var teaserSettings: StoryTeaserSettings? = null
        var listeningSettings: ListeningSettings? = null
        var approvals: List<Any>? = null
        var storyContents: List<StoryContent>? = null
        var id: String? = null
        var publishedAt: Long? = null
        var editedAt: Long? = null
        var title: String? = null
        var excerpt: String? = null
        var teaserMedia: List<TeaserMedia>? = null
        var image: TeaserMedia? = null
        var state: String? = null
        var created: Long? = null
        var modified: Long? = null
        var badges: List<String>? = null
        var authorId: String? = null
        var editorId: String? = null
        var publisher: StoryPublisher? = null
        var scheduledAt: String? = null
        var topics: List<Any>? = null
        var approvalStatus: String? = null
        var permissions: Permissions? = null
        var storyType: String? = null
        var contentLanguages: List<String>? = null
        var advocacySettings: Any? = null
        var newsletterSettings: Any? = null
        var unpublishedAt: Long? = null
        var unpublishedBy: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key, in which
            // case both the name and the value are skipped so extra fields are ignored. A repeated
            // key is decoded each time it appears, and the last value wins.
            when (reader.selectName(options)) {
                // For example, {"content": null} stops here with unexpectedNull naming content,
                // and never reaches the missingProperty check after the loop.
                0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                1 -> contents = listOfContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents", "contents", reader)
                2 -> channels = listOfStoryChannelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channels", "channels", reader)
                3 -> targetSegments = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetSegments", "targetSegments", reader)
                4 -> settings = storySettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings", "settings", reader)
                5 -> teaserSettings = storyTeaserSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teaserSettings", "teaserSettings", reader)
                // This property is optional, so a JSON null and an absent key both leave
                // listeningSettings null without raising an error.
                6 -> listeningSettings = nullableListeningSettingsAdapter.fromJson(reader)
                7 -> approvals = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("approvals", "approvals", reader)
                8 -> storyContents = listOfStoryContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyContents", "storyContents", reader)
                9 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // publishedAt, created and modified go through the primitive Long adapter, so each
                // must be present as a non-null JSON number.
                10 -> publishedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedAt", "publishedAt", reader)
                11 -> editedAt = nullableLongAdapter.fromJson(reader)
                12 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                13 -> excerpt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("excerpt", "excerpt", reader)
                14 -> teaserMedia = listOfTeaserMediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teaserMedia", "teaserMedia", reader)
                15 -> image = nullableTeaserMediaAdapter.fromJson(reader)
                16 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                17 -> created = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created", reader)
                18 -> modified = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modified", "modified", reader)
                19 -> badges = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badges", "badges", reader)
                20 -> authorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authorId", "authorId", reader)
                21 -> editorId = nullableStringAdapter.fromJson(reader)
                22 -> publisher = storyPublisherAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publisher", "publisher", reader)
                23 -> scheduledAt = nullableStringAdapter.fromJson(reader)
                24 -> topics = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics", "topics", reader)
                25 -> approvalStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("approvalStatus", "approvalStatus", reader)
                26 -> permissions = nullablePermissionsAdapter.fromJson(reader)
                27 -> storyType = nullableStringAdapter.fromJson(reader)
                28 -> contentLanguages = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentLanguages", "contentLanguages", reader)
                29 -> advocacySettings = nullableAnyAdapter.fromJson(reader)
                30 -> newsletterSettings = nullableAnyAdapter.fromJson(reader)
                31 -> unpublishedAt = nullableLongAdapter.fromJson(reader)
                32 -> unpublishedBy = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Consumes the closing brace. Construction runs only after the whole object has been read,
        // so a missing required key is reported with the reader already past the object.
        // Constructor arguments are passed by position, so their order must match the
        // constructor's parameter order.
        reader.endObject()

        return StoryStandAloneResponse(
            content ?: throw Util.missingProperty("content", "content", reader),
            contents ?: throw Util.missingProperty("contents", "contents", reader),
            channels ?: throw Util.missingProperty("channels", "channels", reader),
            targetSegments ?: throw Util.missingProperty("targetSegments", "targetSegments", reader),
            settings ?: throw Util.missingProperty("settings", "settings", reader),
            teaserSettings ?: throw Util.missingProperty("teaserSettings", "teaserSettings", reader),
            listeningSettings,
            approvals ?: throw Util.missingProperty("approvals", "approvals", reader),
            storyContents ?: throw Util.missingProperty("storyContents", "storyContents", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            publishedAt ?: throw Util.missingProperty("publishedAt", "publishedAt", reader),
            editedAt,
            title ?: throw Util.missingProperty("title", "title", reader),
            excerpt ?: throw Util.missingProperty("excerpt", "excerpt", reader),
            teaserMedia ?: throw Util.missingProperty("teaserMedia", "teaserMedia", reader),
            image,
            state ?: throw Util.missingProperty("state", "state", reader),
            created ?: throw Util.missingProperty("created", "created", reader),
            modified ?: throw Util.missingProperty("modified", "modified", reader),
            badges ?: throw Util.missingProperty("badges", "badges", reader),
            authorId ?: throw Util.missingProperty("authorId", "authorId", reader),
            editorId,
            publisher ?: throw Util.missingProperty("publisher", "publisher", reader),
            scheduledAt,
            topics ?: throw Util.missingProperty("topics", "topics", reader),
            approvalStatus ?: throw Util.missingProperty("approvalStatus", "approvalStatus", reader),
            permissions,
            storyType,
            contentLanguages ?: throw Util.missingProperty("contentLanguages", "contentLanguages", reader),
            advocacySettings,
            newsletterSettings,
            unpublishedAt,
            unpublishedBy,
        )
    }

    /**
     * Writes value as one JSON object with the 33 keys in options order. A null value throws
     * NullPointerException instead of writing JSON null, and the message points callers to
     * wrapping the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: StoryStandAloneResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nullable properties go through their nullable adapters, so a null value emits JSON null.
        // Whether the writer keeps or drops that name depends on its serializeNulls setting.
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("contents")
        listOfContentAdapter.toJson(writer, value.contents)
        writer.name("channels")
        listOfStoryChannelAdapter.toJson(writer, value.channels)
        writer.name("targetSegments")
        listOfStringAdapter.toJson(writer, value.targetSegments)
        writer.name("settings")
        storySettingsAdapter.toJson(writer, value.settings)
        writer.name("teaserSettings")
        storyTeaserSettingsAdapter.toJson(writer, value.teaserSettings)
        writer.name("listeningSettings")
        nullableListeningSettingsAdapter.toJson(writer, value.listeningSettings)
        writer.name("approvals")
        listOfAnyAdapter.toJson(writer, value.approvals)
        writer.name("storyContents")
        listOfStoryContentAdapter.toJson(writer, value.storyContents)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("publishedAt")
        longAdapter.toJson(writer, value.publishedAt)
        writer.name("editedAt")
        nullableLongAdapter.toJson(writer, value.editedAt)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("excerpt")
        stringAdapter.toJson(writer, value.excerpt)
        writer.name("teaserMedia")
        listOfTeaserMediaAdapter.toJson(writer, value.teaserMedia)
        writer.name("image")
        nullableTeaserMediaAdapter.toJson(writer, value.image)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("created")
        longAdapter.toJson(writer, value.created)
        writer.name("modified")
        longAdapter.toJson(writer, value.modified)
        writer.name("badges")
        listOfStringAdapter.toJson(writer, value.badges)
        writer.name("authorId")
        stringAdapter.toJson(writer, value.authorId)
        writer.name("editorId")
        nullableStringAdapter.toJson(writer, value.editorId)
        writer.name("publisher")
        storyPublisherAdapter.toJson(writer, value.publisher)
        writer.name("scheduledAt")
        nullableStringAdapter.toJson(writer, value.scheduledAt)
        writer.name("topics")
        listOfAnyAdapter.toJson(writer, value.topics as List<Any>)
        writer.name("approvalStatus")
        stringAdapter.toJson(writer, value.approvalStatus)
        writer.name("permissions")
        nullablePermissionsAdapter.toJson(writer, value.permissions)
        writer.name("storyType")
        nullableStringAdapter.toJson(writer, value.storyType)
        writer.name("contentLanguages")
        listOfStringAdapter.toJson(writer, value.contentLanguages)
        writer.name("advocacySettings")
        nullableAnyAdapter.toJson(writer, value.advocacySettings)
        writer.name("newsletterSettings")
        nullableAnyAdapter.toJson(writer, value.newsletterSettings)
        writer.name("unpublishedAt")
        nullableLongAdapter.toJson(writer, value.unpublishedAt)
        writer.name("unpublishedBy")
        nullableStringAdapter.toJson(writer, value.unpublishedBy)
        // Closes the object opened by beginObject above, and the two calls must stay paired for
        // the writer to produce a complete document.
        writer.endObject()
    }
}
