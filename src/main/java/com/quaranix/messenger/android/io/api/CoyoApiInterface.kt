/*
 * Declares the HTTP endpoints the app calls on its server as one Retrofit interface. The endpoints
 * cover chat channels and messages, users, pages, workspaces, blogs and wikis, likes and
 * reactions, comments, stories, events, notifications, timeline items, widgets and the launchpad.
 * Each method maps to exactly one request, and Retrofit builds the implementation at runtime from
 * the annotations. Three call styles are mixed: suspend functions, RxJava Single/Observable/Maybe,
 * and plain Call. With suspend and Rx results wrapped in Response, HTTP error statuses come back
 * as a Response, and only transport failures surface as exceptions or onError. Most list endpoints
 * share the same paging and sorting queries (_page, _pageSize, _offset, _orderBy) and ask for
 * permissions with _permissions.
 */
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

import retrofit2.Call
import retrofit2.Response
import io.reactivex.Maybe
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
/**
 * Retrofit turns every method here into one HTTP request. A query argument passed as null is left
 * out of the URL, and a List argument becomes one repeated query parameter per element. Kotlin
 * default values are filled in at the call site, so Retrofit always receives them. Several
 * endpoints appear more than once, as a suspend and an Rx or Call variant, or as paged and batch
 * forms; each keeps its own parameter list.
 */
interface CoyoApiInterface {

    /**
     * This path has no leading slash, so it resolves relative to the base URL and keeps any path
     * the base URL has. The paths that start with "/web" resolve from the host root instead. Both
     * language and fallbackLanguage are required, and the body comes back as a flat key-to-text
     * map.
     */
    @GET("web/i18n/bundles/MOBILE-TRANSLATIONS-ADAPTER/messages")
    @Headers("Use-Cache: true")
    suspend fun getCustomTranslations(
        @Query("language") language: String,
        @Query("fallbackLanguage") fallbackLanguage: String
    ): Response<Map<String, String>>

    /**
     * Takes no arguments, and the body is parsed into JwtResponse, the same model
     * getMagicLinkToken below returns.
     */
    @GET("/web/authorization/token")
    suspend fun getJWTToken(): Response<JwtResponse>

    @GET("/web/magic-link")
    suspend fun getMagicLinkToken(): Response<JwtResponse>

    /**
     * Each nullable argument is dropped from the query when null. For example, page 0 with
     * pageSize 20 and every other argument null sends only _page, _pageSize and the default
     * _orderBy of lastActivity,DESC. minUpdatedId and maxUpdatedId bound the window of updates
     * requested.
     */
    @GET("/web/message-channels")
    suspend fun getChannels(
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_orderBy") orderBy: String = "lastActivity,DESC",
        @Query("includeInactiveChannels") includeInactiveChannels: Boolean?,
        @Query("minUpdatedId") minUpdatedId: Long?,
        @Query("maxUpdatedId") maxUpdatedId: Long?
    ): Response<ContentResponse<ChannelResponse>>

    /**
     * This Rx overload of the same endpoint has no update-id window. Its _orderBy is nullable, so
     * passing null explicitly removes the sort parameter, and the server's own ordering applies.
     */
    @GET("/web/message-channels")
    fun getChannels(
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("includeInactiveChannels") includeInactiveChannels: Boolean?,
        @Query("_orderBy") orderBy: String? = "lastActivity,DESC"
    ): io.reactivex.Single<Response<ContentResponse<ChannelResponse>>>


    /**
     * Fetches one channel as an Rx Single; getChannelDeferred below sends the identical request
     * from a coroutine.
     */
    @GET("/web/message-channels/{channelId}")
    fun getChannel(@Path("channelId") id: String): io.reactivex.Single<Response<ChannelResponse>>

    @GET("/web/message-channels/{channelId}")
    suspend fun getChannelDeferred(@Path("channelId") id: String): Response<ChannelResponse>

    /**
     * orderBy has no default and must always be given. A null searchTerm is omitted, which
     * requests messages without a search filter.
     */
    @GET("/web/message-channels/{channelId}/messages")
    suspend fun getMessages(
        @Path("channelId") channelId: String,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_orderBy") orderBy: String,
        @Query("searchTerm") searchTerm: String?,
        @Query("minUpdatedId") minUpdatedId: Long?,
        @Query("maxUpdatedId") maxUpdatedId: Long?
    ): Response<ContentResponse<MessageResponse>>

    /**
     * The /sync sub-path takes a single updatedId instead of the min/max pair used by getMessages,
     * together with the same paging and sort arguments.
     */
    @GET("/web/message-channels/{channelId}/messages/sync")
    fun getMessagesSync(
        @Path("channelId") channelId: String,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_orderBy") orderBy: String,
        @Query("updatedId") updatedId: Long?
    ): io.reactivex.Single<Response<ContentResponse<MessageResponse>>>

    /**
     * The attachment body is returned raw (ResponseBody) rather than parsed into a model, so callers
     * handle the bytes themselves.
     */
    @GET("/web/message-channels/{channelId}/attachments/{attachmentId}")
    fun getAttachmentData(
        @Path("channelId") channelId: String,
        @Path(value = "attachmentId") attachmentId: String
    ): io.reactivex.Single<Response<ResponseBody>>


    /**
     * Polls the preview state of one attachment in a channel, addressed by the same two ids that
     * getAttachmentData uses.
     */
    @GET("/web/message-channels/{channelId}/attachments/{attachmentId}/preview-status")
    fun getAttachmentPreviewStatus(
        @Path("channelId") channelId: String,
        @Path(value = "attachmentId") attachmentId: String
    ): io.reactivex.Single<Response<PreviewStatusResponse>>


    /**
     * The sort order is fixed in the path template, so callers can only choose the page. No
     * _pageSize is sent, which leaves the page size to the server.
     */
    @GET("/web/message-channels/{channelId}/attachments?_orderBy=created,DESC")
    suspend fun getAttachments(
        @Path("channelId") channelId: String,
        @Query("_page") page: Int?
    ): Response<ContentResponse<AttachmentResponse>>

    /**
     * The _permissions query defaults to "*", as it does on most sender, page and workspace
     * lookups in this interface.
     */
    @GET("/web/senders/{senderId}/files/{fileId}")
    suspend fun getFileDetails(
        @Path("senderId") senderId: String,
        @Path("fileId") fileId: String,
        @Query("_permissions") permissions: String = "*"
    ): Response<FileDetailsResponse>

    /**
     * The SendMessageRequest is serialized by the configured converter as the request body, and
     * the stored message comes back as a MessageResponse.
     */
    @POST("/web/message-channels/{channelId}/messages")
    suspend fun postSingleMessage(
        @Path("channelId") channelId: String,
        @Body sendMessageRequest: SendMessageRequest
    ): Response<MessageResponse>

    /**
     * Deletion is addressed through the user and the message id, not through the channel. The Void
     * body means only the status code of the Response carries information.
     */
    @DELETE("/web/users/{senderId}/messages/{messageId}")
    suspend fun deleteChatMessage(
        @Path("senderId") senderId: String,
        @Path("messageId") messageId: String
    ): Response<Void>

