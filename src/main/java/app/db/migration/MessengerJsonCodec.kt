/*
 * Turns entity fields into strings for storage and back through one Moshi instance holding custom
 * adapters and two polymorphic factories: widget responses are picked by their "key" label, with
 * PluginJsonAdapter reading unknown labels, and story blocks by their "type" label, with unknown
 * ones read as UnknownStoryContentBlockResponse. Typed adapter fields are built from that instance
 * when the codec is created, and the parse, join and ToJson methods use them. List parsers split
 * on SEPARATOR and swap unreadable parts for placeholders. Widget settings carry a key prefix,
 * string lists use commas, and enums are stored by constant name.
 */
package app.db.migration

import app.content.WidgetSettings
import app.content.WidgetType
import app.core.JsonMapParser
import app.logging.Logger
import com.quaranix.messenger.android.feature.onboard.weblogin.JavaScriptResponseScriptMessageAdapter
import com.quaranix.messenger.android.feature.onboard.weblogin.JsData
import com.quaranix.messenger.android.io.adapter.AttachmentStorageAdapter
import com.quaranix.messenger.android.io.adapter.NotificationTypeAdapter
import com.quaranix.messenger.android.io.adapter.PluginJsonAdapter
import com.quaranix.messenger.android.io.adapter.SocketEventAdapter
import com.quaranix.messenger.android.io.adapter.SocketItemTypeAdapter
import com.quaranix.messenger.android.io.adapter.SocketRouteAdapter
import com.quaranix.messenger.android.io.adapter.StringArrayListAdapter
import com.quaranix.messenger.android.io.adapter.StringHashMapAdapter
import com.quaranix.messenger.android.io.adapter.TargetArrayListAdapter
import com.quaranix.messenger.android.io.adapter.TargetTypeEnumAdapter
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.LinkPreviewResponseJsonAdapter
import com.quaranix.messenger.android.io.model.UploadState
import com.quaranix.messenger.android.io.model.receive.AppNavigation
import com.quaranix.messenger.android.io.model.receive.AppNavigationJsonAdapter
import com.quaranix.messenger.android.io.model.receive.AppPermissionResponse
import com.quaranix.messenger.android.io.model.receive.AppPermissionResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.AppResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse
import com.quaranix.messenger.android.io.model.receive.AppSettingsResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.AttachmentResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.model.receive.BlogArticleTranslationResponse
import com.quaranix.messenger.android.io.model.receive.BlogArticleTranslationResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.BlogArticleWidgetResponse
import com.quaranix.messenger.android.io.model.receive.BookmarkingWidgetResponse
import com.quaranix.messenger.android.io.model.receive.ButtonWidgetResponse
import com.quaranix.messenger.android.io.model.receive.CalloutWidgetResponse
import com.quaranix.messenger.android.io.model.receive.Category
import com.quaranix.messenger.android.io.model.receive.CategoryJsonAdapter
import com.quaranix.messenger.android.io.model.receive.CodeWidgetResponse
import com.quaranix.messenger.android.io.model.receive.DividerWidgetResponse
import com.quaranix.messenger.android.io.model.receive.DownloadsWidgetResponse
import com.quaranix.messenger.android.io.model.receive.HeadlineWidgetResponse
import com.quaranix.messenger.android.io.model.receive.IFrameWidgetResponse
import com.quaranix.messenger.android.io.model.receive.ImageMetaDataResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.ImageUrlsJsonAdapter
import com.quaranix.messenger.android.io.model.receive.ImageWidgetResponse
import com.quaranix.messenger.android.io.model.receive.LatestBlogArticlesWidgetResponse
import com.quaranix.messenger.android.io.model.receive.LatestFilesWidgetResponse
import com.quaranix.messenger.android.io.model.receive.LatestWikiArticlesWidgetResponse
import com.quaranix.messenger.android.io.model.receive.LaunchpadContentResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.LaunchpadLinkJsonAdapter
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.ManifestResponse
import com.quaranix.messenger.android.io.model.receive.MediaWidgetResponse
import com.quaranix.messenger.android.io.model.receive.NotificationAuthorResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.NotificationTargetParamsResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.ParticipantsLimit
import com.quaranix.messenger.android.io.model.receive.ParticipantsLimitJsonAdapter
import com.quaranix.messenger.android.io.model.receive.ParticipationPermission
import com.quaranix.messenger.android.io.model.receive.ParticipationPermissionJsonAdapter
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.PluginWidgetResponse
import com.quaranix.messenger.android.io.model.receive.PodcastLanguagesResponse
import com.quaranix.messenger.android.io.model.receive.PodcastLanguagesResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.PollWidgetResponse
import com.quaranix.messenger.android.io.model.receive.RTEWidgetResponse
import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticlesWidgetResponse
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.SavedBookmarksContentResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.SharedContainerItemResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.SharedDataResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.SharedTargetDataResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.SingleFileWidgetResponse
import com.quaranix.messenger.android.io.model.receive.SocialReactionCountJsonAdapter
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.TargetContainerItemResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.TargetContainerResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.TargetDataResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.TeaserWidgetResponse
import com.quaranix.messenger.android.io.model.receive.TextWidgetResponse
import com.quaranix.messenger.android.io.model.receive.UserProfileWidgetResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.VideoWidgetResponse
import com.quaranix.messenger.android.io.model.receive.WidgetResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleTranslationResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetDataResponseJsonAdapter
import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetResponse
import com.quaranix.messenger.android.io.persistence.data.ArticleParamsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.ArticleTarget
import com.quaranix.messenger.android.io.persistence.data.ArticleTargetJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.ArticleTimelineDataJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.persistence.data.AttachmentJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import com.quaranix.messenger.android.io.persistence.data.FileDetailsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.HeadlineBlockResponse
import com.quaranix.messenger.android.io.persistence.data.HeadlineBlockResponseJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.ImageBlockResponse
import com.quaranix.messenger.android.io.persistence.data.ImageBlockResponseJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.LinkBlockResponse
import com.quaranix.messenger.android.io.persistence.data.LinkBlockResponseJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.ListBlockResponse
import com.quaranix.messenger.android.io.persistence.data.ListBlockResponseJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.quaranix.messenger.android.io.persistence.data.NewsOriginalAuthorJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.ParagraphBlockResponse
import com.quaranix.messenger.android.io.persistence.data.ParagraphBlockResponseJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.PreviewBlockResponse
import com.quaranix.messenger.android.io.persistence.data.SharedEventDataJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.StoryContentBlockResponse
import com.quaranix.messenger.android.io.persistence.data.TeaserMedia
import com.quaranix.messenger.android.io.persistence.data.TeaserMediaJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.TimelineDataJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.TimelinePageJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.UnknownStoryContentBlockResponse
import com.quaranix.messenger.android.io.persistence.data.UnknownStoryContentBlockResponseJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.BlogArticleWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.BookmarkingWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.ButtonWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.CalloutWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.CodeWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.DividerWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.DownloadsWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.HeadlineWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.IFrameWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.ImageWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.LatestBlogArticleWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.LatestFilesWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.LatestWikiArticlesWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.MediaWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.PluginWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.PollWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.RTEWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.RecommendedArticleWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.SingleFileWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.TeaserWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.TextWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.UserProfileWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.VideoWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidgetSettings
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_BlogArticleWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_BookmarkingWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_ButtonWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_CalloutWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_CodeWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_DividerWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_DownloadsWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_HeadlineWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_IFrameWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_ImageWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_LatestBlogArticleWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_LatestFilesWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_LatestWikiArticlesWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_MediaWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_PluginWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_PollWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_RTEWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_RecommendedArticleWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_SingleFileWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_TeaserWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_TextWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_UserProfileWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_VideoWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_WelcomeWidgetSettingsJsonAdapter
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings_WikiArticleWidgetSettingsJsonAdapter
import com.serjltt.moshi.adapters.DefaultOnDataMismatchAdapter
import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Moshi instance and adapters used to store entity fields as text and read them back.
 * Lists are stored as JSON parts joined with [SEPARATOR].
 */
