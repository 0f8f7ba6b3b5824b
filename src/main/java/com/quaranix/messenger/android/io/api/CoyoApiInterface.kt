package com.quaranix.messenger.android.io.api

import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.LinkPreviewsPostRequest
import com.quaranix.messenger.android.io.model.receive.ActiveLanguages
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import com.quaranix.messenger.android.io.model.receive.AvatarCoverUploadResponse
import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.BlogItemResponse
import com.quaranix.messenger.android.io.model.receive.BookmarkContent
import com.quaranix.messenger.android.io.model.receive.BookmarkResponse
import com.quaranix.messenger.android.io.model.receive.CapabilitiesResponse
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.model.receive.CommunityMembersResponse
import com.quaranix.messenger.android.io.model.receive.CommunityMembershipResponse
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.DownloadWidgetDataResponse
import com.quaranix.messenger.android.io.model.receive.EventDetailsResponse
import com.quaranix.messenger.android.io.model.receive.EventResponse
import com.quaranix.messenger.android.io.model.receive.EventsParticipantsResponse
import com.quaranix.messenger.android.io.model.receive.ExternalFileMetaDataResponse
import com.quaranix.messenger.android.io.model.receive.FeaturedPostResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.FileDetailsResponse
import com.quaranix.messenger.android.io.model.receive.GlobalSearchGroupedResultResponse
import com.quaranix.messenger.android.io.model.receive.HRIntegrationStatusResponse
import com.quaranix.messenger.android.io.model.receive.HeroTeaserResponse
import com.quaranix.messenger.android.io.model.receive.InitPluginResponse
import com.quaranix.messenger.android.io.model.receive.JwtResponse
import com.quaranix.messenger.android.io.model.receive.LandingPage
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import com.quaranix.messenger.android.io.model.receive.LatestBlogArticleResponse
import com.quaranix.messenger.android.io.model.receive.LatestFilesResponse
import com.quaranix.messenger.android.io.model.receive.LaunchpadCategoriesResponse
import com.quaranix.messenger.android.io.model.receive.LaunchpadFavoriteListResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.LikeItemResponse
import com.quaranix.messenger.android.io.model.receive.LinkPreviewDataResponse
import com.quaranix.messenger.android.io.model.receive.MaintenanceResponse
import com.quaranix.messenger.android.io.model.receive.MessageResponse
import com.quaranix.messenger.android.io.model.receive.NewTimelineItemsResponse
import com.quaranix.messenger.android.io.model.receive.NotificationResponse
import com.quaranix.messenger.android.io.model.receive.NotificationStatusResponse
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.model.receive.PluginResponse
import com.quaranix.messenger.android.io.model.receive.PodcastLanguagesResponse
import com.quaranix.messenger.android.io.model.receive.PollDataResponse
import com.quaranix.messenger.android.io.model.receive.PollVotesCountResponse
import com.quaranix.messenger.android.io.model.receive.PollVotesSelectedAnswersResponse
import com.quaranix.messenger.android.io.model.receive.PreviewStatusResponse
import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticleContentResponse
import com.quaranix.messenger.android.io.model.receive.SavedBookmarksResponse
import com.quaranix.messenger.android.io.model.receive.SearchFilterResponse
import com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse
import com.quaranix.messenger.android.io.model.receive.SectionResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SendersResponse
import com.quaranix.messenger.android.io.model.receive.SettingsResponse
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.quaranix.messenger.android.io.model.receive.StoryRecipientResponse
import com.quaranix.messenger.android.io.model.receive.StoryStandAloneResponse
import com.quaranix.messenger.android.io.model.receive.StoryTargetItemResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionsResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionsSendersResponse
import com.quaranix.messenger.android.io.model.receive.TermsResponse
import com.quaranix.messenger.android.io.model.receive.TimeOffBalanceResponse
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.TimeoffResponse
import com.quaranix.messenger.android.io.model.receive.TranslationResponse
import com.quaranix.messenger.android.io.model.receive.TrendingArticleResponse
import com.quaranix.messenger.android.io.model.receive.UploadResponse
import com.quaranix.messenger.android.io.model.receive.WidgetLayoutResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetDataResponse
import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.EventStatusRequest
import com.quaranix.messenger.android.io.model.send.LatestBlogArticleListRequest
import com.quaranix.messenger.android.io.model.send.NotificationClickedRequest
import com.quaranix.messenger.android.io.model.send.PollVotesSelectedAnswerRequest
import com.quaranix.messenger.android.io.model.send.PostCommentRequest
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import com.quaranix.messenger.android.io.model.send.ReportItemRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.model.send.ShareItemRequest
import com.quaranix.messenger.android.io.model.send.TimeTrackingRequest
import com.quaranix.messenger.android.io.model.send.TranslateRequest
import com.quaranix.messenger.android.io.model.send.UpdateChannelRequest
import com.quaranix.messenger.android.io.model.send.UpdateUserRoleRequest
import com.quaranix.messenger.android.io.model.send.UserLanguageRequest
import com.quaranix.messenger.android.io.persistence.data.BookmarkHeader
import com.quaranix.messenger.android.io.persistence.data.Subscription

import retrofit2.Call as h_2
import retrofit2.Response as u0_2

import io.reactivex.Maybe as e_2

import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as b_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import retrofit2.http.Url as y_2

import okhttp3.MultipartBody as f0_2
import okhttp3.RequestBody as m0_2
import okhttp3.ResponseBody as q0_2

interface CoyoApiInterface {

    /**
     * Translations are fetched for one language with a second language named as the fallback. This
     * request carries the Use-Cache: true header line, which the timeline and social-count calls
     * below also carry.
     */
    @f_2("web/i18n/bundles/MOBILE-TRANSLATIONS-ADAPTER/messages")
    @k_2("Use-Cache: true")
    suspend fun getCustomTranslations(
        @t_2("language") language: String,
        @t_2("fallbackLanguage") fallbackLanguage: String
    ): u0_2<Map<String, String>>

    @f_2("/web/authorization/token")
    suspend fun getJWTToken(): u0_2<JwtResponse>

    @f_2("/web/magic-link")
    suspend fun getMagicLinkToken(): u0_2<JwtResponse>

    /**
     * Suspending variant used for delta sync. minUpdatedId and maxUpdatedId bound the range of
     * updated ids returned; either may be null. The default order puts the channel with the most
     * recent activity first.
     */
    @f_2("/web/message-channels")
    suspend fun getChannels(
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("_orderBy") orderBy: String = "lastActivity,DESC",
        @t_2("includeInactiveChannels") includeInactiveChannels: Boolean?,
        @t_2("minUpdatedId") minUpdatedId: Long?,
        @t_2("maxUpdatedId") maxUpdatedId: Long?
    ): u0_2<ContentResponse<ChannelResponse>>