    /**
     * Returns the created channel, so callers get its server-side id from the response.
     */
    @POST("/web/message-channels")
    fun createChannel(@Body createChannelRequest: CreateChannelRequest): io.reactivex.Single<Response<ChannelResponse>>

    @PUT("/web/message-channels/{channelId}/members/{userId}/mute")
    fun muteOrUnmuteChannel(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String
    ): io.reactivex.Single<Response<ChannelResponse>>

    /**
     * This is the only channel call that returns Maybe (a Maybe) instead of a Single, so its callers subscribe
     * to a different result type.
     */
    @DELETE("/web/message-channels/{channelId}/members/{userId}")
    fun removeUser(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String
    ): Maybe<Response<ChannelResponse>>

    /**
     * Replaces channel data from UpdateChannelRequest and returns the channel as the server now
     * holds it.
     */
    @PUT("/web/message-channels/{channelId}")
    fun updateChannel(
        @Path("channelId") channelId: String,
        @Body updateChannelRequest: UpdateChannelRequest
    ): io.reactivex.Single<Response<ChannelResponse>>

    /**
     * Changes one member's role. The user id is in the path and the new role is in the body.
     */
    @PUT("/web/message-channels/{channelId}/members/{userId}")
    fun updateUserRole(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
        @Body updateUserRoleRequest: UpdateUserRoleRequest
    ): io.reactivex.Single<Response<ChannelResponse>>

    /**
     * Fetched with no arguments; see capabilities below for the sibling call.
     */
    @GET("/web/settings")
    suspend fun settings(): Response<SettingsResponse>

    @GET("/web/capabilities")
    suspend fun capabilities(): Response<CapabilitiesResponse>

    /**
     * This is the only endpoint here typed as an Observable of the maintenance state. The "public"
     * path segment is part of the fixed URL.
     */
    @GET("/web/maintenance/public")
    fun maintenanceStatus(): io.reactivex.Observable<Response<MaintenanceResponse>>

    /**
     * The token header value is supplied by the caller on every call, not fixed by annotation. The
     * list body lets several TimeTrackingRequest items go in one request, and the raw ResponseBody
     * is returned unparsed.
     */
    @POST("/web/analytics/consumptions/user-activity")
    suspend fun saveTimeTracking(
        @Header("x-coyo-token") xCoyoToken: String,
        @Body items: List<TimeTrackingRequest>
    ): Response<ResponseBody>

    /**
     * Same header-plus-list shape as saveTimeTracking, but the Void body means the caller only
     * checks the status.
     */
    @POST("/web/analytics/consumptions/entity-visited")
    suspend fun analyticsEntityVisited(
        @Header("x-coyo-token") xCoyoToken: String,
        @Body items: List<AnalyticsSendRequest>
    ): Response<Void>

    /**
     * Identical in form to analyticsEntityVisited; only the final path segment differs.
     */
    @POST("/web/analytics/consumptions/user-reached")
    suspend fun analyticsUserReached(
        @Header("x-coyo-token") xCoyoToken: String,
        @Body items: List<AnalyticsSendRequest>
    ): Response<Void>

    @GET("/web/features")
    suspend fun getFeatures(): Response<FeaturesResponse>

    /**
     * Each element of ids becomes its own ids query parameter, so an empty list sends none. The
     * result is a map whose keys are chosen by the server.
     */
    @GET("/web/senders/{senderId}/file/authors/{appId}")
    suspend fun getAuthors(
        @Path("senderId") senderId: String?,
        @Path("appId") appId: String?,
        @Query("ids") ids: List<String>
    ): Response<Map<String, ContactResponse>>

    /**
     * Both orderBy and _orderBy map to the same _orderBy query name, so two _orderBy values are
     * appended in declaration order. For example "a,ASC" and "b,DESC" yield
     * _orderBy=a,ASC&_orderBy=b,DESC. parentId is non-null and is always sent.
     */
    @GET("/web/senders/{senderId}/files")
    suspend fun getFiles(
        @Path("senderId") senderId: String,
        @Query("_orderBy") orderBy: String,
        @Query("_orderBy") _orderBy: String,
        @Query("_page") page: Int?,
        @Query("parentId") parentId: String,
        @Query("_permissions") permissions: String = "*",
        @Query("_pageSize") pageSize: Int?
    ): Response<ContentResponse<FileDetailsResponse>>

    /**
     * Returns a plain list with no paging wrapper, unlike the ContentResponse endpoints.
     */
    @GET("/web/senders/{senderId}/apps")
    suspend fun getApps(
        @Path("senderId") senderId: String,
        @Query("_permissions") permissions: String = "*"
    ): Response<List<AppResponse>>

    /**
     * Same sender/app path as getApps plus the app id, returning a single AppResponse.
     */
    @GET("/web/senders/{senderId}/apps/{appId}")
    suspend fun getApp(
        @Path("senderId") senderId: String,
        @Path("appId") appId: String,
        @Query("_permissions") permissions: String = "*"
    ): Response<AppResponse>

    @GET("/web/senders/{senderId}/apps/{appId}/{type}/articles/{articleId}")
    suspend fun getArticleDetails(
        @Path("type") type: String,
        @Path("senderId") senderId: String?,
        @Path("appId") appId: String?,
        @Path("articleId") articleId: String?,
        @Query("_permissions") permissions: String
    ): Response<BlogItemDetailResponse>

    /**
     * The paged list behind getArticleDetails. includeScheduled and includeDrafts are only sent
     * when non-null, so null leaves the server's default filtering in place.
     */
    @GET("/web/senders/{senderId}/apps/{appId}/{type}/articles")
    suspend fun getArticles(
        @Path("type") type: String,
        @Path("senderId") senderId: String,
        @Path("appId") appId: String,
        @Query("_orderBy") orderBy: String,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_offset") offset: Int?,
        @Query("_permissions") permissions: String = "*",
        @Query("includeScheduled") includeScheduled: Boolean?,
        @Query("includeDrafts") includeDrafts: Boolean?
    ): Response<ContentResponse<BlogItemResponse>>

    @GET
    fun getTranslations(@Url url: String):
            io.reactivex.Observable<Response<List<TranslationResponse>>>

    /**
     * The suspend page feed takes filters but no search term. Compare the Call overload below,
     * which adds searchFields and term but no _permissions.
     */
    @GET("/web/pages")
    suspend fun getPageFeed(
        @Query("_page") page: Int?,
        @Query("_offset") offset: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("filters") filters: String?,
        @Query("_permissions") permissions: String = "*",
        @Query("_orderBy") orderBy: String = "created,DESC"
    ): Response<ContentResponse<PageItemResponse>>

    /**
     * Returns a Call, so nothing is sent until the caller runs execute or enqueue. A Call instance
     * runs only once, and it must be cloned to repeat. The body is parsed directly, without a
     * Response wrapper in the type.
     */
    @GET("/web/pages")
    fun getPageFeed(
        @Query("_page") page: Int?,
        @Query("_offset") offset: Int?,
        @Query("filters") filters: String?,
        @Query("_pageSize") pageSize: Int?,
        @Query("searchFields") searchFields: String?,
        @Query("term") term: String?,
        @Query("_orderBy") orderBy: String = "created,DESC"
    ): Call<ContentResponse<PageItemResponse>>