class MessengerJsonCodec {

    // ///////////////////////// moshi factory //////////////////////////
    val moshi = Moshi.Builder()
        .add(Wrapped.ADAPTER_FACTORY)
        .add(NotificationTypeAdapter())
        .add(SocketEventAdapter())
        .add(SocketRouteAdapter())
        .add(SocketItemTypeAdapter())
        .add(TargetTypeEnumAdapter())
        .add(TargetArrayListAdapter())
        .add(StringArrayListAdapter())
        .add(StringHashMapAdapter())
        .add(DefaultOnDataMismatchAdapter.newFactory(JsData::class.java, null))
        .add(JavaScriptResponseScriptMessageAdapter())
        .add(AttachmentStorageAdapter())
        .add(
            PolymorphicJsonAdapterFactory.of(WidgetResponse::class.java, "key")
                .withSubtype(LatestBlogArticlesWidgetResponse::class.java, "blog")
                .withSubtype(RecommendedBlogArticlesWidgetResponse::class.java, "suggestedblogarticles")
                .withSubtype(WikiArticleWidgetResponse::class.java, "wikiarticle")
                .withSubtype(BlogArticleWidgetResponse::class.java, "blogarticle")
                .withSubtype(LatestWikiArticlesWidgetResponse::class.java, "wiki")
                .withSubtype(LatestFilesWidgetResponse::class.java, "latestfiles")
                .withSubtype(DownloadsWidgetResponse::class.java, "downloads")
                .withSubtype(HeadlineWidgetResponse::class.java, "headline")
                .withSubtype(TeaserWidgetResponse::class.java, "teaser")
                .withSubtype(BookmarkingWidgetResponse::class.java, "bookmarking")
                .withSubtype(ImageWidgetResponse::class.java, "image")
                .withSubtype(VideoWidgetResponse::class.java, "video")
                .withSubtype(TextWidgetResponse::class.java, "text")
                .withSubtype(DividerWidgetResponse::class.java, "divider")
                .withSubtype(CalloutWidgetResponse::class.java, "callout")
                .withSubtype(ButtonWidgetResponse::class.java, "button")
                .withSubtype(UserProfileWidgetResponse::class.java, "userprofile")
                .withSubtype(SingleFileWidgetResponse::class.java, "singlefile")
                .withSubtype(MediaWidgetResponse::class.java, "media")
                .withSubtype(RTEWidgetResponse::class.java, "rte")
                .withSubtype(PluginWidgetResponse::class.java, "plugin")
                .withSubtype(CodeWidgetResponse::class.java, "code")
                .withSubtype(IFrameWidgetResponse::class.java, "iframe")
                .withSubtype(PollWidgetResponse::class.java, "poll")
                .withFallbackJsonAdapter(
                    PluginJsonAdapter()
                )
        )
        .add(
            PolymorphicJsonAdapterFactory.of(StoryContentBlockResponse::class.java, "type")
                .withSubtype(ParagraphBlockResponse::class.java, "paragraph")
                .withSubtype(HeadlineBlockResponse::class.java, "header")
                .withSubtype(ImageBlockResponse::class.java, "image")
                .withSubtype(LinkBlockResponse::class.java, "linkTool")
                .withSubtype(ListBlockResponse::class.java, "list")
                .withSubtype(PreviewBlockResponse::class.java, "preview")
                .withSubtype(UnknownStoryContentBlockResponse::class.java, "")
                .withDefaultValue(
                    UnknownStoryContentBlockResponse("")
                )
        )
        .build()