    /**
     * Non-suspending overload on the same path. Its parameter order differs from the suspending
     * one, so callers relying on position must match this list. Only the name in each annotation
     * decides the query key.
     */
    @f_2("/web/message-channels")
    fun getChannels(
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("includeInactiveChannels") includeInactiveChannels: Boolean?,
        @t_2("_orderBy") orderBy: String? = "lastActivity,DESC"
    ): io.reactivex.Single<u0_2<ContentResponse<ChannelResponse>>>


    @f_2("/web/message-channels/{channelId}")
    fun getChannel(@s_2("channelId") id: String): io.reactivex.Single<u0_2<ChannelResponse>>

    @f_2("/web/message-channels/{channelId}")
    suspend fun getChannelDeferred(@s_2("channelId") id: String): u0_2<ChannelResponse>

    @f_2("/web/message-channels/{channelId}/messages")
    suspend fun getMessages(
        @s_2("channelId") channelId: String,
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("_orderBy") orderBy: String,
        @t_2("searchTerm") searchTerm: String?,
        @t_2("minUpdatedId") minUpdatedId: Long?,
        @t_2("maxUpdatedId") maxUpdatedId: Long?
    ): u0_2<ContentResponse<MessageResponse>>

    /**
     * Sync endpoint that takes a single updatedId instead of a min/max pair. It is a separate path
     * from /messages, not a parameter variant of it.
     */
    @f_2("/web/message-channels/{channelId}/messages/sync")
    fun getMessagesSync(
        @s_2("channelId") channelId: String,
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("_orderBy") orderBy: String,
        @t_2("updatedId") updatedId: Long?
    ): io.reactivex.Single<u0_2<ContentResponse<MessageResponse>>>

    /**
     * The attachment body is returned raw (q0_2) rather than parsed into a model, so callers
     * handle the bytes themselves.
     */
    @f_2("/web/message-channels/{channelId}/attachments/{attachmentId}")
    fun getAttachmentData(
        @s_2("channelId") channelId: String,
        @s_2(value = "attachmentId") attachmentId: String
    ): io.reactivex.Single<u0_2<q0_2>>


    @f_2("/web/message-channels/{channelId}/attachments/{attachmentId}/preview-status")
    fun getAttachmentPreviewStatus(
        @s_2("channelId") channelId: String,
        @s_2(value = "attachmentId") attachmentId: String
    ): io.reactivex.Single<u0_2<PreviewStatusResponse>>


    /**
     * The order is fixed in the path as created,DESC, so only the page can vary. The newest
     * attachments come first.
     */
    @f_2("/web/message-channels/{channelId}/attachments?_orderBy=created,DESC")
    suspend fun getAttachments(
        @s_2("channelId") channelId: String,
        @t_2("_page") page: Int?
    ): u0_2<ContentResponse<AttachmentResponse>>

    /**
     * Like most sender-scoped calls here, _permissions defaults to "*", which asks for every
     * permission flag on the returned entity.
     */
    @f_2("/web/senders/{senderId}/files/{fileId}")
    suspend fun getFileDetails(
        @s_2("senderId") senderId: String,
        @s_2("fileId") fileId: String,
        @t_2("_permissions") permissions: String = "*"
    ): u0_2<FileDetailsResponse>

    @o_2("/web/message-channels/{channelId}/messages")
    suspend fun postSingleMessage(
        @s_2("channelId") channelId: String,
        @a_2 sendMessageRequest: SendMessageRequest
    ): u0_2<MessageResponse>

    /**
     * Deletion is addressed through the sender's messages, not through the channel path used when
     * posting.
     */
    @b_2("/web/users/{senderId}/messages/{messageId}")
    suspend fun deleteChatMessage(
        @s_2("senderId") senderId: String,
        @s_2("messageId") messageId: String
    ): u0_2<Void>

    @o_2("/web/message-channels")
    fun createChannel(@a_2 createChannelRequest: CreateChannelRequest): io.reactivex.Single<u0_2<ChannelResponse>>

    @p_2("/web/message-channels/{channelId}/members/{userId}/mute")
    fun muteOrUnmuteChannel(
        @s_2("channelId") channelId: String,
        @s_2("userId") userId: String
    ): io.reactivex.Single<u0_2<ChannelResponse>>

    /**
     * This is the only channel call that returns e_2 (a Maybe) instead of a Single, so its callers subscribe
     * to a different result type.
     */
    @b_2("/web/message-channels/{channelId}/members/{userId}")
    fun removeUser(
        @s_2("channelId") channelId: String,
        @s_2("userId") userId: String
    ): e_2<u0_2<ChannelResponse>>

    @p_2("/web/message-channels/{channelId}")
    fun updateChannel(
        @s_2("channelId") channelId: String,
        @a_2 updateChannelRequest: UpdateChannelRequest
    ): io.reactivex.Single<u0_2<ChannelResponse>>

    @p_2("/web/message-channels/{channelId}/members/{userId}")
    fun updateUserRole(
        @s_2("channelId") channelId: String,
        @s_2("userId") userId: String,
        @a_2 updateUserRoleRequest: UpdateUserRoleRequest
    ): io.reactivex.Single<u0_2<ChannelResponse>>

    @f_2("/web/settings")
    suspend fun settings(): u0_2<SettingsResponse>

    @f_2("/web/capabilities")
    suspend fun capabilities(): u0_2<CapabilitiesResponse>

    @f_2("/web/maintenance/public")
    fun maintenanceStatus(): io.reactivex.Observable<u0_2<MaintenanceResponse>>

    /**
     * The token is passed per call as a header instead of being added globally. All three
     * analytics posts send a batch list, not one item.
     */
    @o_2("/web/analytics/consumptions/user-activity")
    suspend fun saveTimeTracking(
        @i_2("x-coyo-token") xCoyoToken: String,
        @a_2 items: List<TimeTrackingRequest>
    ): u0_2<q0_2>

    @o_2("/web/analytics/consumptions/entity-visited")
    suspend fun analyticsEntityVisited(
        @i_2("x-coyo-token") xCoyoToken: String,
        @a_2 items: List<AnalyticsSendRequest>
    ): u0_2<Void>

    @o_2("/web/analytics/consumptions/user-reached")
    suspend fun analyticsUserReached(
        @i_2("x-coyo-token") xCoyoToken: String,
        @a_2 items: List<AnalyticsSendRequest>
    ): u0_2<Void>

    @f_2("/web/features")
    suspend fun getFeatures(): u0_2<FeaturesResponse>

    @f_2("/web/senders/{senderId}/file/authors/{appId}")
    suspend fun getAuthors(
        @s_2("senderId") senderId: String?,
        @s_2("appId") appId: String?,
        @t_2("ids") ids: List<String>
    ): u0_2<Map<String, ContactResponse>>