    /**
     * The path value may be an id or a slug, and _permissions must be passed explicitly.
     */
    @GET("/web/pages/{pageId}")
    suspend fun getPage(
        @Path("pageId") pageIdOrSlug: String,
        @Query("_permissions") permissions: String
    ): Response<PageItemResponse>

    /**
     * pageSize and inclUnassignedProtected are non-null and are always sent. searchFields defaults
     * to "name", but this variant sends no term.
     */
    @GET("/web/workspaces")
    suspend fun getCommunities(
        @Query("_page") page: Int?,
        @Query("_offset") offset: Int?,
        @Query("_orderBy") orderBy: String = "created,DESC",
        @Query("_pageSize") pageSize: Int,
        @Query("aggregations") aggregations: String?,
        @Query("searchFields") searchFields: String? = "name",
        @Query("filters") filters: String?,
        @Query("_permissions") permissions: String = "*",
        @Query("inclUnassignedProtected") inclUnassignedProtected: Boolean
    ): Response<ContentResponse<CommunityItemResponse>>

    /**
     * The Call twin of getCommunities. It adds the term that the default searchFields of "name"
     * applies to, and it is sent only when the caller executes the Call.
     */
    @GET("/web/workspaces")
    fun getCommunityFeed(
        @Query("_page") page: Int?,
        @Query("_offset") offset: Int?,
        @Query("_orderBy") orderBy: String = "created,DESC",
        @Query("_pageSize") pageSize: Int,
        @Query("aggregations") aggregations: String?,
        @Query("searchFields") searchFields: String? = "name",
        @Query("filters") filters: String?,
        @Query("_permissions") permissions: String = "*",
        @Query("inclUnassignedProtected") inclUnassignedProtected: Boolean,
        @Query("term") term: String?
    ): Call<ContentResponse<CommunityItemResponse>>

    /**
     * The path accepts an id or a slug, as getCommunityMembers below also does.
     */
    @GET("/web/workspaces/{idOrSlug}")
    suspend fun getCommunity(
        @Path("idOrSlug") idOrSlug: String,
        @Query("_permissions") permissions: String = "*"
    ): Response<CommunityItemResponse>

    /**
     * Paged like the other list calls, but pageSize is non-null here and always sent.
     */
    @GET("/web/workspaces/{idOrSlug}/members")
    suspend fun getCommunityMembers(
        @Path("idOrSlug") idOrSlug: String,
        @Query("_page") page: Int?,
        @Query("_offset") offset: Int?,
        @Query("_pageSize") pageSize: Int
    ): Response<ContentResponse<CommunityMembersResponse>>

    /**
     * A PUT with no body; Retrofit sends an empty body. The membership result is parsed into
     * CommunityMembershipResponse.
     */
    @PUT("/web/workspaces/{id}/users/join")
    suspend fun joinCommunity(
        @Path("id") communityId: String
    ): Response<CommunityMembershipResponse>

    /**
     * The leave counterpart of joinCommunity. It also sends an empty PUT body, but returns Void.
     */
    @PUT("/web/workspaces/{id}/users/leave")
    suspend fun leaveCommunity(
        @Path("id") id: String
    ): Response<Void>

    /**
     * Preview requests for several links go in one body, and the response is a list of previews.
     */
    @POST("/web/web-previews")
    suspend fun generateLinkPreviews(
        @Body body: LinkPreviewsPostRequest
    ): Response<List<LinkPreviewResponse>>

    /**
     * Same request as myContact further down, exposed as a suspend call instead of an Rx Single.
     */
    @GET("/web/users/me")
    suspend fun me(): Response<ContactResponse>

    /**
     * Paged contact list sorted by first name by default. min/maxUpdatedId are omitted when null,
     * as in getChannels.
     */
    @GET("/web/users")
    suspend fun getContacts(
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_orderBy") orderBy: String = "firstname,ASC",
        @Query("includeInactiveUsers") includeInactiveUsers: Boolean?,
        @Query("minUpdatedId") minUpdatedId: Long?,
        @Query("maxUpdatedId") maxUpdatedId: Long?
    ): Response<ContentResponse<ContactResponse>>

    /**
     * Only term and _page are sent. A null term is omitted, and then the same users list is
     * requested unfiltered.
     */
    @GET("/web/users")
    fun searchContacts(
        @Query("term") searchTerm: String?,
        @Query("_page") page: Int?
    ): io.reactivex.Observable<Response<ContentResponse<ContactResponse>>>

    /**
     * Looks up one user by id on the same /web/users root as the list calls.
     */
    @GET("/web/users/{userId}")
    suspend fun getContact(
        @Path("userId") userId: String
    ): Response<ContactResponse>

    /**
     * The v2 children endpoint is paged: page and pageSize are non-null and always sent. A null
     * parentId is omitted from the query.
     */
    @GET("/web/senders/{senderId}/apps/{appId}/wiki/articles/children/v2")
    fun getWikiArticlesPaging(
        @Path("senderId") senderId: String,
        @Path("appId") appId: String,
        @Query("parentId") parentId: String?,
        @Query("_page") page: Int,
        @Query("_pageSize") pageSize: Int,
        @Query("_permissions") permissions: String = "*"
    ): Call<ContentResponse<WikiArticleResponse>>

    /**
     * The un-paged children endpoint returns the whole list in one body, wrapped in a Call.
     */
    @GET("/web/senders/{senderId}/apps/{appId}/wiki/articles/children")
    fun getWikiArticles(
        @Path("senderId") senderId: String,
        @Path("appId") appId: String,
        @Query("parentId") parentId: String?,
        @Query("_permissions") permissions: String = "*"
    ): Call<List<WikiArticleResponse>>

    /**
     * Paged list of the individual likes on one target. The overload below returns only counts for
     * many targets at once.
     */
    @GET("/web/like-targets/{type}/{id}/likes")
    suspend fun getLikes(
        @Path(value = "type") type: String,
        @Path(value = "id") id: String,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_offset") offset: Int?,
        @Query("_orderBy") orderBy: String = "created,DESC"
    ): Response<ContentResponse<LikeItemResponse>>

    /**
     * Batch overload: each id becomes a repeated ids parameter, and the result maps each key to
     * its LikeCountResponse. It also carries the Use-Cache request header.
     */
    @GET("/web/like-targets/{targetType}")
    @Headers("Use-Cache: true")
    suspend fun getLikes(
        @Path("targetType") targetType: String,
        @Query("senderId") senderId: String,
        @Query("ids") ids: List<String>
    ): Response<Map<String, LikeCountResponse>>

    /**
     * Liking and un-liking share this path and differ only by POST versus DELETE. Both return the
     * updated count.
     */
    @POST("/web/like-targets/{targetType}/{targetId}/likes/{senderId}")
    suspend fun likeItem(
        @Path("targetType") targetType: String,
        @Path("targetId") targetId: String,
        @Path("senderId") senderId: String
    ): Response<LikeCountResponse>

    /**
     * The DELETE mirror of likeItem, with the same three path values.
     */
    @DELETE("/web/like-targets/{targetType}/{targetId}/likes/{senderId}")
    suspend fun dislikeItem(
        @Path("targetType") targetType: String,
        @Path("targetId") targetId: String,
        @Path("senderId") senderId: String
    ): Response<LikeCountResponse>

