/*
 * Converts the features JSON object to and from FeaturesResponse with Moshi, using one
 * FeaturesResponseData adapter for all 22 entries. Reading matches each key by index against a
 * prebuilt options table, keeps each decoded value in a local variable, and builds the result once
 * the object closes. Writing walks the same keys in the same order, taking the values from the
 * properties. The options table, the when branches in fromJson and the name calls in toJson must
 * stay aligned, because the JSON keys differ from the property names: for example, "read_aloud"
 * fills articlePodcast and "praise_posts" fills kudos.
 */
package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi is used only to look up the nested adapter once, at construction; every field is a val, so
 * one instance can serve repeated reads and writes.
 */
class FeaturesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeaturesResponse>() {
  /**
   * A key's position in this list is the index selectName returns, so "analytics" is 0 and
   * "user_directory_hris" is 21; inserting a key in the middle shifts every later branch in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("analytics", "engage_homepages",
      "voice_messaging", "delete_message", "engage-widget-layout-view", "engage-show-widget-layout",
      "styles_css", "comment_on_comment", "stories_app", "bookmarks", "home_app",
      "jit-translation", "blog-article-jit-translation", "usage", "personalized_dashboard",
      "insights_employee", "read_aloud", "social_reactions", "praise_posts", "timeline_polls",
      "global_search_mobile", "user_directory_hris")

  /**
   * All features share this single adapter, so all 22 entries decode the same nested
   * FeaturesResponseData shape; the type is declared nullable so a null result can be stored.
   */
  private val nullableFeaturesResponseDataAdapter: JsonAdapter<FeaturesResponseData?> =
      moshi.adapter(FeaturesResponseData::class.java, emptySet(),
      "analytics")