    @f_2("/web/senders/{senderId}/files")
    suspend fun getFiles(
        @s_2("senderId") senderId: String,
        @t_2("_orderBy") orderBy: String,
        @t_2("_orderBy") _orderBy: String,
        @t_2("_page") page: Int?,
        @t_2("parentId") parentId: String,
        @t_2("_permissions") permissions: String = "*",
        @t_2("_pageSize") pageSize: Int?
    ): u0_2<ContentResponse<FileDetailsResponse>>

    @f_2("/web/senders/{senderId}/apps")
    suspend fun getApps(
        @s_2("senderId") senderId: String,
        @t_2("_permissions") permissions: String = "*"
    ): u0_2<List<AppResponse>>

    @f_2("/web/senders/{senderId}/apps/{appId}")
    suspend fun getApp(
        @s_2("senderId") senderId: String,
        @s_2("appId") appId: String,
        @t_2("_permissions") permissions: String = "*"
    ): u0_2<AppResponse>

    /**
     * {type} selects the article family inside an app. getWikiArticleDetails uses the same path
     * but returns the raw body instead of BlogItemDetailResponse.
     */
    @f_2("/web/senders/{senderId}/apps/{appId}/{type}/articles/{articleId}")
    suspend fun getArticleDetails(
        @s_2("type") type: String,
        @s_2("senderId") senderId: String?,
        @s_2("appId") appId: String?,
        @s_2("articleId") articleId: String?,
        @t_2("_permissions") permissions: String
    ): u0_2<BlogItemDetailResponse>

    @f_2("/web/senders/{senderId}/apps/{appId}/{type}/articles")
    suspend fun getArticles(
        @s_2("type") type: String,
        @s_2("senderId") senderId: String,
        @s_2("appId") appId: String,
        @t_2("_orderBy") orderBy: String,
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("_offset") offset: Int?,
        @t_2("_permissions") permissions: String = "*",
        @t_2("includeScheduled") includeScheduled: Boolean?,
        @t_2("includeDrafts") includeDrafts: Boolean?
    ): u0_2<ContentResponse<BlogItemResponse>>

    /**
     * The whole URL is supplied by the caller, so no path is given here and no base path is added
     * in this declaration.
     */
    @f_2
    fun getTranslations(@y_2 url: String):
            io.reactivex.Observable<u0_2<List<TranslationResponse>>>

    @f_2("/web/pages")
    suspend fun getPageFeed(
        @t_2("_page") page: Int?,
        @t_2("_offset") offset: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("filters") filters: String?,
        @t_2("_permissions") permissions: String = "*",
        @t_2("_orderBy") orderBy: String = "created,DESC"
    ): u0_2<ContentResponse<PageItemResponse>>

    /**
     * Blocking overload of getPageFeed that adds searchFields and term for search. Its parameter
     * order also differs from the suspending overload.
     */
    @f_2("/web/pages")
    fun getPageFeed(
        @t_2("_page") page: Int?,
        @t_2("_offset") offset: Int?,
        @t_2("filters") filters: String?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("searchFields") searchFields: String?,
        @t_2("term") term: String?,
        @t_2("_orderBy") orderBy: String = "created,DESC"
    ): h_2<ContentResponse<PageItemResponse>>

    @f_2("/web/pages/{pageId}")
    suspend fun getPage(
        @s_2("pageId") pageIdOrSlug: String,
        @t_2("_permissions") permissions: String
    ): u0_2<PageItemResponse>

    /**
     * pageSize is required here (non-null Int), unlike most feeds. searchFields defaults to
     * "name", so a term only matches community names unless overridden.
     */
    @f_2("/web/workspaces")
    suspend fun getCommunities(
        @t_2("_page") page: Int?,
        @t_2("_offset") offset: Int?,
        @t_2("_orderBy") orderBy: String = "created,DESC",
        @t_2("_pageSize") pageSize: Int,
        @t_2("aggregations") aggregations: String?,
        @t_2("searchFields") searchFields: String? = "name",
        @t_2("filters") filters: String?,
        @t_2("_permissions") permissions: String = "*",
        @t_2("inclUnassignedProtected") inclUnassignedProtected: Boolean
    ): u0_2<ContentResponse<CommunityItemResponse>>

    /**
     * Same endpoint as getCommunities, with an added term for searching.
     */
    @f_2("/web/workspaces")
    fun getCommunityFeed(
        @t_2("_page") page: Int?,
        @t_2("_offset") offset: Int?,
        @t_2("_orderBy") orderBy: String = "created,DESC",
        @t_2("_pageSize") pageSize: Int,
        @t_2("aggregations") aggregations: String?,
        @t_2("searchFields") searchFields: String? = "name",
        @t_2("filters") filters: String?,
        @t_2("_permissions") permissions: String = "*",
        @t_2("inclUnassignedProtected") inclUnassignedProtected: Boolean,
        @t_2("term") term: String?
    ): h_2<ContentResponse<CommunityItemResponse>>

    @f_2("/web/workspaces/{idOrSlug}")
    suspend fun getCommunity(
        @s_2("idOrSlug") idOrSlug: String,
        @t_2("_permissions") permissions: String = "*"
    ): u0_2<CommunityItemResponse>

    @f_2("/web/workspaces/{idOrSlug}/members")
    suspend fun getCommunityMembers(
        @s_2("idOrSlug") idOrSlug: String,
        @t_2("_page") page: Int?,
        @t_2("_offset") offset: Int?,
        @t_2("_pageSize") pageSize: Int
    ): u0_2<ContentResponse<CommunityMembersResponse>>

    /**
     * Join and leave are addressed by id, while the reads above accept an id or a slug.
     */
    @p_2("/web/workspaces/{id}/users/join")
    suspend fun joinCommunity(
        @s_2("id") communityId: String
    ): u0_2<CommunityMembershipResponse>

    @p_2("/web/workspaces/{id}/users/leave")
    suspend fun leaveCommunity(
        @s_2("id") id: String
    ): u0_2<Void>

    @o_2("/web/web-previews")
    suspend fun generateLinkPreviews(
        @a_2 body: LinkPreviewsPostRequest
    ): u0_2<List<LinkPreviewResponse>>

    @f_2("/web/users/me")
    suspend fun me(): u0_2<ContactResponse>

    @f_2("/web/users")
    suspend fun getContacts(
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("_orderBy") orderBy: String = "firstname,ASC",
        @t_2("includeInactiveUsers") includeInactiveUsers: Boolean?,
        @t_2("minUpdatedId") minUpdatedId: Long?,
        @t_2("maxUpdatedId") maxUpdatedId: Long?
    ): u0_2<ContentResponse<ContactResponse>>

    @f_2("/web/users")
    fun searchContacts(
        @t_2("term") searchTerm: String?,
        @t_2("_page") page: Int?
    ): io.reactivex.Observable<u0_2<ContentResponse<ContactResponse>>>

    @f_2("/web/users/{userId}")
    suspend fun getContact(
        @s_2("userId") userId: String
    ): u0_2<ContactResponse>