    /**
     * Each adapter below is created once, when the codec is constructed, from the moshi instance
     * above, so any nested type it meets goes through the adapters and polymorphic factories
     * registered there. moshi has to stay declared above these fields, because Kotlin runs
     * property initializers top to bottom and using it earlier would not compile. Fields without
     * private can be read by callers outside this class; the private ones cannot.
     */
    val newsOriginalAuthorAdapter = NewsOriginalAuthorJsonAdapter(moshi)
    private val permissionsResponseAdapter = PermissionsResponseJsonAdapter(moshi)
    val imageMetaDataResponseAdapter = ImageMetaDataResponseJsonAdapter(moshi)
    private val likeCountResponseAdapter = LikeCountResponseJsonAdapter(moshi)
    private val socialReactionCountJsonAdapter = SocialReactionCountJsonAdapter(moshi)
    val timelineDataAdapter = TimelineDataJsonAdapter(moshi)
    private val senderItemResponseAdapter = SenderItemResponseJsonAdapter(moshi)
    val relevantShareResponseAdapter = RelevantShareResponseJsonAdapter(moshi)
    val attachmentAdapter = AttachmentJsonAdapter(moshi)
    private val imageUrlsAdapter = ImageUrlsJsonAdapter(moshi)
    private val linkPreviewResponseAdapter = LinkPreviewResponseJsonAdapter(moshi)
    private val videoPreviewResponseAdapter = VideoPreviewResponseJsonAdapter(moshi)
    private val categoryAdapter = CategoryJsonAdapter(moshi)
    val notificationAuthorResponseAdapter = NotificationAuthorResponseJsonAdapter(moshi)
    val notificationTargetResponseAdapter = NotificationTargetResponseJsonAdapter(moshi)
    private val notificationTargetParamsResponseAdapter = NotificationTargetParamsResponseJsonAdapter(moshi)
    val notificationMessageArgumentsResponseAdapter = NotificationMessageArgumentsResponseJsonAdapter(moshi)
    val appResponseAdapter = AppResponseJsonAdapter(moshi)
    private val wikiArticleWidgetDataResponseJsonAdapter = WikiArticleWidgetDataResponseJsonAdapter(moshi)
    private val fileDetailsAdapter = FileDetailsJsonAdapter(moshi)
    val appSettingsResponseAdapter = AppSettingsResponseJsonAdapter(moshi)
    val appPermissionResponseAdapter = AppPermissionResponseJsonAdapter(moshi)
    private val appNavigationAdapter = AppNavigationJsonAdapter(moshi)
    /**
     * The widget settings adapters from here on are picked by parseWidgetSettings and
     * widgetSettingsToJson, and each adapter must sit under the same key in both methods, or
     * stored settings read back with the wrong type or as null.
     */
    private val teaserWidgetSettingsAdapter = WidgetSettings_TeaserWidgetSettingsJsonAdapter(moshi)
    private val welcomeWidgetSettingsAdapter = WidgetSettings_WelcomeWidgetSettingsJsonAdapter(moshi)
    private val latestBlogArticleWidgetSettingsAdapter =
        WidgetSettings_LatestBlogArticleWidgetSettingsJsonAdapter(moshi)
    private val blogArticleWidgetSettingsAdapter = WidgetSettings_BlogArticleWidgetSettingsJsonAdapter(moshi)
    private val latestFilesWidgetSettingsAdapter = WidgetSettings_LatestFilesWidgetSettingsJsonAdapter(moshi)
    private val wikiArticleWidgetSettingsAdapter = WidgetSettings_WikiArticleWidgetSettingsJsonAdapter(moshi)
    private val latestWikiArticlesWidgetSettingsAdapter =
        WidgetSettings_LatestWikiArticlesWidgetSettingsJsonAdapter(moshi)
    private val textWidgetSettingsAdapter = WidgetSettings_TextWidgetSettingsJsonAdapter(moshi)
    private val headlineWidgetSettingsAdapter = WidgetSettings_HeadlineWidgetSettingsJsonAdapter(moshi)
    private val bookmarkingWidgetSettingsAdapter = WidgetSettings_BookmarkingWidgetSettingsJsonAdapter(moshi)
    private val imageWidgetSettingsAdapter = WidgetSettings_ImageWidgetSettingsJsonAdapter(moshi)
    private val videoWidgetSettingsAdapter = WidgetSettings_VideoWidgetSettingsJsonAdapter(moshi)
    private val articleTargetAdapter = ArticleTargetJsonAdapter(moshi)
    private val articleParamsAdapter = ArticleParamsJsonAdapter(moshi)
    private val wikiArticleTranslationJsonAdapter =
        WikiArticleTranslationResponseJsonAdapter(moshi)
    private val blogArticleTranslationJsonAdapter =
        BlogArticleTranslationResponseJsonAdapter(moshi)
    private val dividerWidgetSettingsAdapter = WidgetSettings_DividerWidgetSettingsJsonAdapter(moshi)
    private val calloutWidgetSettingsAdapter = WidgetSettings_CalloutWidgetSettingsJsonAdapter(moshi)
    private val buttonWidgetSettingsAdapter = WidgetSettings_ButtonWidgetSettingsJsonAdapter(moshi)
    private val userProfileWidgetSettingsAdapter = WidgetSettings_UserProfileWidgetSettingsJsonAdapter(moshi)
    private val downloadsWidgetSettingsAdapter = WidgetSettings_DownloadsWidgetSettingsJsonAdapter(moshi)
    private val singleFileWidgetSettingsAdapter = WidgetSettings_SingleFileWidgetSettingsJsonAdapter(moshi)
    private val mediaWidgetSettingsAdapter = WidgetSettings_MediaWidgetSettingsJsonAdapter(moshi)
    private val rteWidgetSettingsAdapter = WidgetSettings_RTEWidgetSettingsJsonAdapter(moshi)
    private val recommendedArticleWidgetSettingsAdapter =
        WidgetSettings_RecommendedArticleWidgetSettingsJsonAdapter(moshi)
    private val pollWidgetSettingsAdapter = WidgetSettings_PollWidgetSettingsJsonAdapter(moshi)
    private val pluginWidgetSettingsAdapter = WidgetSettings_PluginWidgetSettingsJsonAdapter(moshi)
    private val codeWidgetSettingsAdapter = WidgetSettings_CodeWidgetSettingsJsonAdapter(moshi)
    private val iFrameWidgetSettingsAdapter = WidgetSettings_IFrameWidgetSettingsJsonAdapter(moshi)
    private val storyContentBlockResponseAdapters = arrayOf(
        ParagraphBlockResponseJsonAdapter(moshi),
        HeadlineBlockResponseJsonAdapter(moshi),
        ImageBlockResponseJsonAdapter(moshi),
        UnknownStoryContentBlockResponseJsonAdapter(moshi),
        LinkBlockResponseJsonAdapter(moshi),
        ListBlockResponseJsonAdapter(moshi),
    )
    private val savedBookmarksContentResponseAdapter =
        SavedBookmarksContentResponseJsonAdapter(moshi)
    private val targetContainerResponseAdapter =
        TargetContainerResponseJsonAdapter(moshi)
    private val targetContainerItemResponseAdapter =
        TargetContainerItemResponseJsonAdapter(moshi)
    private val targetDataResponseAdapter = TargetDataResponseJsonAdapter(moshi)
    val sharedEventDataAdapter = SharedEventDataJsonAdapter(moshi)
    val articleTimelineDataAdapter = ArticleTimelineDataJsonAdapter(moshi)
    val timelinePageAdapter = TimelinePageJsonAdapter(moshi)
    private val sharedContainerItemResponseJsonAdapter =
        SharedContainerItemResponseJsonAdapter(moshi)
    val sharedTargetDataResponseAdapter = SharedTargetDataResponseJsonAdapter(moshi)
    private val sharedDataResponseAdapter = SharedDataResponseJsonAdapter(moshi)
    private val attachmentResponseAdapter = AttachmentResponseJsonAdapter(moshi)
    val storyTargetItemResponseAdapter =
        StoryTargetItemResponseJsonAdapter(moshi)
    val teaserMediaAdapter = TeaserMediaJsonAdapter(moshi)
    private val participantsLimitAdapter = ParticipantsLimitJsonAdapter(moshi)
    @JvmField
    val participationPermissionAdapter = ParticipationPermissionJsonAdapter(moshi)
    private val teaserMediaJsonAdapter = TeaserMediaJsonAdapter(moshi)
    private val launchpadLinkAdapter = LaunchpadLinkJsonAdapter(moshi)
    private val launchpadContentResponseAdapter = LaunchpadContentResponseJsonAdapter(moshi)
    private val podcastLanguagesResponseAdapter = PodcastLanguagesResponseJsonAdapter(moshi)