    /**
     * Same shape as the paged getLikes, but on the reaction-targets root, still returning
     * LikeItemResponse entries.
     */
    @GET("/web/reaction-targets/{type}/{id}/reactions")
    suspend fun getReactions(
        @Path(value = "type") type: String,
        @Path(value = "id") id: String,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_offset") offset: Int?,
        @Query("_orderBy") orderBy: String = "created,DESC"
    ): Response<ContentResponse<LikeItemResponse>>

    /**
     * Batch reaction counts keyed the same way as the batch getLikes, and cached by the same
     * header.
     */
    @GET("/web/reaction-targets/{targetType}")
    @Headers("Use-Cache: true")
    suspend fun getReactions(
        @Path("targetType") targetType: String,
        @Query("senderId") senderId: String,
        @Query("ids") targetIds: List<String>
    ): Response<Map<String, LikeCountResponse>>

    @GET("/web/reaction-targets/types")
    suspend fun fetchSocialReactionTypes(): Response<List<SocialReaction>>

    /**
     * reactionType is declared first but sits last in the URL. Retrofit matches path values by
     * name, not by position.
     */
    @POST("/web/reaction-targets/{targetType}/{targetId}/reaction/{senderId}/{reactionType}")
    suspend fun postReaction(
        @Path("reactionType") reaction: String,
        @Path("targetType") targetType: String,
        @Path("targetId") targetId: String,
        @Path("senderId") senderId: String?
    ): Response<LikeCountResponse>

    /**
     * Same path as postReaction with PUT, which the server treats as a change of an existing
     * reaction.
     */
    @PUT("/web/reaction-targets/{targetType}/{targetId}/reaction/{senderId}/{reactionType}")
    suspend fun updateReaction(
        @Path("reactionType") reaction: String,
        @Path("targetType") targetType: String,
        @Path("targetId") targetId: String,
        @Path("senderId") senderId: String?
    ): Response<LikeCountResponse>

    /**
     * Removing takes no reactionType, so the path ends at the sender.
     */
    @DELETE("/web/reaction-targets/{targetType}/{targetId}/reaction/{senderId}")
    suspend fun removeReaction(
        @Path("targetType") targetType: String,
        @Path("targetId") targetId: String,
        @Path("senderId") senderId: String?
    ): Response<LikeCountResponse>

    /**
     * Both language queries are omitted when null.
     */
    @GET("/web/stories-content-creation/stories/views/pinned")
    suspend fun getFeaturedPosts(
        @Query("currentUserLanguage") currentUserLanguage: String?,
        @Query("defaultSystemLanguage") defaultSystemLanguage: String?
    ): Response<List<FeaturedPostResponse>>

    /**
     * One story looked up by id, taking the same two optional language queries as
     * getFeaturedPosts.
     */
    @GET("/web/stories-content-creation/stories/{id}/views/standalone")
    suspend fun fetchStoryStandAlone(
        @Path("id") id: String,
        @Query("currentUserLanguage") currentUserLanguage: String?,
        @Query("defaultSystemLanguage") defaultSystemLanguage: String?
    ): Response<StoryStandAloneResponse>

    /**
     * Each list element becomes a storyIds parameter, and null elements are skipped. The result
     * maps a key to a Boolean.
     */
    @GET("/web/stories-content-creation/read-confirmation")
    suspend fun getReadConfirmation(
        @Query("storyIds") targetIds: List<String?>
    ): Response<Map<String, Boolean>>


    /**
     * A POST carrying only a query value; Retrofit sends an empty body.
     */
    @POST("/web/stories-content-creation/read-confirmation")
    suspend fun postReadConfirmation(
        @Query("storyId") storyId: String
    ): Response<Any>

    /**
     * The url to preview is sent as a query value, so Retrofit encodes it into the query string.
     */
    @GET("/web/stories-content-creation/media/preview")
    suspend fun getLinkPreviewData(
        @Query("url") url: String
    ): Response<LinkPreviewDataResponse>

    /**
     * File name and MIME type go as query values, and the answer is a plain string map.
     */
    @GET("/web/stories-content-creation/media/presign-url")
    suspend fun preSignMediaUrl(
        @Query("file-name") fileName: String,
        @Query("mime-type") mimeType: String
    ): Response<Map<String, String>>


    @POST("/web/uploads/temp")
    suspend fun uploadFile(
        @Body multipartBody: MultipartBody
    ): Response<UploadResponse>

    /**
     * Same multipart upload style as uploadFile. imageType fills the last path segment and selects
     * which image is stored.
     */
    @POST("/web/senders/{userId}/images/{imageType}")
    suspend fun uploadAvatarOrCover(
        @Path("userId") userId: String?,
        @Path("imageType") type: String,
        @Body multipartBody: MultipartBody
    ): Response<AvatarCoverUploadResponse>

    /**
     * All three queries are optional and omitted when null. The result is grouped, unlike the
     * paged specific search below.
     */
    @GET("/web/search/grouped")
    suspend fun getGroupedGlobalSearchResult(
        @Query("aggregations") aggregations: String?,
        @Query("term") searchTerm: String?,
        @Query("sort") sort: String?,
    ): Response<GlobalSearchGroupedResultResponse>

    /**
     * The path ends with a slash, so the request goes to exactly "/web/search/". It is returned as
     * a Call and only sent when executed.
     */
    @GET("/web/search/")
    fun getSpecificGlobalSearchResult(
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("term") term: String?,
        @Query("aggregations") aggregations: String?,
        @Query("filters") filters: String?,
        @Query("sort") sort: String?,
    ): Call<ContentResponse<SearchResultEntityResponse>>

    /**
     * The filter type fills the first path segment after /web, for example "pages" requests
     * /web/pages/all.
     */
    @GET("/web/{filter-type}/all")
    suspend fun getFilters(
        @Path("filter-type") filterType: String
    ): Response<List<SearchFilterResponse>>

    /**
     * Batch lookup on /web/pages: each id becomes a pageIds parameter. The plain-list result
     * distinguishes it from the paged getPageFeed.
     */
    @GET("/web/pages")
    suspend fun getPagesByIds(
        @Query("pageIds") pagesIds: List<String>,
        @Query("filters") filters: String?,
        @Query("_permissions") permissions: String = "*"
    ): Response<List<PageItemResponse>>

    /**
     * Batch counterpart of getCommunities on the same path, keyed by repeated workspaceIds.
     */
    @GET("/web/workspaces")
    suspend fun getCommunitiesByIds(
        @Query("workspaceIds") workspaceIds: List<String>,
        @Query("filters") filters: String?,
        @Query("_permissions") permissions: String = "*"
    ): Response<List<CommunityItemResponse>>

    /**
     * Overload of getContacts that selects users by repeated userIds and returns a plain list
     * without paging.
     */
    @GET("/web/users")
    suspend fun getContacts(
        @Query("userIds") pagesIds: List<String>,
    ): Response<List<ContactResponse>>

    /**
     * type is always sent; page and pageSize are omitted when null.
     */
    @GET("/web/senders")
    suspend fun getSendersByType(
        @Query("type") type: String,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?
    ): Response<SendersResponse>

    /**
     * The body is a BookmarkHeader from the persistence package, serialized directly by the
     * converter.
     */
    @POST("/web/bookmarks")
    suspend fun bookmarkToTarget(
        @Body bookmark: BookmarkHeader
    ): Response<BookmarkResponse>