    /**
     * v2 children endpoint that returns pages. getWikiArticles below uses the older path and
     * returns a flat list without paging.
     */
    @f_2("/web/senders/{senderId}/apps/{appId}/wiki/articles/children/v2")
    fun getWikiArticlesPaging(
        @s_2("senderId") senderId: String,
        @s_2("appId") appId: String,
        @t_2("parentId") parentId: String?,
        @t_2("_page") page: Int,
        @t_2("_pageSize") pageSize: Int,
        @t_2("_permissions") permissions: String = "*"
    ): h_2<ContentResponse<WikiArticleResponse>>

    @f_2("/web/senders/{senderId}/apps/{appId}/wiki/articles/children")
    fun getWikiArticles(
        @s_2("senderId") senderId: String,
        @s_2("appId") appId: String,
        @t_2("parentId") parentId: String?,
        @t_2("_permissions") permissions: String = "*"
    ): h_2<List<WikiArticleResponse>>

    @f_2("/web/like-targets/{type}/{id}/likes")
    suspend fun getLikes(
        @s_2(value = "type") type: String,
        @s_2(value = "id") id: String,
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("_offset") offset: Int?,
        @t_2("_orderBy") orderBy: String = "created,DESC"
    ): u0_2<ContentResponse<LikeItemResponse>>

    /**
     * Batch overload: one request returns like counts for many ids, keyed by id, as seen from
     * senderId.
     */
    @f_2("/web/like-targets/{targetType}")
    @k_2("Use-Cache: true")
    suspend fun getLikes(
        @s_2("targetType") targetType: String,
        @t_2("senderId") senderId: String,
        @t_2("ids") ids: List<String>
    ): u0_2<Map<String, LikeCountResponse>>

    @o_2("/web/like-targets/{targetType}/{targetId}/likes/{senderId}")
    suspend fun likeItem(
        @s_2("targetType") targetType: String,
        @s_2("targetId") targetId: String,
        @s_2("senderId") senderId: String
    ): u0_2<LikeCountResponse>

    /**
     * Unliking uses the same path as liking; only the request annotation differs.
     */
    @b_2("/web/like-targets/{targetType}/{targetId}/likes/{senderId}")
    suspend fun dislikeItem(
        @s_2("targetType") targetType: String,
        @s_2("targetId") targetId: String,
        @s_2("senderId") senderId: String
    ): u0_2<LikeCountResponse>

    @f_2("/web/reaction-targets/{type}/{id}/reactions")
    suspend fun getReactions(
        @s_2(value = "type") type: String,
        @s_2(value = "id") id: String,
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("_offset") offset: Int?,
        @t_2("_orderBy") orderBy: String = "created,DESC"
    ): u0_2<ContentResponse<LikeItemResponse>>

    /**
     * Batch overload that returns reaction counts keyed by target id. It is shaped like the batch
     * getLikes.
     */
    @f_2("/web/reaction-targets/{targetType}")
    @k_2("Use-Cache: true")
    suspend fun getReactions(
        @s_2("targetType") targetType: String,
        @t_2("senderId") senderId: String,
        @t_2("ids") targetIds: List<String>
    ): u0_2<Map<String, LikeCountResponse>>

    @f_2("/web/reaction-targets/types")
    suspend fun fetchSocialReactionTypes(): u0_2<List<SocialReaction>>

    /**
     * The Kotlin parameter order differs from the order in the path. Binding goes by name, so
     * reaction fills {reactionType} at the end.
     */
    @o_2("/web/reaction-targets/{targetType}/{targetId}/reaction/{senderId}/{reactionType}")
    suspend fun postReaction(
        @s_2("reactionType") reaction: String,
        @s_2("targetType") targetType: String,
        @s_2("targetId") targetId: String,
        @s_2("senderId") senderId: String?
    ): u0_2<LikeCountResponse>

    @p_2("/web/reaction-targets/{targetType}/{targetId}/reaction/{senderId}/{reactionType}")
    suspend fun updateReaction(
        @s_2("reactionType") reaction: String,
        @s_2("targetType") targetType: String,
        @s_2("targetId") targetId: String,
        @s_2("senderId") senderId: String?
    ): u0_2<LikeCountResponse>

    /**
     * Removal has no {reactionType} segment, so it clears whatever reaction the sender has on the
     * target.
     */
    @b_2("/web/reaction-targets/{targetType}/{targetId}/reaction/{senderId}")
    suspend fun removeReaction(
        @s_2("targetType") targetType: String,
        @s_2("targetId") targetId: String,
        @s_2("senderId") senderId: String?
    ): u0_2<LikeCountResponse>

    @f_2("/web/stories-content-creation/stories/views/pinned")
    suspend fun getFeaturedPosts(
        @t_2("currentUserLanguage") currentUserLanguage: String?,
        @t_2("defaultSystemLanguage") defaultSystemLanguage: String?
    ): u0_2<List<FeaturedPostResponse>>

    @f_2("/web/stories-content-creation/stories/{id}/views/standalone")
    suspend fun fetchStoryStandAlone(
        @s_2("id") id: String,
        @t_2("currentUserLanguage") currentUserLanguage: String?,
        @t_2("defaultSystemLanguage") defaultSystemLanguage: String?
    ): u0_2<StoryStandAloneResponse>

    /**
     * Returns a map from story id to whether the read was confirmed.
     */
    @f_2("/web/stories-content-creation/read-confirmation")
    suspend fun getReadConfirmation(
        @t_2("storyIds") targetIds: List<String?>
    ): u0_2<Map<String, Boolean>>


    /**
     * Here storyId is sent as a query value, not in a body.
     */
    @o_2("/web/stories-content-creation/read-confirmation")
    suspend fun postReadConfirmation(
        @t_2("storyId") storyId: String
    ): u0_2<Any>

    @f_2("/web/stories-content-creation/media/preview")
    suspend fun getLinkPreviewData(
        @t_2("url") url: String
    ): u0_2<LinkPreviewDataResponse>

    /**
     * Returns a map of strings for a presigned upload. The file name and mime type are sent as
     * query values.
     */
    @f_2("/web/stories-content-creation/media/presign-url")
    suspend fun preSignMediaUrl(
        @t_2("file-name") fileName: String,
        @t_2("mime-type") mimeType: String
    ): u0_2<Map<String, String>>


    @o_2("/web/uploads/temp")
    suspend fun uploadFile(
        @a_2 multipartBody: f0_2
    ): u0_2<UploadResponse>

    /**
     * imageType fills a path segment. deleteAvatarOrCover uses the same path to remove the image.
     */
    @o_2("/web/senders/{userId}/images/{imageType}")
    suspend fun uploadAvatarOrCover(
        @s_2("userId") userId: String?,
        @s_2("imageType") type: String,
        @a_2 multipartBody: f0_2
    ): u0_2<AvatarCoverUploadResponse>