    // ///////////////////////// parse and join functions of all entities //////////////////////////

    fun parseBlogArticleTranslations(string: String?): ArrayList<BlogArticleTranslationResponse>? {
        // Null stays null. Otherwise the text is split at every SEPARATOR and each part is parsed
        // on its own, so the list has exactly one item per part. Example: with two parts where the
        // second is cut off, the result is the parsed first translation followed by
        // BlogArticleTranslationResponse(""). An empty string splits into one empty part, which
        // does not parse, so the result is a one-item list holding that placeholder.
        return string?.run {
            split(SEPARATOR).map {
                try {
                    // The try wraps a single part, so a malformed entry is replaced on its own
                    // rather than failing the whole list.
                    blogArticleTranslationJsonAdapter.fromJson(it)
                } catch (e: Exception) {
                    // A thrown exception and a part whose JSON is the literal null both reach the
                    // elvis below as null and take the same placeholder.
                    null
                } ?: BlogArticleTranslationResponse("")
            } as ArrayList<BlogArticleTranslationResponse>
        }
    }

    fun parseCategories(string: String?): ArrayList<Category>? {
        // Same split-and-replace scheme as parseBlogArticleTranslations: each part that throws or
        // reads as null becomes Category("", ""), so item positions match the stored parts. Null
        // input gives null, not an empty list.
        return string?.run {
            split(SEPARATOR).map {
                try {
                    categoryAdapter.fromJson(it)
                } catch (e: Exception) {
                    null
                } ?: Category("", "")
            } as ArrayList<Category>
        }
    }

    /**
     * Reads a single object, with no splitting. Null input, or stored text that is the JSON null,
     * yields ParticipantsLimit.EMPTY. Malformed JSON is not caught, and its exception reaches the
     * caller.
     */
    fun parseParticipantsLimit(string: String?): ParticipantsLimit {
        return string?.let { participantsLimitAdapter.fromJson(it) }
            ?: ParticipantsLimit.EMPTY
    }

    /**
     * Same rules as parseParticipantsLimit, with ParticipationPermission.EMPTY as the fallback.
     * Its writer, participationPermissionToJson, turns a null value into null text, which reads
     * back here as EMPTY.
     */
    fun parseParticipationPermission(string: String?): ParticipationPermission {
        return string?.let { participationPermissionAdapter.fromJson(it) }
            ?: ParticipationPermission.EMPTY
    }

    /**
     * Null gives null. Any other text must equal an AttachmentType constant name exactly, because
     * valueOf is case-sensitive and its IllegalArgumentException is not caught here.
     */
    fun parseAttachmentType(string: String?) = string?.let { AttachmentType.valueOf(it) }