    @GET(
        "/web/bookmarks"
    )
    /**
     * Each target id becomes a repeated targetIds parameter.
     */
    suspend fun getBookmark(@Query("targetIds") targetIds: List<String>): Response<BookmarkContent>

    @GET(
        "web/bookmarks"
    )
    /**
     * The relative path resolves against the base URL, unlike getBookmark's "/web/bookmarks". Page
     * and page size are passed as strings.
     */
    suspend fun getSavedBookmark(
        @Query("_page") page: String,
        @Query("_pageSize") pageSize: String,
        @Query("_orderBy") orderBy: String = "created,DESC"
    ): Response<SavedBookmarksResponse>

    /**
     * The bookmark id is in the path, and target id and type are also sent as queries.
     */
    @DELETE("/web/bookmarks/{bookMarkId}")
    suspend fun unsubscribeBookMark(
        @Path("bookMarkId") bookMarkId: String,
        @Query("targetId") targetId: String,
        @Query("targetType") targetType: String
    ): Response<Any>


    /**
     * articleCount is sent as _pageSize. The default order is newest published first.
     */
    @GET("/web/suggestions/blog-articles")
    suspend fun getRecommendedBlogArticles(
        @Query("_pageSize") articleCount: Int,
        @Query("_offset") offset: Int?,
        @Query("_orderBy") orderBu: String = "publishedAt,DESC"
    ): Response<RecommendedBlogArticleContentResponse>


    /**
     * count and days are required; the sort has a default.
     */
    @GET("/web/articles/trending/blog-articles")
    suspend fun getTrendingArticles(
        @Query("sort") sortBy: String = "publishingDate,DESC",
        @Query("count") count: Int,
        @Query("days") days: Int
    ): Response<List<TrendingArticleResponse>>

    /**
     * Fetched with no arguments and flagged with the Use-Cache header.
     */
    @GET("/web/languages")
    @Headers("Use-Cache: true")
    suspend fun getLanguages(): Response<List<LanguagesResponse>>

    /**
     * The article id is part of the path, and a list of language entries comes back.
     */
    @GET("/web/articles/audio/blog-articles/{blogArticleId}")
    suspend fun getLanguagesForPodcast(@Path("blogArticleId") blogArticleId: String):
            Response<List<PodcastLanguagesResponse>>

    @GET("/web/hris/check-user-integration-status")
    suspend fun getHRIntegrationStatus(): Response<HRIntegrationStatusResponse>

    /**
     * The page size is passed as a string under the underscore-prefixed name.
     */
    @GET("/web/hris/time-off")
    suspend fun getTimeoffList(
        @Query("_pageSize") _pageSize: String
    ): Response<TimeoffResponse>

    /**
     * Takes no arguments; the balance is parsed into TimeOffBalanceResponse.
     */
    @GET("/web/hris/time-off/balance")
    suspend fun getTimeoffBalance(): Response<TimeOffBalanceResponse>


    /**
     * The relative path resolves against the base URL's path.
     */
    @GET("web/translation/settings/activeLanguages")
    suspend fun getActiveLanguages(): Response<ActiveLanguages>

    /**
     * Takes no arguments and returns a list of profile sections.
     */
    @GET("/web/users/profile/groups")
    suspend fun userProfileFields(): Response<List<SectionResponse>>

    /**
     * Also a relative path. homepageId fills the last segment.
     */
    @GET("web/coyo-hero-teaser-service/teaser/{homepageId}")
    suspend fun getHeroTeaser(
        @Path("homepageId") homepageId: String?
    ): Response<HeroTeaserResponse>

    /**
     * typeName selects the path segment, and ids are repeated. Each key maps to a LanguageMapping.
     */
    @GET("/web/translation/{typeName}/language")
    suspend fun getLanguagesMapping(
        @Path("typeName") typeName: String,
        @Query("ids") targetIds: List<String>
    ): Response<Map<String, LanguageMapping>>

    /**
     * Same ids query as getLanguagesMapping, but without a type segment. It returns a plain
     * string-to-string map.
     */
    @GET("/web/translation/language")
    suspend fun getStoryLanguagesMapping(
        @Query("ids") targetIds: List<String>
    ): Response<Map<String, String>>

    /**
     * Each reference becomes a contentIds parameter, and null elements are skipped.
     */
    @GET("/web/content-distribution/target-information")
    suspend fun getStoryTarget(
        @Query("contentIds") remoteReference: List<String?>
    ): Response<List<StoryTargetItemResponse>>

    /**
     * Every argument is non-null, so all four queries are always sent, including an empty term.
     */
    @GET("/web/senders/search/sharing-recipients")
    suspend fun fetchSharingRecipients(
        @Query("_page") page: Int,
        @Query("_pageSize") pageSize: Int,
        @Query("filters") filters: String,
        @Query("term") term: String
    ): Response<ContentResponse<SenderItemResponse>>

    /**
     * All five queries are always sent; the sort order is required here.
     */
    @GET("/web/segments/search")
    suspend fun selectTargetAudience(
        @Query("_page") page: Int,
        @Query("_pageSize") pageSize: Int,
        @Query("type") type: String,
        @Query("_orderBy") oderBy: String,
        @Query("term") term: String
    ): Response<ContentResponse<StoryRecipientResponse>>

    /**
     * The item type fills the path before "/bulk", so the request body describes all the shares at
     * once.
     */
    @POST("/web/shares/{sharingItemType}/bulk")
    suspend fun shareItem(
        @Path("sharingItemType") itemType: String,
        @Body shareItemRequestBody: ShareItemRequest
    ): Response<Any>

    /**
     * Uses the "/api" root instead of "/web", still from the host root.
     */
    @POST("/api/reports")
    suspend fun reportItem(
        @Body request: ReportItemRequest
    ): Response<Any>


    /**
     * from and to are required. searchFields, _orderBy and aggregations have defaults, and
     * aggregations defaults to null, so it is omitted unless given.
     */
    @GET("web/events")
    suspend fun getEvents(
        @Query("_page") page: Int?,
        @Query("filters") filters: String?,
        @Query("_pageSize") pageSize: Int?,
        @Query("searchFields") searchFields: String? = "title",
        @Query("term") term: String?,
        @Query("_orderBy") orderBy: String? = "eventDateTime,DESC",
        @Query("aggregations") aggregations: String? = null,
        @Query("from") from: String,
        @Query("to") to: String
    ): Response<ContentResponse<EventResponse>>

    /**
     * Narrower variant on the same path: page and pageSize are always sent, and there is only a
     * lower date bound.
     */
    @GET("web/events")
    suspend fun getUserEvents(
        @Query("_page") page: Int,
        @Query("filters") filters: String?,
        @Query("_pageSize") pageSize: Int,
        @Query("from") from: String
    ): Response<ContentResponse<EventResponse>>

    /**
     * Permissions and subscription info are fixed in the template's query string. Retrofit keeps
     * them and fills the path value.
     */
    @GET("web/events/{idOrSlug}?_permissions=*&with=subscriptionInfo")
    suspend fun getEventDetails(
        @Path(value = "idOrSlug") idOrSlug: String?,
    ): Response<EventDetailsResponse>