    @f_2("/web/search/grouped")
    suspend fun getGroupedGlobalSearchResult(
        @t_2("aggregations") aggregations: String?,
        @t_2("term") searchTerm: String?,
        @t_2("sort") sort: String?,
    ): u0_2<GlobalSearchGroupedResultResponse>

    /**
     * The trailing slash is part of the path as written.
     */
    @f_2("/web/search/")
    fun getSpecificGlobalSearchResult(
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("term") term: String?,
        @t_2("aggregations") aggregations: String?,
        @t_2("filters") filters: String?,
        @t_2("sort") sort: String?,
    ): h_2<ContentResponse<SearchResultEntityResponse>>

    /**
     * The filter type becomes the first path segment, so any value yields /web/<value>/all.
     */
    @f_2("/web/{filter-type}/all")
    suspend fun getFilters(
        @s_2("filter-type") filterType: String
    ): u0_2<List<SearchFilterResponse>>

    /**
     * Same path as getPageFeed. Selecting by pageIds returns a plain list instead of a paged
     * ContentResponse.
     */
    @f_2("/web/pages")
    suspend fun getPagesByIds(
        @t_2("pageIds") pagesIds: List<String>,
        @t_2("filters") filters: String?,
        @t_2("_permissions") permissions: String = "*"
    ): u0_2<List<PageItemResponse>>

    @f_2("/web/workspaces")
    suspend fun getCommunitiesByIds(
        @t_2("workspaceIds") workspaceIds: List<String>,
        @t_2("filters") filters: String?,
        @t_2("_permissions") permissions: String = "*"
    ): u0_2<List<CommunityItemResponse>>

    /**
     * Overload of getContacts that selects by userIds and returns a plain list. The parameter name
     * pagesIds does not affect the query key.
     */
    @f_2("/web/users")
    suspend fun getContacts(
        @t_2("userIds") pagesIds: List<String>,
    ): u0_2<List<ContactResponse>>

    @f_2("/web/senders")
    suspend fun getSendersByType(
        @t_2("type") type: String,
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?
    ): u0_2<SendersResponse>

    @o_2("/web/bookmarks")
    suspend fun bookmarkToTarget(
        @a_2 bookmark: BookmarkHeader
    ): u0_2<BookmarkResponse>

    @f_2(
        "/web/bookmarks"
    )
    /**
     * Looks up bookmark state for several targets in one request.
     */
    suspend fun getBookmark(@t_2("targetIds") targetIds: List<String>): u0_2<BookmarkContent>

    /**
     * Unlike the other bookmark paths, this path has no leading slash.
     */
    @f_2(
        "web/bookmarks"
    )
    /**
     * Paging values are passed as Strings here, not Ints.
     */
    suspend fun getSavedBookmark(
        @t_2("_page") page: String,
        @t_2("_pageSize") pageSize: String,
        @t_2("_orderBy") orderBy: String = "created,DESC"
    ): u0_2<SavedBookmarksResponse>

    /**
     * Both targetId and targetType go with the bookmark id as query values.
     */
    @b_2("/web/bookmarks/{bookMarkId}")
    suspend fun unsubscribeBookMark(
        @s_2("bookMarkId") bookMarkId: String,
        @t_2("targetId") targetId: String,
        @t_2("targetType") targetType: String
    ): u0_2<Any>


    /**
     * articleCount is sent as _pageSize.
     */
    @f_2("/web/suggestions/blog-articles")
    suspend fun getRecommendedBlogArticles(
        @t_2("_pageSize") articleCount: Int,
        @t_2("_offset") offset: Int?,
        @t_2("_orderBy") orderBu: String = "publishedAt,DESC"
    ): u0_2<RecommendedBlogArticleContentResponse>


    /**
     * sort defaults to publishingDate,DESC. count and days are required.
     */
    @f_2("/web/articles/trending/blog-articles")
    suspend fun getTrendingArticles(
        @t_2("sort") sortBy: String = "publishingDate,DESC",
        @t_2("count") count: Int,
        @t_2("days") days: Int
    ): u0_2<List<TrendingArticleResponse>>

    @f_2("/web/languages")
    @k_2("Use-Cache: true")
    suspend fun getLanguages(): u0_2<List<LanguagesResponse>>

    @f_2("/web/articles/audio/blog-articles/{blogArticleId}")
    suspend fun getLanguagesForPodcast(@s_2("blogArticleId") blogArticleId: String):
            u0_2<List<PodcastLanguagesResponse>>

    @f_2("/web/hris/check-user-integration-status")
    suspend fun getHRIntegrationStatus(): u0_2<HRIntegrationStatusResponse>

    @f_2("/web/hris/time-off")
    suspend fun getTimeoffList(
        @t_2("_pageSize") _pageSize: String
    ): u0_2<TimeoffResponse>

    @f_2("/web/hris/time-off/balance")
    suspend fun getTimeoffBalance(): u0_2<TimeOffBalanceResponse>


    @f_2("web/translation/settings/activeLanguages")
    suspend fun getActiveLanguages(): u0_2<ActiveLanguages>

    @f_2("/web/users/profile/groups")
    suspend fun userProfileFields(): u0_2<List<SectionResponse>>

    /**
     * homepageId is nullable, but it fills a path segment.
     */
    @f_2("web/coyo-hero-teaser-service/teaser/{homepageId}")
    suspend fun getHeroTeaser(
        @s_2("homepageId") homepageId: String?
    ): u0_2<HeroTeaserResponse>

    @f_2("/web/translation/{typeName}/language")
    suspend fun getLanguagesMapping(
        @s_2("typeName") typeName: String,
        @t_2("ids") targetIds: List<String>
    ): u0_2<Map<String, LanguageMapping>>

    @f_2("/web/translation/language")
    suspend fun getStoryLanguagesMapping(
        @t_2("ids") targetIds: List<String>
    ): u0_2<Map<String, String>>

    @f_2("/web/content-distribution/target-information")
    suspend fun getStoryTarget(
        @t_2("contentIds") remoteReference: List<String?>
    ): u0_2<List<StoryTargetItemResponse>>

    @f_2("/web/senders/search/sharing-recipients")
    suspend fun fetchSharingRecipients(
        @t_2("_page") page: Int,
        @t_2("_pageSize") pageSize: Int,
        @t_2("filters") filters: String,
        @t_2("term") term: String
    ): u0_2<ContentResponse<SenderItemResponse>>

    @f_2("/web/segments/search")
    suspend fun selectTargetAudience(
        @t_2("_page") page: Int,
        @t_2("_pageSize") pageSize: Int,
        @t_2("type") type: String,
        @t_2("_orderBy") oderBy: String,
        @t_2("term") term: String
    ): u0_2<ContentResponse<StoryRecipientResponse>>

    @o_2("/web/shares/{sharingItemType}/bulk")
    suspend fun shareItem(
        @s_2("sharingItemType") itemType: String,
        @a_2 shareItemRequestBody: ShareItemRequest
    ): u0_2<Any>