    fun parseFileDetailsList(string: String?): ArrayList<FileDetails>? {
        // Unlike the other list parsers, the fallback applies only when fromJson throws. A part
        // that throws becomes FileDetails.EMPTY, while a part whose JSON is null reaches the !!
        // and throws NullPointerException to the caller. Null input gives null.
        return string?.run {
            split(SEPARATOR).map {
                (try {
                    fileDetailsAdapter.fromJson(it)
                } catch (e: Exception) {
                    FileDetails.EMPTY
                })!!
            } as ArrayList<FileDetails>
        }
    }

    /**
     * Null input or a JSON null gives ImageUrls.EMPTY, so the result is never null; malformed JSON
     * still throws. Pairs with imageUrlsToJson.
     */
    fun parseImageUrls(string: String?): ImageUrls {
        return string?.let { imageUrlsAdapter.fromJson(it) }
            ?: ImageUrls.EMPTY
    }

    /**
     * Returns null both for null input and for stored JSON null, so callers must handle a missing
     * count. Malformed text throws.
     */
    fun parseLikeCountResponse(string: String?): LikeCountResponse? {
        return string?.let { likeCountResponseAdapter.fromJson(it) }
    }

    fun parseLinkPreviews(string: String?): ArrayList<LinkPreviewResponse>? {
        // Each part that throws or reads as null becomes LinkPreviewResponse(""), keeping one item
        // per stored part; null input returns null.
        return string?.run {
            split(SEPARATOR).map {
                try {
                    linkPreviewResponseAdapter.fromJson(it)
                } catch (e: Exception) {
                    null
                } ?: LinkPreviewResponse("")
            } as ArrayList<LinkPreviewResponse>
        }
    }

    /**
     * The return type is inferred as the adapter's nullable result: null for null input or for
     * JSON null, with parse errors left to the caller. Pairs with permissionsToJson.
     */
    fun parsePermissionsResponse(string: String?) =
        string?.let { permissionsResponseAdapter.fromJson(it) }

    fun parsePodcastLanguages(string: String?): ArrayList<PodcastLanguagesResponse>? {
        // A part that cannot be read becomes PodcastLanguagesResponse("", false), so the result
        // keeps one entry per SEPARATOR-delimited part. Null input stays null.
        return string?.run {
            split(SEPARATOR).map {
                try {
                    podcastLanguagesResponseAdapter.fromJson(it)
                } catch (e: Exception) {
                    null
                } ?: PodcastLanguagesResponse("", false)
            } as ArrayList<PodcastLanguagesResponse>
        }
    }

    /**
     * Reads one sender from a single JSON object; the list form written by joinSenderItems is read
     * by parseSenderItems instead. Null input or a JSON null gives null, and parse errors
     * propagate.
     */
    fun parseSenderItem(string: String?) =
        string?.let { senderItemResponseAdapter.fromJson(it) }

    fun parseSenderItems(string: String?): ArrayList<SenderItemResponse>? {
        // Bad parts become SenderItemResponse.EMPTY, so n stored parts always read back as n
        // senders.
        return string?.run {
            split(SEPARATOR).map {
                try {
                    senderItemResponseAdapter.fromJson(it)
                } catch (e: Exception) {
                    null
                } ?: SenderItemResponse.EMPTY
            } as ArrayList<SenderItemResponse>
        }
    }

    fun parseWidgetSettings(string: String?): WidgetSettings? {
        // Expects the form written by widgetSettingsToJson: the widget key, SEPARATOR, then the
        // settings JSON. Example: text stored as "text", SEPARATOR, {...} splits into ["text",
        // "{...}"], and split[1] goes to the adapter of the branch that WidgetType.fromKey picks
        // for "text". Null input gives null. Text with no SEPARATOR splits into one element, so a
        // matched branch that indexes split[1] throws IndexOutOfBoundsException.
        return string?.run {
            // Only the first separator splits the text; any later one stays inside the JSON, so
            // split[1] holds the whole JSON.
            val split = split(SEPARATOR, limit = 2)
            // WidgetType.fromKey turns the stored prefix into a type. There are 24 branches, one
            // for each adapter that widgetSettingsToJson writes with. A type with no branch falls
            // to else and gives null instead of throwing, but a parse error inside a matched
            // branch is not caught.
            when (WidgetType.fromKey(split[0])) {
                WidgetType.TEASER -> teaserWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.LATEST_BLOG_ARTICLES -> latestBlogArticleWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.BLOG_ARTICLE -> blogArticleWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.RECOMMENDED_ARTICLES -> recommendedArticleWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.TEXT -> textWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.HEADLINE -> headlineWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.BOOKMARKING -> bookmarkingWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.IMAGE -> imageWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.VIDEO -> videoWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.DIVIDER -> dividerWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.CALLOUT -> calloutWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.LATEST_FILES -> latestFilesWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.BUTTON -> buttonWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.USER_PROFILE -> userProfileWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.DOWNLOADS -> downloadsWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.SINGLE_FILE -> singleFileWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.MEDIA -> mediaWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.RTE -> rteWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.POLL -> pollWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.WIKI_ARTICLE -> wikiArticleWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.LATEST_WIKI_ARTICLES -> latestWikiArticlesWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.PLUGIN -> pluginWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.CODE -> codeWidgetSettingsAdapter.fromJson(split[1])
                WidgetType.IFRAME -> iFrameWidgetSettingsAdapter.fromJson(split[1])
                else -> null
            }
        }
    }