    /**
     * Paged members of one event. filters and aggregations default to null and are then omitted.
     */
    @GET("web/events/{idOrSlug}/memberships")
    suspend fun getEventParticipants(
        @Path(value = "idOrSlug") idOrSlug: String?,
        @Query("_orderBy") orderBy: String? = "created,DESC",
        @Query("searchFields") searchFields: String? = "profile.firstName",
        @Query("_page") page: Int?,
        @Query("filters") filters: String? = null,
        @Query("_pageSize") pageSize: Int?,
        @Query("aggregations") aggregations: String? = null
    ): Response<ContentResponse<EventsParticipantsResponse>>

    /**
     * One sender by id, with the usual default _permissions of "*".
     */
    @GET("/web/senders/{senderId}")
    suspend fun getSenderById(
        @Path(value = "senderId") senderId: String?,
        @Query("_permissions") permissions: String = "*"
    ): Response<SenderItemResponse>

    /**
     * The new status travels in the body; the response is Void.
     */
    @PUT("web/events/{idOrSlug}/status")
    suspend fun updateEventStatus(
        @Path(value = "idOrSlug") idOrSlug: String?,
        @Body status: EventStatusRequest,
    ): Response<Void>

    /**
     * One plugin by id, parsed into PluginResponse.
     */
    @GET("web/plugins/{pluginId}")
    suspend fun getPlugin(
        @Path(value = "pluginId") pluginId: String?
    ): Response<PluginResponse>


    /**
     * encoded = true inserts path as given, without escaping slashes. For example "profile/fields"
     * produces /web/users/{userId}/profile/fields, so one method reaches many sub-resources.
     */
    @PUT("/web/users/{userId}/{path}")
    fun updateUserByPut(
        @Path(value = "userId") userId: String,
        @Path(value = "path", encoded = true) path: String,
        @Body body: Map<String, String>?
    ): io.reactivex.Single<Response<ContactResponse>>


    /**
     * Same encoded-path scheme as updateUserByPut, but as a POST returning Void.
     */
    @POST("/web/users/{userId}/{path}")
    fun updateUserByPost(
        @Path(value = "userId") userId: String,
        @Path(value = "path", encoded = true) path: String,
        @Body body: Map<String, String>?
    ): io.reactivex.Single<Response<Void>>

    /**
     * The settings body is sent raw (RequestBody). srcId and jti travel as query values.
     */
    @PUT("web/plugins/{pluginId}/init")
    suspend fun initPlugin(
        @Path(value = "pluginId") pluginId: String,
        @Query("srcId") srcId: String,
        @Query("jti") jti: String,
        @Body settings: RequestBody
    ): Response<InitPluginResponse>


    /**
     * The language travels in a UserLanguageRequest body on a PUT.
     */
    @PUT("/web/users/{userId}/language")
    suspend fun updateUsersLanguage(
        @Path(value = "userId") userId: String,
        @Body language: UserLanguageRequest
    ): Response<Any>

    /**
     * Suspend variant of registerDevice: the same POST and body, returning Void.
     */
    @POST("/web/users/{userId}/pushappinstallations")
    suspend fun registerDeviceAsync(
        @Path("userId") userId: String,
        @Body request: RegisterDeviceRequest
    ): Response<Void>

    /**
     * Rx Single form of the same device registration request.
     */
    @POST("/web/users/{userId}/pushappinstallations")
    fun registerDevice(
        @Path("userId") userId: String,
        @Body request: RegisterDeviceRequest
    ): io.reactivex.Single<Response<Void>>

    /**
     * The selector is fixed in the template, so every call asks for the same status form.
     */
    @GET("/web/notifications/status?selector=TYPE_NAMES")
    suspend fun getNotificationsStatus(): Response<NotificationStatusResponse>

    /**
     * Each type name becomes its own typeNames parameter. The server's updated status is returned.
     */
    @PUT("/web/notifications/action/mark-clicked")
    suspend fun markAllNotificationsAsClicked(
        @Query("typeNames") typeNames: List<String>
    ): Response<NotificationStatusResponse>

    /**
     * Same shape as markAllNotificationsAsClicked, for the seen state.
     */
    @PUT("/web/notifications/action/mark-seen")
    suspend fun markAllNotificationsAsSeen(
        @Query("typeNames") typeNames: List<String>
    ): Response<NotificationStatusResponse>

    /**
     * The clicked flag travels in the body of a PUT on the single notification.
     */
    @PUT("/web/notifications/{id}")
    suspend fun markSingleNotificationAsClicked(
        @Path("id") notificationId: String,
        @Body clicked: NotificationClickedRequest
    ): Response<NotificationResponse>

    /**
     * Type names repeat as in the mark-all calls; the list is newest first by default.
     */
    @GET("/web/notifications")
    suspend fun getNotifications(
        @Query("typeNames") typeNames: List<String>,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_orderBy") orderBy: String = "created,DESC"
    ): Response<ContentResponse<NotificationResponse>>

    /**
     * A POST with no body, so Retrofit sends an empty one.
     */
    @POST("/web/shares/{id}/read")
    suspend fun readShareTimelineItem(@Path("id") id: String): Response<Any>

    /**
     * Takes no arguments and sends a POST with an empty body.
     */
    @POST("/web/auth/logout")
    fun webLogout(): io.reactivex.Single<Response<Void>>

    /**
     * A null refreshToken drops the header entirely instead of sending an empty value.
     */
    @DELETE("/api/oauth/revoke_token")
    fun tokenLogout(@Header("X-RefreshToken") refreshToken: String?): io.reactivex.Single<Response<Void>>

    /**
     * Same request as the suspend me(), wrapped in an Rx Single.
     */
    @GET("/web/users/me")
    fun myContact(): io.reactivex.Single<Response<ContactResponse>?>

    /**
     * Takes no arguments and returns the applicable terms as an Rx Single.
     */
    @GET("/web/terms/suitable")
    fun terms(): io.reactivex.Single<Response<TermsResponse>>

    /**
     * Path mirror of uploadAvatarOrCover with DELETE; the image type selects which image goes.
     */
    @DELETE("/web/senders/{userId}/images/{imageType}")
    fun deleteAvatarOrCover(
        @Path(value = "userId") userId: String,
        @Path(value = "imageType") imageType: String,
    ): io.reactivex.Single<Response<Void>>

    /**
     * A POST with no body; only the two ids identify what is marked read.
     */
    @POST("/web/users/{userId}/message-channels/{channelId}/read")
    fun markChannelRead(
        @Path(value = "userId") userId: String,
        @Path(value = "channelId") channelId: String,
    ): io.reactivex.Single<Response<Void>>

    /**
     * Translation request with everything in the body.
     */
    @POST("web/translation/translate")
    suspend fun translate(
        @Body translateRequest: TranslateRequest
    ): Response<TranslationResponse>

    /**
     * Overload that also puts the post id and type in the path, with the same body type.
     */
    @POST("web/translation/translate/{postId}/{type}")
    suspend fun translate(
        @Path("postId") postId: String,
        @Path("type") type: String,
        @Body translateRequest: TranslateRequest
    ): Response<TranslationResponse>