    @o_2("/api/reports")
    suspend fun reportItem(
        @a_2 request: ReportItemRequest
    ): u0_2<Any>


    @f_2("web/events")
    suspend fun getEvents(
        @t_2("_page") page: Int?,
        @t_2("filters") filters: String?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("searchFields") searchFields: String? = "title",
        @t_2("term") term: String?,
        @t_2("_orderBy") orderBy: String? = "eventDateTime,DESC",
        @t_2("aggregations") aggregations: String? = null,
        @t_2("from") from: String,
        @t_2("to") to: String
    ): u0_2<ContentResponse<EventResponse>>

    @f_2("web/events")
    suspend fun getUserEvents(
        @t_2("_page") page: Int,
        @t_2("filters") filters: String?,
        @t_2("_pageSize") pageSize: Int,
        @t_2("from") from: String
    ): u0_2<ContentResponse<EventResponse>>

    /**
     * The _permissions and with values are fixed in the path, so only the id or slug varies.
     */
    @f_2("web/events/{idOrSlug}?_permissions=*&with=subscriptionInfo")
    suspend fun getEventDetails(
        @s_2(value = "idOrSlug") idOrSlug: String?,
    ): u0_2<EventDetailsResponse>

    /**
     * Defaults sort participants newest first, and a term search would match on profile.firstName.
     */
    @f_2("web/events/{idOrSlug}/memberships")
    suspend fun getEventParticipants(
        @s_2(value = "idOrSlug") idOrSlug: String?,
        @t_2("_orderBy") orderBy: String? = "created,DESC",
        @t_2("searchFields") searchFields: String? = "profile.firstName",
        @t_2("_page") page: Int?,
        @t_2("filters") filters: String? = null,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("aggregations") aggregations: String? = null
    ): u0_2<ContentResponse<EventsParticipantsResponse>>

    @f_2("/web/senders/{senderId}")
    suspend fun getSenderById(
        @s_2(value = "senderId") senderId: String?,
        @t_2("_permissions") permissions: String = "*"
    ): u0_2<SenderItemResponse>

    @p_2("web/events/{idOrSlug}/status")
    suspend fun updateEventStatus(
        @s_2(value = "idOrSlug") idOrSlug: String?,
        @a_2 status: EventStatusRequest,
    ): u0_2<Void>

    @f_2("web/plugins/{pluginId}")
    suspend fun getPlugin(
        @s_2(value = "pluginId") pluginId: String?
    ): u0_2<PluginResponse>


    /**
     * path is marked encoded, so the caller passes it already escaped and it may hold several
     * segments. updateUserByPost posts to the same template.
     */
    @p_2("/web/users/{userId}/{path}")
    fun updateUserByPut(
        @s_2(value = "userId") userId: String,
        @s_2(value = "path", encoded = true) path: String,
        @a_2 body: Map<String, String>?
    ): io.reactivex.Single<u0_2<ContactResponse>>


    @o_2("/web/users/{userId}/{path}")
    fun updateUserByPost(
        @s_2(value = "userId") userId: String,
        @s_2(value = "path", encoded = true) path: String,
        @a_2 body: Map<String, String>?
    ): io.reactivex.Single<u0_2<Void>>

    /**
     * The settings body is sent raw (m0_2). srcId and jti travel as query values.
     */
    @p_2("web/plugins/{pluginId}/init")
    suspend fun initPlugin(
        @s_2(value = "pluginId") pluginId: String,
        @t_2("srcId") srcId: String,
        @t_2("jti") jti: String,
        @a_2 settings: m0_2
    ): u0_2<InitPluginResponse>


    @p_2("/web/users/{userId}/language")
    suspend fun updateUsersLanguage(
        @s_2(value = "userId") userId: String,
        @a_2 language: UserLanguageRequest
    ): u0_2<Any>

    /**
     * Suspending twin of registerDevice on the same endpoint.
     */
    @o_2("/web/users/{userId}/pushappinstallations")
    suspend fun registerDeviceAsync(
        @s_2("userId") userId: String,
        @a_2 request: RegisterDeviceRequest
    ): u0_2<Void>

    @o_2("/web/users/{userId}/pushappinstallations")
    fun registerDevice(
        @s_2("userId") userId: String,
        @a_2 request: RegisterDeviceRequest
    ): io.reactivex.Single<u0_2<Void>>

    /**
     * The selector is fixed in the path.
     */
    @f_2("/web/notifications/status?selector=TYPE_NAMES")
    suspend fun getNotificationsStatus(): u0_2<NotificationStatusResponse>

    /**
     * Marks every notification of the listed type names as clicked. The updated status is
     * returned.
     */
    @p_2("/web/notifications/action/mark-clicked")
    suspend fun markAllNotificationsAsClicked(
        @t_2("typeNames") typeNames: List<String>
    ): u0_2<NotificationStatusResponse>

    @p_2("/web/notifications/action/mark-seen")
    suspend fun markAllNotificationsAsSeen(
        @t_2("typeNames") typeNames: List<String>
    ): u0_2<NotificationStatusResponse>

    /**
     * A single notification is changed by sending a body to its id.
     */
    @p_2("/web/notifications/{id}")
    suspend fun markSingleNotificationAsClicked(
        @s_2("id") notificationId: String,
        @a_2 clicked: NotificationClickedRequest
    ): u0_2<NotificationResponse>

    @f_2("/web/notifications")
    suspend fun getNotifications(
        @t_2("typeNames") typeNames: List<String>,
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("_orderBy") orderBy: String = "created,DESC"
    ): u0_2<ContentResponse<NotificationResponse>>

    @o_2("/web/shares/{id}/read")
    suspend fun readShareTimelineItem(@s_2("id") id: String): u0_2<Any>

    @o_2("/web/auth/logout")
    fun webLogout(): io.reactivex.Single<u0_2<Void>>

    /**
     * The refresh token travels in the X-RefreshToken header, not in the body or the query.
     */
    @b_2("/api/oauth/revoke_token")
    fun tokenLogout(@i_2("X-RefreshToken") refreshToken: String?): io.reactivex.Single<u0_2<Void>>

    /**
     * Unlike me(), the inner response is nullable here and the call does not suspend.
     */
    @f_2("/web/users/me")
    fun myContact(): io.reactivex.Single<u0_2<ContactResponse>?>

    @f_2("/web/terms/suitable")
    fun terms(): io.reactivex.Single<u0_2<TermsResponse>>

    @b_2("/web/senders/{userId}/images/{imageType}")
    fun deleteAvatarOrCover(
        @s_2(value = "userId") userId: String,
        @s_2(value = "imageType") imageType: String,
    ): io.reactivex.Single<u0_2<Void>>

    @o_2("/web/users/{userId}/message-channels/{channelId}/read")
    fun markChannelRead(
        @s_2(value = "userId") userId: String,
        @s_2(value = "channelId") channelId: String,
    ): io.reactivex.Single<u0_2<Void>>