    fun parseVideoPreviews(string: String?): ArrayList<VideoPreviewResponse>? {
        // Unreadable parts become a VideoPreviewResponse built from empty strings and zeros,
        // keeping one item per part; null input returns null.
        return string?.run {
            split(SEPARATOR).map {
                try {
                    videoPreviewResponseAdapter.fromJson(it)
                } catch (e: Exception) {
                    null
                } ?: VideoPreviewResponse("", "", 0, "", 0, 0, "", "", "", "")
            } as ArrayList<VideoPreviewResponse>
        }
    }

    fun parseWikiArticleTranslations(string: String?): ArrayList<WikiArticleTranslationResponse>? {
        // Same scheme as the other list parsers, with WikiArticleTranslationResponse("") as the
        // placeholder; it reads the output of joinWikiArticleTranslations.
        return string?.run {
            split(SEPARATOR).map {
                try {
                    wikiArticleTranslationJsonAdapter.fromJson(it)
                } catch (e: Exception) {
                    null
                } ?: WikiArticleTranslationResponse("")
            } as ArrayList<WikiArticleTranslationResponse>
        }
    }

    /**
     * Null and empty lists both give null, so an empty list is stored as no value and
     * parseAppNavigations reads it back as null, not as an empty list. Otherwise each item becomes
     * JSON, and joinWithSeparator puts SEPARATOR between the items; it throws
     * IllegalArgumentException if any item's JSON contains the separator.
     */
    fun joinAppNavigations(appNavigations: List<AppNavigation>?) =
        appNavigations?.takeIf { it.isNotEmpty() }?.map {
            appNavigationAdapter.toJson(it)
        }?.joinWithSeparator()

    fun parseAppNavigations(string: String?): ArrayList<AppNavigation>? {
        // Unreadable parts become AppNavigation("", emptyList()), keeping one item per part; null
        // input returns null.
        return string?.run {
            split(SEPARATOR).map {
                try {
                    appNavigationAdapter.fromJson(it)
                } catch (e: Exception) {
                    null
                } ?: AppNavigation("", emptyList())
            } as ArrayList<AppNavigation>
        }
    }

    /**
     * Serializes each app response and joins the results. As in the other join methods, an empty
     * list gives null, and a part holding the separator makes joinWithSeparator throw.
     */
    fun joinAppResponses(appResponses: List<AppResponse>?) =
        appResponses?.takeIf { it.isNotEmpty() }?.map {
            appResponseAdapter.toJson(it)
        }?.joinWithSeparator()

    fun parseAppResponse(string: String?): AppResponse {
        // Never returns null: an exception from fromJson and a null result both fall through to a
        // default AppResponse with an empty key, active false, default permissions, and settings
        // built from (true, "", ""). A null string also ends in that default, whether the adapter
        // throws on it or reads nothing.
        return try {
            appResponseAdapter.fromJson(string)
        } catch (e: Exception) {
            null
        } ?: AppResponse(
            key = "",
            active = false,
            _permissions = AppPermissionResponse(),
            settings = AppSettingsResponse(true, "", ""),
        )
    }

    fun parseAppResponses(string: String?): ArrayList<AppResponse>? {
        // Each part goes through parseAppResponse, so a bad part becomes the default app response
        // in its place. Null input still gives null because of the safe call.
        return string?.run {
            split(SEPARATOR).map { parseAppResponse(it) } as ArrayList<AppResponse>
        }
    }

    fun parseArticleTarget(string: String?): ArticleTarget? {
        // Null input or JSON null gives null, and malformed text throws. Reads the plain JSON
        // written by articleTargetToJson, with no key prefix or splitting.
        return string?.let { articleTargetAdapter.fromJson(it) }
    }

    /**
     * Writes one target as plain JSON with no separator. The parameter is non-null, so callers
     * must deal with a missing target before calling.
     */
    fun articleTargetToJson(articleTarget: ArticleTarget) =
        articleTargetAdapter.toJson(articleTarget)

    /**
     * Writes attachments as SEPARATOR-joined JSON. Null or empty gives null, and a part containing
     * the separator throws. attachmentAdapter is public, so outside callers can also handle single
     * parts with it.
     */
    fun joinAttachments(attachments: List<Attachment>?) =
        attachments?.takeIf { it.isNotEmpty() }?.map {
            attachmentAdapter.toJson(it)
        }?.joinWithSeparator()

    /**
     * Null, or text that is not the exact name of an AttachmentStorage constant, gives
     * AttachmentStorage.UNKNOWN. Unlike in parseAttachmentType, the valueOf failure is caught, so
     * a bad name never throws.
     */
    fun parseAttachmentStorage(string: String?): AttachmentStorage {
        return string?.let {
            try {
                AttachmentStorage.valueOf(it)
            } catch (e: Exception) {
                AttachmentStorage.UNKNOWN
            }
        } ?: AttachmentStorage.UNKNOWN
    }

    /**
     * Counterpart of parseBlogArticleTranslations: an empty list is written as null and reads back
     * as null.
     */
    fun joinBlogArticleTranslations(blogArticleTranslations: List<BlogArticleTranslationResponse>?) =
        blogArticleTranslations?.takeIf { it.isNotEmpty() }?.map {
            blogArticleTranslationJsonAdapter.toJson(it)
        }?.joinWithSeparator()

    /**
     * Counterpart of parseCategories; null or empty input yields null.
     */
    fun joinCategories(categories: List<Category>?) =
        categories?.takeIf { it.isNotEmpty() }?.map {
            categoryAdapter.toJson(it)
        }?.joinWithSeparator()

    /**
     * Counterpart of parseFileDetailsList, which reads this output back part by part.
     */
    fun joinFileDetails(fileDetails: List<FileDetails>?) =
        fileDetails?.takeIf { it.isNotEmpty() }?.map {
            fileDetailsAdapter.toJson(it)
        }?.joinWithSeparator()