  /**
   * Every key is optional: a feature absent from the object stays null in the result, and no
   * missing-property error is ever raised.
   */
  override fun fromJson(reader: JsonReader): FeaturesResponse? {
    reader.beginObject()
    var analytics: FeaturesResponseData? = null
    var engageHomepagesPermission: FeaturesResponseData? = null
    var voiceMessaging: FeaturesResponseData? = null
    var deleteMessage: FeaturesResponseData? = null
    var widgetLayoutView: FeaturesResponseData? = null
    var showWidgetLayout: FeaturesResponseData? = null
    var stylesCSS: FeaturesResponseData? = null
    var commentOnComment: FeaturesResponseData? = null
    var storiesApp: FeaturesResponseData? = null
    var bookmarks: FeaturesResponseData? = null
    var homeApp: FeaturesResponseData? = null
    var jitTranslation: FeaturesResponseData? = null
    var blogArticleJitTranslation: FeaturesResponseData? = null
    var usage: FeaturesResponseData? = null
    var personalizedDashboard: FeaturesResponseData? = null
    var insightsSurveys: FeaturesResponseData? = null
    var articlePodcast: FeaturesResponseData? = null
    var socialReactions: FeaturesResponseData? = null
    var kudos: FeaturesResponseData? = null
    var timelinePolls: FeaturesResponseData? = null
    var newGlobalSearch:FeaturesResponseData? = null
    var hasHrIntegrated: FeaturesResponseData? = null
    // Keys may arrive in any order; if a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      // selectName matches the next key against the options table and returns its index, or -1 for
      // a key that is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, are consumed,
          // so the reader is left at the next key.
          reader.skipValue()
        }
        0 -> analytics = nullableFeaturesResponseDataAdapter.fromJson(reader)
        1 -> engageHomepagesPermission = nullableFeaturesResponseDataAdapter.fromJson(reader)
        2 -> voiceMessaging = nullableFeaturesResponseDataAdapter.fromJson(reader)
        3 -> deleteMessage = nullableFeaturesResponseDataAdapter.fromJson(reader)
        4 -> widgetLayoutView = nullableFeaturesResponseDataAdapter.fromJson(reader)
        5 -> showWidgetLayout = nullableFeaturesResponseDataAdapter.fromJson(reader)
        6 -> stylesCSS = nullableFeaturesResponseDataAdapter.fromJson(reader)
        7 -> commentOnComment = nullableFeaturesResponseDataAdapter.fromJson(reader)
        8 -> storiesApp = nullableFeaturesResponseDataAdapter.fromJson(reader)
        9 -> bookmarks = nullableFeaturesResponseDataAdapter.fromJson(reader)
        10 -> homeApp = nullableFeaturesResponseDataAdapter.fromJson(reader)
        11 -> jitTranslation = nullableFeaturesResponseDataAdapter.fromJson(reader)
        12 -> blogArticleJitTranslation = nullableFeaturesResponseDataAdapter.fromJson(reader)
        13 -> usage = nullableFeaturesResponseDataAdapter.fromJson(reader)
        14 -> personalizedDashboard = nullableFeaturesResponseDataAdapter.fromJson(reader)
        15 -> insightsSurveys = nullableFeaturesResponseDataAdapter.fromJson(reader)
        16 -> articlePodcast = nullableFeaturesResponseDataAdapter.fromJson(reader)
        17 -> socialReactions = nullableFeaturesResponseDataAdapter.fromJson(reader)
        18 -> kudos = nullableFeaturesResponseDataAdapter.fromJson(reader)
        19 -> timelinePolls = nullableFeaturesResponseDataAdapter.fromJson(reader)
        20 -> newGlobalSearch = nullableFeaturesResponseDataAdapter.fromJson(reader)
        21 -> hasHrIntegrated = nullableFeaturesResponseDataAdapter.fromJson(reader)
      }
    }
    // endObject consumes the closing brace after the loop; a caller reading this object inside a
    // larger document relies on that to continue from the right position.
    reader.endObject()

    // The arguments are named, so their order here does not matter, but each local must go to the
    // property whose key it was read from.
    return FeaturesResponse(
        analytics   = analytics,
        engageHomepagesPermission = engageHomepagesPermission,
        voiceMessaging  = voiceMessaging,
        deleteMessage   = deleteMessage,
        widgetLayoutView= widgetLayoutView,
        showWidgetLayout= showWidgetLayout,
        stylesCSS       = stylesCSS,
        commentOnComment= commentOnComment,
        storiesApp      = storiesApp,
        bookmarks       = bookmarks,
        homeApp         = homeApp,
        jitTranslation  = jitTranslation,
        blogArticleJitTranslation = blogArticleJitTranslation,
        usage           = usage,
        personalizedDashboard = personalizedDashboard,
        insightsSurveys = insightsSurveys,
        articlePodcast  = articlePodcast,
        socialReactions = socialReactions,
        kudos           = kudos,
        timelinePolls   = timelinePolls,
        newGlobalSearch = newGlobalSearch,
        hasHRIntegrated = hasHrIntegrated
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeaturesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, so a round trip through fromJson
    // restores the same properties. Null values are passed to the nested adapter, and whether a
    // name with a null value appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("analytics")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.analytics)
    writer.name("engage_homepages")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.engageHomepagesPermission)
    writer.name("voice_messaging")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.voiceMessaging)
    writer.name("delete_message")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.deleteMessage)
    writer.name("engage-widget-layout-view")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.widgetLayoutView)
    writer.name("engage-show-widget-layout")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.showWidgetLayout)
    writer.name("styles_css")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.stylesCSS)
    writer.name("comment_on_comment")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.commentOnComment)
    writer.name("stories_app")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.storiesApp)
    writer.name("bookmarks")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.bookmarks)
    writer.name("home_app")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.homeApp)
    writer.name("jit-translation")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.jitTranslation)
    writer.name("blog-article-jit-translation")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.blogArticleJitTranslation)
    writer.name("usage")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.usage)
    writer.name("personalized_dashboard")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.personalizedDashboard)
    writer.name("insights_employee")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.insightsSurveys)
    writer.name("read_aloud")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.articlePodcast)
    writer.name("social_reactions")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.socialReactions)
    writer.name("praise_posts")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.kudos)
    writer.name("timeline_polls")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.timelinePolls)
    writer.name("global_search_mobile")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.newGlobalSearch)
    writer.name("user_directory_hris")
    nullableFeaturesResponseDataAdapter.toJson(writer, value_.hasHRIntegrated)
    writer.endObject()
  }

  /**
   * The capacity 38 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 16 for "FeaturesResponse" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FeaturesResponse").append(')')
    }
}