    /**
     * One external file's metadata by id.
     */
    @GET("/web/files/external/{id}/metadata")
    suspend fun getExternalFileMetadata(@Path(value = "id") id: String): Response<ExternalFileMetaDataResponse>

    /**
     * ids repeat as query values, and the result maps each key to its own page of comments. The
     * paging values therefore apply to every target in the batch.
     */
    @GET("/web/comments/{targetType}")
    @Headers("Use-Cache: true")
    suspend fun getComments(
        @Path("targetType") targetType: String,
        @Query("senderId") senderId: String,
        @Query("ids") ids: List<String>,
        @Query("_page") page: Int?,
        @Query("_orderBy") orderBy: String = "created,DESC",
        @Query("_offset") offset: Int?,
        @Query("_pageSize") pageSize: Int,
        @Query("_permissions") permissions: String = "*"
    ): Response<Map<String, ContentResponse<CommentResponse>>>

    /** The batch comments call above without paging: each target's ContentResponse carries its totalElements (TimelineService's comment counts). */
    @GET("/web/comments/{targetType}")
    @Headers("Use-Cache: true")
    suspend fun getCommentCounts(
        @Path("targetType") targetType: String,
        @Query("senderId") senderId: String,
        @Query("ids") ids: List<String>
    ): Response<Map<String, ContentResponse<CommentResponse>>>

    /**
     * Batch replies for comment ids, with no page index: only offset and size. _permissions must
     * be given explicitly.
     */
    @GET("/web/comments/comment")
    @Headers("Use-Cache: true")
    suspend fun getSubComments(
        @Query("ids") ids: List<String>,
        @Query("_offset") offset: Int?,
        @Query("_pageSize") pageSize: Int,
        @Query("_permissions") permissions: String
    ): Response<Map<String, ContentResponse<CommentResponse>>>

    /**
     * One comment by id, with caller-supplied permissions.
     */
    @GET("/web/comments/{commentId}")
    suspend fun getSingleComment(
        @Path("commentId") commentId: String,
        @Query("_permissions") permissions: String
    ): Response<CommentResponse>

    /**
     * The comment travels in the body, while permissions go in the query string.
     */
    @POST("/web/comments")
    suspend fun postComment(
        @Query("_permissions") permissions: String,
        @Body postCommentRequest: PostCommentRequest
    ): Response<CommentResponse>

    /**
     * Deletes by id and returns Void.
     */
    @DELETE("/web/comments/{commentId}")
    suspend fun deleteComment(
        @Path("commentId") commentId: String,
        @Query("_permissions") permissions: String
    ): Response<Void>

    /**
     * Each target id becomes a repeated targetIds parameter; a plain list comes back.
     */
    @GET("/web/users/{userId}/subscriptions")
    suspend fun getSubscriptions(
        @Path("userId") userId: String,
        @Query("targetIds") targetIds: List<String>,
    ): Response<List<SubscriptionsResponse>>

    /**
     * Blocking twin of getSubscriptions that returns Call.
     */
    @GET("/web/users/{userId}/subscriptions")
    fun getSubscriptionsSynchronously(
        @Path("userId") userId: String,
        @Query("targetIds") targetIds: List<String>,
    ): Call<List<SubscriptionsResponse>>

    /**
     * The DELETE names the target by query; see unsubscribeFromTarget below for the same request
     * typed Response<Any>.
     */
    @DELETE("/web/users/{userId}/subscriptions")
    suspend fun deleteSubscription(
        @Path("userId") userId: String,
        @Query("targetId") targetId: String,
    ): Response<Void>

    /**
     * since is required. itemTypes defaults to null and is then omitted. The body nests a
     * ContentResponse inside NewTimelineItemsResponse.
     */
    @GET("/web/timeline-items/new")
    suspend fun getNewTimelineItems(
        @Query("senderId") senderId: String,
        @Query("type") type: String,
        @Query("itemTypes") itemTypes: String? = null,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_offset") offset: Int?,
        @Query("since") since: String,
        @Query("_permissions") permissions: String = "*"
    ): Response<NewTimelineItemsResponse<ContentResponse<TimelineItemResponse>>>

    /**
     * Flagged with the Use-Cache header and paged with the usual _page, _pageSize and _offset.
     */
    @Headers("Use-Cache: true")
    @GET("/web/blog/newsfeed")
    suspend fun getNewsFeed(
        @Query("_orderBy") orderBy: String = "created,DESC",
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_offset") offset: Int?,
        @Query("_permissions") permissions: String = "*"
    ): Response<ContentResponse<BlogItemResponse>>

    /**
     * The body is parsed as a bare integer.
     */
    @GET("/web/timeline-items/new/count")
    suspend fun getNewTimelineItemsCount(
        @Query("type") timelineType: String
    ): Response<Int>

    /**
     * itemTypes is a list, so each type becomes its own parameter. timelineInitDate defaults to
     * null and is then omitted.
     */
    @GET("/web/timeline-items")
    suspend fun getTimeline(
        @Query("senderId") senderId: String,
        @Query("type") type: String,
        @Query("timelineInitDate") timelineInitDate: String? = null,
        @Query("itemTypes") itemTypes: List<String>,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_offset") offset: Int?,
        @Query("_permissions") permissions: String = "*"
    ): Response<ContentResponse<TimelineItemResponse>>

    /**
     * A null senderId is omitted; timelineType is always sent.
     */
    @Headers("Use-Cache: true")
    @GET("/web/timeline-items/{id}")
    suspend fun getTimelineItem(
        @Path("id") itemId: String,
        @Query("senderId") senderId: String?,
        @Query("timelineType") timelineType: String,
        @Query("_permissions") permissions: String = "*"
    ): Response<TimelineItemResponse>

    /**
     * Both path segments come from the caller, and permissions are fixed in the template. The body
     * is left untyped.
     */
    @GET("/web/{type}/{slug}?_permissions=*")
    suspend fun getTimelineItemPermission(
        @Path("type") type: String,
        @Path("slug") slug: String,
    ): Response<Any>

    /**
     * The body is parsed as a single String.
     */
    @GET("/web/timeline-items/remote/{remoteReference}/resolve")
    suspend fun resolveTimelineItemId(
        @Path("remoteReference") remoteReference: String
    ): Response<String>

    /**
     * The language is sent with the acceptance.
     */
    @PUT("/web/users/{userId}/terms/accept")
    suspend fun acceptTermsOfUse(
        @Path("userId") userId: String,
        @Query("language") language: String
    ): Response<Void>

    /**
     * Same path and query shape as acceptTermsOfUse, ending in "decline".
     */
    @PUT("/web/users/{userId}/terms/decline")
    suspend fun declineTermsOfUse(
        @Path("userId") userId: String,
        @Query("language") language: String
    ): Response<Void>

    /**
     * The Subscription persistence model is sent as the body.
     */
    @POST("/web/users/{userId}/subscriptions")
    suspend fun subscribeToTarget(
        @Path("userId") userId: String,
        @Body subscription: Subscription
    ): Response<SubscriptionsResponse>

    /**
     * Same request as subscribeToTarget, under another name.
     */
    @POST("/web/users/{userId}/subscriptions")
    suspend fun addSubscription(
        @Path("userId") userId: String,
        @Body subscription: Subscription
    ): Response<SubscriptionsResponse>