    /**
     * Takes a non-null value and writes the JSON of one object. parseImageUrls maps a null stored
     * value back to ImageUrls.EMPTY.
     */
    fun imageUrlsToJson(imageUrls: ImageUrls) =
        imageUrlsAdapter.toJson(imageUrls)

    /**
     * Null stays null, and parseLikeCountResponse reads it back as null.
     */
    fun likeCountToJson(likeCount: LikeCountResponse?) =
        likeCount?.let { likeCountResponseAdapter.toJson(it) }

    /**
     * Counterpart of parseLinkPreviews; returns null for a null or empty list.
     */
    fun joinLinkPreviews(linkPreviews: List<LinkPreviewResponse>?) =
        linkPreviews?.takeIf { it.isNotEmpty() }?.map {
            linkPreviewResponseAdapter.toJson(it)
        }?.joinWithSeparator()

    fun manifestToJson(manifest: ManifestResponse?): String? {
        // The adapter is looked up from moshi on each call rather than held in a field. This is
        // the only writer here that catches failures: any exception is logged through
        // Logger.error, and the method returns null instead of throwing.
        return try {
            moshi.adapter(ManifestResponse::class.java).toJson(manifest)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    /**
     * Null stays null; otherwise writes the JSON of one object, which parsePermissionsResponse
     * reads back.
     */
    fun permissionsToJson(permissions: PermissionsResponse?) =
        permissions?.let { permissionsResponseAdapter.toJson(it) }

    /**
     * Counterpart of parsePodcastLanguages. Null or empty lists give null, and an item whose JSON
     * holds the separator makes the join throw.
     */
    fun joinPodcastLanguages(podcastLanguages: List<PodcastLanguagesResponse>?) =
        podcastLanguages?.takeIf { it.isNotEmpty() }?.map {
            podcastLanguagesResponseAdapter.toJson(it)
        }?.joinWithSeparator()

    /**
     * Writes one sender as plain JSON, which parseSenderItem reads back; null stays null.
     */
    fun senderItemToJson(senderItem: SenderItemResponse?) =
        senderItem?.let { senderItemResponseAdapter.toJson(it) }

    /**
     * Null stays null, and parseParticipantsLimit turns that null back into
     * ParticipantsLimit.EMPTY, so a null limit reads back as EMPTY.
     */
    fun participantsLimitToJson(limit: ParticipantsLimit?) =
        limit?.let { participantsLimitAdapter.toJson(it) }

    /**
     * Null stays null; parseParticipationPermission reads that back as
     * ParticipationPermission.EMPTY.
     */
    fun participationPermissionToJson(permission: ParticipationPermission?) =
        permission?.let { participationPermissionAdapter.toJson(it) }

    /**
     * Counterpart of parseSenderItems; null or empty lists give null.
     */
    fun joinSenderItems(senderItems: List<SenderItemResponse>?) =
        senderItems?.takeIf { it.isNotEmpty() }?.map {
            senderItemResponseAdapter.toJson(it)
        }?.joinWithSeparator()

    fun parseStoryTargetItem(string: String?): StoryTargetItemResponse? {
        // Inside run, this is the non-null string. Null input or JSON null gives null, and
        // malformed text throws.
        return string?.run { storyTargetItemResponseAdapter.fromJson(this) }
    }

    fun joinStrings(strings: List<String>?): String? {
        // Joins with a comma, not SEPARATOR, and parseStringList reads the result back. A null
        // list passes the check through ?: true and returns null. An item containing a comma
        // throws IllegalArgumentException, since it would split into two items when read.
        require(strings?.none { it.contains(",") } ?: true) { "Data may not contain ','" }
        // Unlike in the join helpers, an empty list is not mapped to null: it becomes an empty
        // string. Example: ["a", "b"] gives "a,b".
        return strings?.joinToString(",")
    }

    /**
     * Uses the private teaserMediaJsonAdapter; null or empty lists give null.
     */
    fun joinTeaserMedia(teaserMedia: List<TeaserMedia>?) =
        teaserMedia?.takeIf { it.isNotEmpty() }?.map {
            teaserMediaJsonAdapter.toJson(it)
        }?.joinWithSeparator()

    /**
     * Counterpart of parseVideoPreviews; null or empty lists give null.
     */
    fun joinVideoPreviews(videoPreviews: List<VideoPreviewResponse>?) =
        videoPreviews?.takeIf { it.isNotEmpty() }?.map {
            videoPreviewResponseAdapter.toJson(it)
        }?.joinWithSeparator()

    fun widgetSettingsToJson(settings: WidgetSettings?): String? {
        // Writes the key, then SEPARATOR, then the settings JSON, in the form that
        // parseWidgetSettings splits. The 24 keys are the same labels the moshi factory uses for
        // WidgetResponse subtypes. Null settings, or a subtype with no branch, give null. The JSON
        // part is not checked for the separator, and it still reads back, because
        // parseWidgetSettings splits only at the first one.
        return with(settings) {
            // with makes settings the receiver, so each is-check smart-casts this for the matching
            // adapter; when takes the first branch that matches.
            when (this) {
                is TeaserWidgetSettings -> "teaser$SEPARATOR${teaserWidgetSettingsAdapter.toJson(this)}"
                is LatestBlogArticleWidgetSettings -> "blog$SEPARATOR${latestBlogArticleWidgetSettingsAdapter.toJson(this)}"
                is RecommendedArticleWidgetSettings -> "suggestedblogarticles$SEPARATOR${recommendedArticleWidgetSettingsAdapter.toJson(this)}"
                is WikiArticleWidgetSettings -> "wikiarticle$SEPARATOR${wikiArticleWidgetSettingsAdapter.toJson(this)}"
                is BlogArticleWidgetSettings -> "blogarticle$SEPARATOR${blogArticleWidgetSettingsAdapter.toJson(this)}"
                is LatestWikiArticlesWidgetSettings -> "wiki$SEPARATOR${latestWikiArticlesWidgetSettingsAdapter.toJson(this)}"
                is LatestFilesWidgetSettings -> "latestfiles$SEPARATOR${latestFilesWidgetSettingsAdapter.toJson(this)}"
                is DownloadsWidgetSettings -> "downloads$SEPARATOR${downloadsWidgetSettingsAdapter.toJson(this)}"
                is TextWidgetSettings -> "text$SEPARATOR${textWidgetSettingsAdapter.toJson(this)}"
                is HeadlineWidgetSettings -> "headline$SEPARATOR${headlineWidgetSettingsAdapter.toJson(this)}"
                is BookmarkingWidgetSettings -> "bookmarking$SEPARATOR${bookmarkingWidgetSettingsAdapter.toJson(this)}"
                is ImageWidgetSettings -> "image$SEPARATOR${imageWidgetSettingsAdapter.toJson(this)}"
                is VideoWidgetSettings -> "video$SEPARATOR${videoWidgetSettingsAdapter.toJson(this)}"
                is DividerWidgetSettings -> "divider$SEPARATOR${dividerWidgetSettingsAdapter.toJson(this)}"
                is CalloutWidgetSettings -> "callout$SEPARATOR${calloutWidgetSettingsAdapter.toJson(this)}"
                is ButtonWidgetSettings -> "button$SEPARATOR${buttonWidgetSettingsAdapter.toJson(this)}"
                is UserProfileWidgetSettings -> "userprofile$SEPARATOR${userProfileWidgetSettingsAdapter.toJson(this)}"
                is SingleFileWidgetSettings -> "singlefile$SEPARATOR${singleFileWidgetSettingsAdapter.toJson(this)}"
                is MediaWidgetSettings -> "media$SEPARATOR${mediaWidgetSettingsAdapter.toJson(this)}"
                is RTEWidgetSettings -> "rte$SEPARATOR${rteWidgetSettingsAdapter.toJson(this)}"
                is PollWidgetSettings -> "poll$SEPARATOR${pollWidgetSettingsAdapter.toJson(this)}"
                is PluginWidgetSettings -> "plugin$SEPARATOR${pluginWidgetSettingsAdapter.toJson(this)}"
                is CodeWidgetSettings -> "code$SEPARATOR${codeWidgetSettingsAdapter.toJson(this)}"
                is IFrameWidgetSettings -> "iframe$SEPARATOR${iFrameWidgetSettingsAdapter.toJson(this)}"
                else -> null
            }
        }
    }

    /**
     * Counterpart of parseWikiArticleTranslations; null or empty lists give null.
     */
    fun joinWikiArticleTranslations(wikiArticleTranslations: List<WikiArticleTranslationResponse>?) =
        wikiArticleTranslations?.takeIf { it.isNotEmpty() }?.map {
            wikiArticleTranslationJsonAdapter.toJson(it)
        }?.joinWithSeparator()

    // A part containing the separator could not be split apart again, so it is rejected.
    private fun List<String>.joinWithSeparator(): String {
        // The check runs over every part before anything is joined, so an offending part throws
        // IllegalArgumentException and no partial text is returned.
        require(none { it.contains(SEPARATOR) }) { "Data may not contain '$SEPARATOR'" }
        // Example: the parts {"id":1} and {"id":2} become {"id":1}, SEPARATOR, {"id":2} in one
        // string; a single part is returned with no separator added.
        return joinToString(SEPARATOR)
    }

    /**
     * Static members need no codec instance. SEPARATOR is private to this class and is shared by
     * the instance methods above.
     */
    companion object {
        /**
         * One character placed between list parts and between a widget key and its JSON. Stored
         * text is split on this exact value, so changing it leaves existing stored text unreadable
         * by these parsers. Being const, it is inlined into the string templates at compile time.
         */
        private const val SEPARATOR = "\u00b1"

        /**
         * This pairs with joinStrings, which rejects items containing a comma. Null gives null. An
         * empty stored string gives a list with one empty string, so an empty list does not
         * round-trip. (Static, as parseStringMap: the generated readers call them on the class.)
         */
        @JvmStatic
        fun parseStringList(string: String?) = string?.split(",")

        /**
         * Passes the whole stored text to JsonMapParser.parseMap; no SEPARATOR or comma splitting
         * happens here.
         */
        @JvmStatic
        fun parseStringMap(string: String?) = JsonMapParser.parseMap(string)

        /**
         * Null, or text that is not the exact name of a CommunityLocalType constant, gives
         * CommunityLocalType.ALL, so a bad name never throws.
         */
        @JvmStatic
        fun parseCommunityLocalType(string: String?): CommunityLocalType {
            // The outer elvis covers null input, and the catch covers an unknown or wrongly cased
            // name.
            return string?.let {
                try {
                    CommunityLocalType.valueOf(it)
                } catch (e: Exception) {
                    CommunityLocalType.ALL
                }
            } ?: CommunityLocalType.ALL
        }

        /**
         * Same fallback scheme as parseCommunityLocalType, with MembershipStatus.NONE returned for
         * null input and for any name valueOf rejects.
         */
        @JvmStatic
        fun parseMembershipStatus(string: String?): MembershipStatus {
            return string?.let {
                try {
                    MembershipStatus.valueOf(it)
                } catch (e: Exception) {
                    MembershipStatus.NONE
                }
            } ?: MembershipStatus.NONE
        }

        /**
         * Like parseAttachmentType, an unknown name throws IllegalArgumentException. (Static: the
         * generated readers call it on the class.)
         */
        @JvmStatic
        fun parseUploadState(string: String?) = string?.let { UploadState.valueOf(it) }
    }
}