    @o_2("web/translation/translate")
    suspend fun translate(
        @a_2 translateRequest: TranslateRequest
    ): u0_2<TranslationResponse>

    /**
     * Overload that names the post and type in the path. The plain translate above sends only the
     * body.
     */
    @o_2("web/translation/translate/{postId}/{type}")
    suspend fun translate(
        @s_2("postId") postId: String,
        @s_2("type") type: String,
        @a_2 translateRequest: TranslateRequest
    ): u0_2<TranslationResponse>

    @f_2("/web/files/external/{id}/metadata")
    suspend fun getExternalFileMetadata(@s_2(value = "id") id: String): u0_2<ExternalFileMetaDataResponse>

    /**
     * Batch comments for many targets in one call, keyed by target id. Each value is its own paged
     * ContentResponse.
     */
    @f_2("/web/comments/{targetType}")
    @k_2("Use-Cache: true")
    suspend fun getComments(
        @s_2("targetType") targetType: String,
        @t_2("senderId") senderId: String,
        @t_2("ids") ids: List<String>,
        @t_2("_page") page: Int?,
        @t_2("_orderBy") orderBy: String = "created,DESC",
        @t_2("_offset") offset: Int?,
        @t_2("_pageSize") pageSize: Int,
        @t_2("_permissions") permissions: String = "*"
    ): u0_2<Map<String, ContentResponse<CommentResponse>>>

    /** The batch comments call above without paging: each target's ContentResponse carries its totalElements (TimelineService's comment counts). */
    @f_2("/web/comments/{targetType}")
    @k_2("Use-Cache: true")
    suspend fun getCommentCounts(
        @s_2("targetType") targetType: String,
        @t_2("senderId") senderId: String,
        @t_2("ids") ids: List<String>
    ): u0_2<Map<String, ContentResponse<CommentResponse>>>

    /**
     * Replies for several parent comments, keyed by comment id. permissions has no default here.
     */
    @f_2("/web/comments/comment")
    @k_2("Use-Cache: true")
    suspend fun getSubComments(
        @t_2("ids") ids: List<String>,
        @t_2("_offset") offset: Int?,
        @t_2("_pageSize") pageSize: Int,
        @t_2("_permissions") permissions: String
    ): u0_2<Map<String, ContentResponse<CommentResponse>>>

    @f_2("/web/comments/{commentId}")
    suspend fun getSingleComment(
        @s_2("commentId") commentId: String,
        @t_2("_permissions") permissions: String
    ): u0_2<CommentResponse>

    @o_2("/web/comments")
    suspend fun postComment(
        @t_2("_permissions") permissions: String,
        @a_2 postCommentRequest: PostCommentRequest
    ): u0_2<CommentResponse>

    @b_2("/web/comments/{commentId}")
    suspend fun deleteComment(
        @s_2("commentId") commentId: String,
        @t_2("_permissions") permissions: String
    ): u0_2<Void>

    @f_2("/web/users/{userId}/subscriptions")
    suspend fun getSubscriptions(
        @s_2("userId") userId: String,
        @t_2("targetIds") targetIds: List<String>,
    ): u0_2<List<SubscriptionsResponse>>

    /**
     * Blocking twin of getSubscriptions that returns h_2.
     */
    @f_2("/web/users/{userId}/subscriptions")
    fun getSubscriptionsSynchronously(
        @s_2("userId") userId: String,
        @t_2("targetIds") targetIds: List<String>,
    ): h_2<List<SubscriptionsResponse>>

    @b_2("/web/users/{userId}/subscriptions")
    suspend fun deleteSubscription(
        @s_2("userId") userId: String,
        @t_2("targetId") targetId: String,
    ): u0_2<Void>

    /**
     * since is required and marks the cutoff for new items. itemTypes is a single optional String
     * here, while getTimeline takes a list.
     */
    @f_2("/web/timeline-items/new")
    suspend fun getNewTimelineItems(
        @t_2("senderId") senderId: String,
        @t_2("type") type: String,
        @t_2("itemTypes") itemTypes: String? = null,
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("_offset") offset: Int?,
        @t_2("since") since: String,
        @t_2("_permissions") permissions: String = "*"
    ): u0_2<NewTimelineItemsResponse<ContentResponse<TimelineItemResponse>>>

    @k_2("Use-Cache: true")
    @f_2("/web/blog/newsfeed")
    suspend fun getNewsFeed(
        @t_2("_orderBy") orderBy: String = "created,DESC",
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("_offset") offset: Int?,
        @t_2("_permissions") permissions: String = "*"
    ): u0_2<ContentResponse<BlogItemResponse>>

    /**
     * Returns a bare integer count for the given timeline type.
     */
    @f_2("/web/timeline-items/new/count")
    suspend fun getNewTimelineItemsCount(
        @t_2("type") timelineType: String
    ): u0_2<Int>

    /**
     * timelineInitDate is optional. itemTypes is required even when empty.
     */
    @f_2("/web/timeline-items")
    suspend fun getTimeline(
        @t_2("senderId") senderId: String,
        @t_2("type") type: String,
        @t_2("timelineInitDate") timelineInitDate: String? = null,
        @t_2("itemTypes") itemTypes: List<String>,
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("_offset") offset: Int?,
        @t_2("_permissions") permissions: String = "*"
    ): u0_2<ContentResponse<TimelineItemResponse>>

    @k_2("Use-Cache: true")
    @f_2("/web/timeline-items/{id}")
    suspend fun getTimelineItem(
        @s_2("id") itemId: String,
        @t_2("senderId") senderId: String?,
        @t_2("timelineType") timelineType: String,
        @t_2("_permissions") permissions: String = "*"
    ): u0_2<TimelineItemResponse>

    /**
     * {type} and {slug} are both free path segments. _permissions=* is fixed, and the body is left
     * untyped.
     */
    @f_2("/web/{type}/{slug}?_permissions=*")
    suspend fun getTimelineItemPermission(
        @s_2("type") type: String,
        @s_2("slug") slug: String,
    ): u0_2<Any>

    /**
     * Maps a remote reference to a timeline item id, returned as a bare String.
     */
    @f_2("/web/timeline-items/remote/{remoteReference}/resolve")
    suspend fun resolveTimelineItemId(
        @s_2("remoteReference") remoteReference: String
    ): u0_2<String>

    /**
     * accept and decline share one shape and send the language the terms were shown in.
     */
    @p_2("/web/users/{userId}/terms/accept")
    suspend fun acceptTermsOfUse(
        @s_2("userId") userId: String,
        @t_2("language") language: String
    ): u0_2<Void>

    @p_2("/web/users/{userId}/terms/decline")
    suspend fun declineTermsOfUse(
        @s_2("userId") userId: String,
        @t_2("language") language: String
    ): u0_2<Void>

    /**
     * Same endpoint and body as addSubscription below; both return SubscriptionsResponse.
     */
    @o_2("/web/users/{userId}/subscriptions")
    suspend fun subscribeToTarget(
        @s_2("userId") userId: String,
        @a_2 subscription: Subscription
    ): u0_2<SubscriptionsResponse>