    /**
     * Same request as deleteSubscription, with an untyped result.
     */
    @DELETE("/web/users/{userId}/subscriptions")
    suspend fun unsubscribeFromTarget(
        @Path("userId") userId: String,
        @Query("targetId") targetId: String,
    ): Response<Any>

    /**
     * The body carries the post; _permissions defaults to "*".
     */
    @POST("/web/timeline-items")
    suspend fun createTimelineItem(
        @Body createTimelinePostRequest: CreateTimelinePostRequest,
        @Query("_permissions") permissions: String = "*"
    ): Response<TimelineItemResponse>

    /**
     * Deletes a timeline item by id and returns Void.
     */
    @DELETE("/web/timeline-items/{timelineItemId}")
    suspend fun deletePost(
        @Path("timelineItemId") timelineItemId: String
    ): Response<Void>

    /**
     * A POST with no body, like readShareTimelineItem.
     */
    @POST("/web/timeline-items/{id}/read")
    suspend fun readTimelineItem(
        @Path("id") timelineItemId: String
    ): Response<Any>


    /**
     * Poll data for one timeline item.
     */
    @GET("/web/timeline-items/{timelineId}/poll")
    suspend fun getTimelinePollData(
        @Path("timelineId") timelineId: String
    ): Response<PollDataResponse>

    /**
     * The option index goes into the path as its decimal text, for example 2 becomes ".../poll/2".
     */
    @POST("/web/timeline-items/{timelineId}/poll/{selectedOptionIndex}")
    suspend fun submitPollSection(
        @Path("timelineId") timelineId: String,
        @Path("selectedOptionIndex") selectedOptionIndex: Int
    ): Response<Void>

    /**
     * The current user's answers on a poll widget.
     */
    @GET("/web/widgets/poll/{widgetId}/selected-answers")
    suspend fun getPollWidgetSelectedAnswers(
        @Path("widgetId") widgetId: String
    ): Response<List<PollVotesSelectedAnswersResponse>>

    /**
     * Vote counts per option on a poll widget.
     */
    @GET("/web/widgets/poll/{widgetId}/votes")
    suspend fun getPollWidgetVotes(
        @Path("widgetId") widgetId: String
    ): Response<List<PollVotesCountResponse>>

    /**
     * The vote is in the body; the stored answer is returned.
     */
    @POST("/web/widgets/poll/{widgetId}/selected-answers")
    suspend fun updatePollWidgetSelectedAnswers(
        @Path("widgetId") widgetId: String,
        @Body voteRequest: PollVotesSelectedAnswerRequest,
    ): Response<PollVotesSelectedAnswersResponse>

    /**
     * Removes one vote by its id under the widget.
     */
    @DELETE("/web/widgets/poll/{widgetId}/selected-answers/{voteId}")
    suspend fun deletePollWidgetSelectedAnswers(
        @Path("widgetId") widgetId: String,
        @Path("voteId") voteId: String
    ): Response<Void>

    /**
     * All paging and filter queries are optional and omitted when null.
     */
    @GET("/web/users/{userId}/subscriptions/senders")
    suspend fun getSubscriptionsSenders(
        @Path("userId") userId: String,
        @Query("_page") page: Int?,
        @Query("_pageSize") pageSize: Int?,
        @Query("_offset") offset: Int?,
        @Query("filters") filters: String?
    ): Response<SubscriptionsSendersResponse>

    /**
     * clientType is always sent.
     */
    @GET("/web/landing-pages")
    suspend fun getLandingPages(@Query("clientType") clientType: String): Response<List<LandingPage>>

    /**
     * includeWidgets and parentType are always sent, and a null parentId is omitted.
     */
    @GET("/web/widget-layouts/{id}")
    suspend fun getWidgetLayout(@Path(value = "id") landingPageOrContentAppId: String?, @Query("parentId") parentId: String?, @Query("includeWidgets") includeWidgets: Boolean, @Query("parentType") parentType: String): Response<WidgetLayoutResponse>

    /**
     * One blog article shaped for a widget.
     */
    @GET("/web/widgets/blogarticle/article/{articleId}")
    suspend fun getBlogArticleForWidget(@Path(value = "articleId") articleId: String?): Response<LatestBlogArticleResponse>

    /**
     * A POST whose body carries the criteria for the latest blog articles.
     */
    @POST("/web/widgets/blog/latest")
    suspend fun getLatestBlogArticles(@Body latestBlogArticleRequest: LatestBlogArticleListRequest): Response<List<LatestBlogArticleResponse>>

    /**
     * One wiki article shaped for a widget.
     */
    @GET("/web/widgets/wikiarticle/article/{articleId}")
    suspend fun getWikiArticleForWidget(@Path(value = "articleId") articleId: String?): Response<WikiArticleWidgetDataResponse>

    /**
     * The files listed by a download widget.
     */
    @GET("/web/widgets/download/{widgetId}/files")
    suspend fun getDownloadFiles(@Path(value = "widgetId") widgetId: String): Response<DownloadWidgetDataResponse>

    /**
     * Both queries are omitted when null.
     */
    @GET("/web/widgets/latest-files")
    suspend fun getLatestFiles(@Query("appId") appId: String?, @Query("count") filesCount: Int?): Response<LatestFilesResponse>

    /**
     * Same optional queries as getLatestFiles; the count name is reused.
     */
    @GET("/web/widgets/wiki/latest")
    suspend fun getLatestWikiArticles(@Query("appId") appId: String?, @Query("count") filesCount: Int?): Response<List<WikiArticleWidgetDataResponse>>

    /**
     * Same URL as getArticleDetails, but the body is returned raw as ResponseBody for the caller
     * to read.
     */
    @GET("/web/senders/{senderId}/apps/{appId}/{type}/articles/{articleId}")
    suspend fun getWikiArticleDetails(
        @Path("type") type: String,
        @Path("senderId") senderId: String,
        @Path("appId") appId: String,
        @Path("articleId") articleId: String,
        @Query("_permissions") permissions: String
    ): Response<ResponseBody>

    /**
     * Preview status for a document under a sender, not a chat attachment.
     */
    @GET("/web/senders/{senderId}/documents/{fileId}/preview-status")
    fun getImagesPreviewStatus(
        @Path("senderId") senderId: String,
        @Path(value = "fileId") fileId: String
    ): io.reactivex.Single<Response<PreviewStatusResponse>>?


    @GET("/web/launchpad/links")
    suspend fun getLaunchpadCategories(@Query("_pageSize") limit: String): Response<List<LaunchpadCategoriesResponse>>

    /**
     * Takes no arguments and returns the favorite list.
     */
    @GET("/web/launchpad/favorites")
    suspend fun getFavoriteLinks(): Response<LaunchpadFavoriteListResponse>

    /**
     * A PUT with only a query value, so an empty body is sent. deleteFavoriteLaunchpad below uses
     * the same path and query with DELETE.
     */
    @PUT("/web/launchpad/categories/links/favorite")
    suspend fun putFavoriteLaunchpad(@Query("targetId") targetId: String): Response<Void>

    /**
     * The DELETE mirror of putFavoriteLaunchpad.
     */
    @DELETE("/web/launchpad/categories/links/favorite")
    suspend fun deleteFavoriteLaunchpad(@Query("targetId") targetId: String): Response<Void>
}