    @o_2("/web/users/{userId}/subscriptions")
    suspend fun addSubscription(
        @s_2("userId") userId: String,
        @a_2 subscription: Subscription
    ): u0_2<SubscriptionsResponse>

    /**
     * Same path as deleteSubscription, but the body is left untyped (Any).
     */
    @b_2("/web/users/{userId}/subscriptions")
    suspend fun unsubscribeFromTarget(
        @s_2("userId") userId: String,
        @t_2("targetId") targetId: String,
    ): u0_2<Any>

    @o_2("/web/timeline-items")
    suspend fun createTimelineItem(
        @a_2 createTimelinePostRequest: CreateTimelinePostRequest,
        @t_2("_permissions") permissions: String = "*"
    ): u0_2<TimelineItemResponse>

    @b_2("/web/timeline-items/{timelineItemId}")
    suspend fun deletePost(
        @s_2("timelineItemId") timelineItemId: String
    ): u0_2<Void>

    @o_2("/web/timeline-items/{id}/read")
    suspend fun readTimelineItem(
        @s_2("id") timelineItemId: String
    ): u0_2<Any>


    @f_2("/web/timeline-items/{timelineId}/poll")
    suspend fun getTimelinePollData(
        @s_2("timelineId") timelineId: String
    ): u0_2<PollDataResponse>

    /**
     * The selected option index is an Int placed in the path.
     */
    @o_2("/web/timeline-items/{timelineId}/poll/{selectedOptionIndex}")
    suspend fun submitPollSection(
        @s_2("timelineId") timelineId: String,
        @s_2("selectedOptionIndex") selectedOptionIndex: Int
    ): u0_2<Void>

    @f_2("/web/widgets/poll/{widgetId}/selected-answers")
    suspend fun getPollWidgetSelectedAnswers(
        @s_2("widgetId") widgetId: String
    ): u0_2<List<PollVotesSelectedAnswersResponse>>

    @f_2("/web/widgets/poll/{widgetId}/votes")
    suspend fun getPollWidgetVotes(
        @s_2("widgetId") widgetId: String
    ): u0_2<List<PollVotesCountResponse>>

    /**
     * The votes are sent as a body; the created selection is returned.
     */
    @o_2("/web/widgets/poll/{widgetId}/selected-answers")
    suspend fun updatePollWidgetSelectedAnswers(
        @s_2("widgetId") widgetId: String,
        @a_2 voteRequest: PollVotesSelectedAnswerRequest,
    ): u0_2<PollVotesSelectedAnswersResponse>

    /**
     * Removes one vote by its voteId.
     */
    @b_2("/web/widgets/poll/{widgetId}/selected-answers/{voteId}")
    suspend fun deletePollWidgetSelectedAnswers(
        @s_2("widgetId") widgetId: String,
        @s_2("voteId") voteId: String
    ): u0_2<Void>

    @f_2("/web/users/{userId}/subscriptions/senders")
    suspend fun getSubscriptionsSenders(
        @s_2("userId") userId: String,
        @t_2("_page") page: Int?,
        @t_2("_pageSize") pageSize: Int?,
        @t_2("_offset") offset: Int?,
        @t_2("filters") filters: String?
    ): u0_2<SubscriptionsSendersResponse>

    @f_2("/web/landing-pages")
    suspend fun getLandingPages(@t_2("clientType") clientType: String): u0_2<List<LandingPage>>

    /**
     * includeWidgets and parentType are required; the id and parentId may be null.
     */
    @f_2("/web/widget-layouts/{id}")
    suspend fun getWidgetLayout(@s_2(value = "id") landingPageOrContentAppId: String?, @t_2("parentId") parentId: String?, @t_2("includeWidgets") includeWidgets: Boolean, @t_2("parentType") parentType: String): u0_2<WidgetLayoutResponse>

    @f_2("/web/widgets/blogarticle/article/{articleId}")
    suspend fun getBlogArticleForWidget(@s_2(value = "articleId") articleId: String?): u0_2<LatestBlogArticleResponse>

    /**
     * The request criteria go in a body; the result is a plain list.
     */
    @o_2("/web/widgets/blog/latest")
    suspend fun getLatestBlogArticles(@a_2 latestBlogArticleRequest: LatestBlogArticleListRequest): u0_2<List<LatestBlogArticleResponse>>

    @f_2("/web/widgets/wikiarticle/article/{articleId}")
    suspend fun getWikiArticleForWidget(@s_2(value = "articleId") articleId: String?): u0_2<WikiArticleWidgetDataResponse>

    @f_2("/web/widgets/download/{widgetId}/files")
    suspend fun getDownloadFiles(@s_2(value = "widgetId") widgetId: String): u0_2<DownloadWidgetDataResponse>

    /**
     * count is optional, so null leaves the number of files to the server.
     */
    @f_2("/web/widgets/latest-files")
    suspend fun getLatestFiles(@t_2("appId") appId: String?, @t_2("count") filesCount: Int?): u0_2<LatestFilesResponse>

    @f_2("/web/widgets/wiki/latest")
    suspend fun getLatestWikiArticles(@t_2("appId") appId: String?, @t_2("count") filesCount: Int?): u0_2<List<WikiArticleWidgetDataResponse>>

    @f_2("/web/senders/{senderId}/apps/{appId}/{type}/articles/{articleId}")
    suspend fun getWikiArticleDetails(
        @s_2("type") type: String,
        @s_2("senderId") senderId: String,
        @s_2("appId") appId: String,
        @s_2("articleId") articleId: String,
        @t_2("_permissions") permissions: String
    ): u0_2<q0_2>

    /**
     * Unlike getAttachmentPreviewStatus, the return value here is nullable.
     */
    @f_2("/web/senders/{senderId}/documents/{fileId}/preview-status")
    fun getImagesPreviewStatus(
        @s_2("senderId") senderId: String,
        @s_2(value = "fileId") fileId: String
    ): io.reactivex.Single<u0_2<PreviewStatusResponse>>?


    @f_2("/web/launchpad/links")
    suspend fun getLaunchpadCategories(@t_2("_pageSize") limit: String): u0_2<List<LaunchpadCategoriesResponse>>

    @f_2("/web/launchpad/favorites")
    suspend fun getFavoriteLinks(): u0_2<LaunchpadFavoriteListResponse>

    /**
     * Adding and removing a favorite share one path and differ only by annotation. targetId is
     * sent as a query value.
     */
    @p_2("/web/launchpad/categories/links/favorite")
    suspend fun putFavoriteLaunchpad(@t_2("targetId") targetId: String): u0_2<Void>

    @b_2("/web/launchpad/categories/links/favorite")
    suspend fun deleteFavoriteLaunchpad(@t_2("targetId") targetId: String): u0_2<Void>
}
