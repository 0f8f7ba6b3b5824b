package standin

import app.event.types.MessagingType
import app.event.types.SocketEvent
import com.quaranix.messenger.android.io.adapter.NotificationTypeAdapter
import com.quaranix.messenger.android.io.model.receive.LandingPage
import com.quaranix.messenger.android.io.model.receive.LatestBlogArticleResponse
import com.quaranix.messenger.android.io.model.receive.WikiArticleWidgetDataResponse
import com.quaranix.messenger.android.io.model.receive.NewTimelineItemsResponse
import com.quaranix.messenger.android.io.model.receive.SenderTarget
import com.quaranix.messenger.android.io.model.receive.SenderTargetParams
import com.quaranix.messenger.android.io.model.receive.TrendingArticleResponse
import com.quaranix.messenger.android.io.model.send.LatestBlogArticleListRequest
import com.quaranix.messenger.android.io.persistence.data.ArticleParams
import com.quaranix.messenger.android.io.persistence.data.ArticleTarget
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.SearchResultEntityResponse
import com.quaranix.messenger.android.io.model.receive.SearchFilterResponse
import com.quaranix.messenger.android.io.model.receive.GlobalSearchGroupedResultResponse
import com.quaranix.messenger.android.io.model.receive.SearchAggregationsResponse
import com.quaranix.messenger.android.io.model.receive.SearchGroupResponse
import com.quaranix.messenger.android.io.model.receive.SearchTargetParamsResponse
import com.quaranix.messenger.android.io.model.receive.SearchTargetResponse
import com.quaranix.messenger.android.io.model.receive.ActiveLanguages
import com.quaranix.messenger.android.io.model.receive.Language
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.TranslationResponse
import com.quaranix.messenger.android.io.model.send.TranslateRequest
import com.quaranix.messenger.android.io.model.receive.LanguagesResponse
import com.quaranix.messenger.android.io.model.receive.LaunchpadCategoriesResponse
import com.quaranix.messenger.android.io.model.send.UserLanguageRequest
import com.quaranix.messenger.android.io.model.send.ChangePasswordRequest
import com.quaranix.messenger.android.io.model.receive.TermsResponse
import com.quaranix.messenger.android.io.model.receive.AuthProvider
import com.quaranix.messenger.android.io.model.receive.AttachmentResponse
import com.quaranix.messenger.android.io.model.receive.AttachmentStorage
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import com.quaranix.messenger.android.io.model.receive.PreviewStatusResponse
import com.quaranix.messenger.android.io.model.receive.AvatarCoverUploadResponse
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse
import com.quaranix.messenger.android.io.model.receive.BlogItemResponse
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.CommentTargetResponse
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.model.receive.CommunityMembershipResponse
import com.quaranix.messenger.android.io.model.receive.SubscriptionsResponse
import com.quaranix.messenger.android.io.model.receive.PollVotesCountResponse
import com.quaranix.messenger.android.io.model.receive.PollVotesSelectedAnswersResponse
import com.quaranix.messenger.android.io.model.send.PollVotesSelectedAnswerRequest
import com.quaranix.messenger.android.io.model.receive.SubscriptionsSendersResponse
import com.quaranix.messenger.android.io.model.receive.RecommendedBlogArticleContentResponse
import com.quaranix.messenger.android.io.model.receive.FeaturedPostResponse
import com.quaranix.messenger.android.io.model.receive.FavoriteData
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.model.receive.RelevantShareResponse
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import com.quaranix.messenger.android.io.model.receive.SocialReactionCount
import com.quaranix.messenger.android.io.model.receive.CsrfResponse
import com.quaranix.messenger.android.io.model.receive.EntityIdResponse
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.send.EventStatusRequest
import com.quaranix.messenger.android.io.model.receive.ParticipationPermission
import com.quaranix.messenger.android.io.model.receive.ParticipantsLimit
import com.quaranix.messenger.android.io.model.receive.EventDetailsResponse
import com.quaranix.messenger.android.io.model.receive.EventResponse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import com.quaranix.messenger.android.io.model.receive.KeycloakFeaturesResponse
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.JwtResponse
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.LikeItemResponse
import com.quaranix.messenger.android.io.model.receive.MessageResponse
import com.quaranix.messenger.android.io.model.receive.NotificationAuthorResponse
import com.quaranix.messenger.android.io.model.receive.NotificationMessageArgumentsResponse
import com.quaranix.messenger.android.io.model.receive.NotificationResponse
import com.quaranix.messenger.android.io.model.receive.NotificationStatusResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetParamsResponse
import com.quaranix.messenger.android.io.model.receive.NotificationTargetResponse
import com.quaranix.messenger.android.io.model.receive.UnseenOrUnClickedResponse
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.PollDataResponse
import com.quaranix.messenger.android.io.model.receive.SectionResponse
import com.quaranix.messenger.android.io.model.receive.SenderItemResponse
import com.quaranix.messenger.android.io.model.receive.SettingsResponse
import com.quaranix.messenger.android.io.model.receive.SsoSettingsResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.adapter.TargetTypeEnumAdapter
import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse
import com.quaranix.messenger.android.io.model.receive.BookmarkResponse
import com.quaranix.messenger.android.io.model.receive.SavedBookmarksContentResponse
import com.quaranix.messenger.android.io.model.receive.TargetContainerItemResponse
import com.quaranix.messenger.android.io.model.receive.TargetContainerResponse
import com.quaranix.messenger.android.io.model.receive.TargetDataResponse
import com.quaranix.messenger.android.io.persistence.data.BookmarkHeader
import com.quaranix.messenger.android.io.model.receive.TimelineItemType
import com.quaranix.messenger.android.io.model.receive.WebLoginResponse
import com.quaranix.messenger.android.io.model.receive.TokenResponse
import com.quaranix.messenger.android.io.model.receive.UploadResponse
import com.quaranix.messenger.android.io.model.send.AnalyticsSendRequest
import com.quaranix.messenger.android.io.model.send.ShareItemRequest
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.NotificationClickedRequest
import com.quaranix.messenger.android.io.model.send.PostCommentRequest
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.model.send.UpdateChannelRequest
import com.quaranix.messenger.android.io.model.send.UpdateUserRoleRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.quaranix.messenger.android.io.persistence.data.MembershipStatus
import com.quaranix.messenger.android.io.persistence.data.Subscription
import com.quaranix.messenger.android.io.persistence.data.TimelineData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.net.InetAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import kotlin.math.PI
import kotlin.math.sin

/**
 * Stand-in for the company server that the app signs in to (the server itself can't be had here). It serves,
 * on loopback through OkHttp's MockWebServer, the calls that the app makes through CoyoApiInterface and its web
 * sign-in page, keeping everything in memory: the users it holds (with their passwords), sessions, channels
 * and their messages, timeline posts and their poll votes, comments and sub-comments, likes.
 * Its live socket speaks STOMP 1.1 over a WebSocket (/web|api/ws/.../websocket): a message sent is pushed to the
 * members subscribed to /user/topic/messaging, as the socket event the app's SocketAdapter reads, and so is a new channel. Answers are built from what it holds and what was
 * sent, as JSON through the app's own Moshi models.
 *
 * Before sign-in it serves what OnboardApiInterface asks: the backend version, the public settings, the SSO
 * settings and identity providers ([addSsoProvider]; a provider's sign-in page sends the app's callback an
 * authorization code), the CSRF token of a web session (a session that has one must send it back with each
 * change: X-CSRF-TOKEN) and the OAuth token exchange (authorization code or refresh token -> bearer tokens).
 *
 * Start it with [start]; the app reaches it as the domain given at sign-in ([domain]) through [reroute], an
 * interceptor added last to the app's OkHttpClient that sends that domain's requests to this server.
 */
class CompanyServer(
    val domain: String = "tenant.test",
    appMoshi: Moshi = Moshi.Builder().add(NotificationTypeAdapter()).add(TargetTypeEnumAdapter()).build(),
) : Dispatcher() {

    /** The app's Moshi; models whose generated adapter is not in the build yet are read by reflection. */
    private val moshi = appMoshi.newBuilder().addLast(JsonAdapter.Factory { type, annotations, moshi ->
        val raw = Types.getRawType(type)
        val generated = raw.getAnnotation(JsonClass::class.java)?.generateAdapter == true &&
            runCatching { Class.forName(Types.generatedJsonAdapterName(raw.name), false, raw.classLoader) }.isSuccess
        if (generated) null else KotlinJsonAdapterFactory().create(type, annotations, moshi)
    }).build()

    private class Account(var contact: ContactResponse, var password: String)

    private class Gathering(val event: EventResponse, val hostId: String, val replies: MutableMap<String, EventStatus>)

    private class Room(
        val id: String, val type: ChannelType, var name: String?, val members: MutableList<String>,
        var updatedId: Long, var lastActivity: Long,
        val messages: MutableList<MessageResponse> = mutableListOf(),
        val unread: MutableMap<String, Long> = mutableMapOf(),
        val muted: MutableSet<String> = mutableSetOf(),
        /** Members who left (archived a single channel, left a group): listed to them as inactive members. */
        val left: MutableSet<String> = mutableSetOf(),
        /** Members' roles set by an admin (ADMIN/USER); unset: the creator is the admin. */
        val roles: MutableMap<String, String> = mutableMapOf(),
    )

    /** What /web/version (and the older /api/version) report. */
    var version = BackendVersion(major = 40, minor = 0, patch = 0)

    /** The tenant's settings (public ones before sign-in, all at /web/settings after it): input patterns of the sign-in and profile screens, terms, push. */
    var publicSettings = SettingsResponse(phonePattern = "^\\+?[0-9 ()/-]{3,}$", linkPattern = "^https?://\\S+$",
        emailPattern = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$", passwordPattern = "^.{8,}$")

    /** The languages the tenant's content is translated to, and its profile field groups (what signed-in users read). */
    var activeLanguages = listOf("EN")

    /** The language the server detects in what each user writes (user id -> language); unset: the tenant's first active language. */
    val writingLanguages = HashMap<String, String>()
    private val languages = HashMap<String, String>() // post, comment, article id (a story: its reference) -> the language detected when it was made

    /** The tenant's terms of use (/web/terms/suitable), which users accept or decline (their termsAcceptance). */
    var terms = TermsResponse("terms", "EN", "Terms of use", "<p>Be kind.</p>", null)

    /** The tenant's launchpad: its link categories (/web/launchpad/links). */
    val launchpad = mutableListOf<LaunchpadCategoriesResponse>()
    /** The launchpad links (ids) each user marked favourite. */
    val launchpadFavorites = mutableMapOf<String, MutableSet<String>>()

    /** The tenant's own wording of the app's texts: language -> text key -> text (the app's i18n bundle). */
    val customTranslations = HashMap<String, Map<String, String>>()
    var profileGroups = emptyList<SectionResponse>()

    /** The global permissions of each user [addUser] adds (e.g. ACCESS_COLLEAGUE_LIST for the colleagues tab). */
    var userPermissions = listOf("USE_MESSAGING")

    /** Articles of senders' blog apps ([addArticle]): the article screen, an app's news list and the news feed read them. */
    val articles = mutableListOf<BlogItemDetailResponse>()

    /** The stories pinned for everyone (id, title and publisher), as the dashboard's news section reads them. */
    val pinnedStories = mutableListOf<FeaturedPostResponse>()

    /** The tenant's features (licensed and switched on); none by default. */
    var features = FeaturesResponse()

    /** Whether Keycloak login is on for the mobile client (/web/keycloak/features, asked before sign-in); null: a server without it (404). */
    var keycloakFeatures: KeycloakFeaturesResponse? = KeycloakFeaturesResponse()

    /** The reports received (POST /api/reports), their JSON bodies in order. */
    val reports = ArrayList<String>()

    /** Profile images uploaded ("userId/avatar" or "userId/cover" -> the image's URL, served with its bytes and on the user's contact). */
    val images = HashMap<String, String>()

    /** The tenant's widget layouts (landing pages, content apps) by layout name, as the server sends them. */
    val widgetLayouts = HashMap<String, JsonElement>()

    /** The tenant's plugins by id, as the server sends them (id, manifest with its entry points, enabled, restricted). */
    val plugins = HashMap<String, JsonElement>()

    /** The hero teasers of the homepages, by homepage id, as the server sends them (topTeaser, teasers). */
    val heroTeasers = HashMap<String, JsonElement>()

    /** The tenant's HR system (a stand-in: this machine has none), which the time-off section asks through /web/hris. */
    val hr = HrSystem()

    /** The tenant's landing pages (homepages), each with the client types it is shown on. */
    val landingPages = mutableListOf<LandingPage>()

    /** Files in senders' documents ("senderId/fileId" -> the file's details as the server sends them; "author": {"id"}, its uploader). */
    val files = HashMap<String, JsonElement>()

    /** The tenant's communities (workspaces), each with the signed-in user's membership status. */
    val communities = mutableListOf<CommunityItemResponse>()

    /** The categories the searches filter by, by kind ("workspace-categories", "page-categories": /web/{kind}/all). */
    val categories = HashMap<String, List<SearchFilterResponse>>()

    /** Wiki apps' articles ("senderId/appId" -> the articles as the server sends them, each naming its parentId or none). */
    val wikiArticles = HashMap<String, List<JsonElement>>()

    /** The senders' apps (a community's or page's wiki, documents, content apps), each naming its sender. */
    val apps = mutableListOf<AppResponse>()

    /** The users' subscriptions (POST/DELETE /web/users/{userId}/subscriptions): user id -> the target ids (pages) followed. */
    val subscriptions = HashMap<String, MutableSet<String>>()
    private val targets = HashMap<String, Subscription>() // target id -> as followed: its type and sender

    /** The tenant's pages, as the server lists them (the pages screen's "all" list). */
    val pages = mutableListOf<PageItemResponse>()

    /** The analytics consumptions received, by kind (entity-visited, user-reached): the entity ids reported, in order. */
    val consumptions = LinkedHashMap<String, MutableList<String>>()

    /** The bulk shares received, by share type (the path's kind), in order. */
    val shares = LinkedHashMap<String, MutableList<ShareItemRequest>>()
    private class Sharing(val id: String, val request: ShareItemRequest, val created: Long, val unread: MutableSet<String>)
    private val sharings = mutableListOf<Sharing>() // each share as its recipients see it: who has not read it yet
    private val itemsRead = mutableSetOf<Pair<String, String>>() // (user, item): the timeline items each user has marked read

    /** The tenant's mobile home screen: its dashboard widgets (name -> shown) in the order the app lists them. */
    var dashboardOrder = listOf("news" to true, "upcoming-events" to true, "launchpad" to true)

    /** The client types whose SSO callback the tenant supports, and the app's callback an identity provider answers. */
    var ssoClientTypes = listOf("ENGAGE")
    var ssoCallback = "com.quaranix.geiger.engage.android://sso"

    private val updates = AtomicLong()
    private val providers = LinkedHashMap<String, AuthProvider>() // by slug
    private val anonymous = HashSet<String>()                     // sessions not signed in
    private val csrfTokens = HashMap<String, String>()            // session id -> CSRF token
    private val refreshTokens = HashMap<String, String>()         // refresh token -> user id
    private val codes = HashMap<String, String>()                 // authorization code -> user id
    private val accounts = LinkedHashMap<String, Account>()   // by login name
    /** The logins whose password reset was asked ("Forgot password?"), each mailed a link. */
    val passwordResets = mutableListOf<String>()
    private val sessions = HashMap<String, String>()          // session id or bearer token -> user id
    private val rooms = LinkedHashMap<String, Room>()
    private val devices = HashMap<String, MutableSet<String>>() // user id -> push tokens
    /** The timeline posts by id (a poll's options and a kudos' praise as created). */
    val posts = LinkedHashMap<String, TimelineItemResponse>()

    /** Stories' read confirmations: story reference -> the users who confirmed reading it. */
    val readConfirmations = HashMap<String, MutableSet<String>>()

    /** Poll votes per timeline item: user id -> the index of the option chosen. */
    val pollVotes = HashMap<String, MutableMap<String, Int>>()

    /** Poll widgets' votes: widget id -> vote id -> (the voter, the option chosen). */
    val pollWidgetVotes = HashMap<String, LinkedHashMap<String, Pair<String, String>>>()
    val bookmarks = ArrayList<SavedBookmarksContentResponse>()
    private val comments = LinkedHashMap<String, CommentResponse>()
    private val likes = HashMap<String, LinkedHashMap<String, Long>>() // "type/id" -> sender id -> when
    private val reacted = HashMap<String, HashMap<String, String>>() // "type/id" -> sender id -> reaction type (a like: LIKE)

    /** The tenant's social reaction types (with its socialReactions feature on, the long-press picker offers them). */
    var reactionTypes = listOf(SocialReaction(true, "#1565C0", "\uD83D\uDC4D", SocialReaction.LIKE),
        SocialReaction(true, "#C62828", "\u2764\uFE0F", SocialReaction.HEART), SocialReaction(true, "#F9A825", "\uD83D\uDE02", SocialReaction.LAUGHING))
    private val notes = HashMap<String, MutableList<NotificationResponse>>() // user id -> notifications, oldest first
    private val events = LinkedHashMap<String, Gathering>()
    private val sockets = HashMap<WebSocket, Pair<String, MutableMap<String, String>>>() // -> user, sub id -> topic

    val server = MockWebServer().also { it.dispatcher = this }

    fun start(): CompanyServer = apply { server.start(InetAddress.getLoopbackAddress(), 0) }

    fun stop() = server.shutdown()

    /** The hosts this server answers for: [domain], and others the app reaches (e.g. the feedback cards' public-link host). */
    val hosts = mutableSetOf(domain)

    /** Files shared by public link (link id -> the file's bytes): downloaded without a session. */
    val publicLinks = HashMap<String, ByteArray>()

    /** Files uploaded for messages (/uploads/temp): temporary id -> the file's bytes. */
    private val uploads = HashMap<String, ByteArray>()

    /** Files at their download path (e.g. a message attachment's downloadUrl -> its bytes), for signed-in users. */
    val downloads = HashMap<String, ByteArray>()

    /** Sends the requests that the app addresses to [hosts] (any scheme and port) to this server. */
    fun reroute() = Interceptor { chain ->
        val request = chain.request()
        if (request.url.host !in hosts) return@Interceptor chain.proceed(request)
        val url = request.url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
        chain.proceed(request.newBuilder().url(url).build())
    }

    /** An event that [hostId] holds from [startDate] to [endDate] (ISO local times); each of [invited] is asked (PENDING); [seats] limit who attends (0: no limit). */
    @Synchronized
    fun addEvent(name: String, startDate: String, endDate: String, hostId: String, invited: List<String>, seats: Int = 0): String {
        val id = UUID.randomUUID().toString()
        val host = sender(hostId)!!
        events[id] = EventResponse(id, id, "event", updates.incrementAndGet(), 0, host.displayNameInitials.orEmpty(), name, "",
            deleted = false, name = name, description = "", startDate = startDate, endDate = endDate, timezone = "UTC",
            fullDay = false, showParticipants = true, requestDefiniteAnswer = false, attendingCount = 0, isPublic = false,
            limitedParticipants = ParticipantsLimit(seats, 0)).let {
            Gathering(it, hostId, invited.associateWith { EventStatus.PENDING }.toMutableMap()) }
        return id
    }

    /** Whether a live socket of [userId] is subscribed to [destination] (what is pushed reaches only those). */
    @Synchronized
    fun subscribed(userId: String, destination: String) = sockets.values.any { it.first == userId && destination in it.second.values }

    /** A user of the tenant who can sign in with [login] and [password]. */
    @Synchronized
    fun addUser(login: String, password: String, firstName: String, lastName: String): ContactResponse {
        val contact = ContactResponse(
            id = UUID.randomUUID().toString(), displayName = "$firstName $lastName",
            displayNameInitials = "${firstName.take(1)}${lastName.take(1)}", firstName = firstName,
            lastName = lastName, typeName = "user", email = login, active = true, status = "ACTIVE",
            _updatedId = updates.incrementAndGet(), globalPermissions = userPermissions,
        )
        accounts[login] = Account(contact, password)
        return contact
    }

    /** A published article of [senderId]'s blog app [appId], written by the user [authorId]. */
    @Synchronized
    fun addArticle(senderId: String, appId: String, title: String, authorId: String): BlogItemDetailResponse {
        val now = System.currentTimeMillis()
        return BlogItemDetailResponse(UUID.randomUUID().toString(), isPublic = true, isPublished = true, appId = appId,
            senderId = senderId, created = now, modified = now, title = title, typeName = "blog-article", publishDate = now,
            author = sender(authorId), podcastLanguages = null).also { articles += it; detect(it.id, authorId) }
    }

    /** A user as the server holds them, after [change] (e.g. a temporary password, terms not yet accepted). */
    @Synchronized
    fun user(id: String, change: (ContactResponse) -> ContactResponse = { it }): ContactResponse =
        accounts.values.first { it.contact.id == id }.run { contact = change(contact); contact }

    /** The push tokens of a user's devices, as the app registered them (POST /web/users/{id}/pushappinstallations). */
    @Synchronized
    fun devices(userId: String): Set<String> = devices[userId].orEmpty().toSet()

    /** An identity provider of the tenant; its sign-in page (/web/sso/<slug>) checks the tenant's users. */
    @Synchronized
    fun addSsoProvider(name: String, slug: String): AuthProvider =
        AuthProvider(UUID.randomUUID().toString(), name, "oidc", true, slug, false, emptyMap()).also { providers[slug] = it }

    /** The lowest app version (X-Client-Version) the tenant serves: an older app is told to update. */
    @Volatile var minimumClientVersion = "0"

    private fun outdated(version: String?): Boolean {
        val (have, need) = listOf(version ?: return false, minimumClientVersion).map { v -> v.split('.').map { it.toInt() } }
        return have.zip(need).firstOrNull { it.first != it.second }?.let { it.first < it.second } ?: (have.size < need.size)
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (outdated(request.getHeader("X-Client-Version"))) return MockResponse().setResponseCode(400)
            .setHeader("Content-Type", "application/json").setBody("""{"errorStatus":"MESSENGER_VERSION_OUTDATED"}""")
        return synchronized(this) { handle(request) }
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.removePrefix("/api").removePrefix("/web")
        val segments = path.trim('/').split('/')
        if (url.encodedPath == "/f/login") return login(request)
        when {
            segments.size == 2 && segments[0] == "sso" && segments[1] != "settings" -> return sso(request, segments[1])
            path == "/csrf" -> return csrf(request)
            path == "/version" -> return json(BackendVersion::class.java, version)
            path == "/settings/public" -> return json(SettingsResponse::class.java, publicSettings)
            path == "/sso/settings" -> return json(SsoSettingsResponse::class.java, SsoSettingsResponse(ssoClientTypes))
            path == "/authproviders" -> return json(Types.newParameterizedType(List::class.java, AuthProvider::class.java),
                providers.values.filter { it.active })
            // the SSO callback's code exchange (OnboardApiInterface.authCodeLogin: /api/oauth/token under the web context)
            (path == "/oauth/token" || path == "/api/oauth/token") && request.method == "POST" -> return token(formFields(request))
            path == "/i18n/bundles/MOBILE-TRANSLATIONS-ADAPTER/messages" -> return json(
                Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                customTranslations[url.queryParameter("fallbackLanguage")].orEmpty() +
                    customTranslations[url.queryParameter("language")].orEmpty())
            path == "/auth/login" && request.method == "POST" -> return passwordLogin(request)
            // "Forgot password?": a known login is mailed a reset link (kept in passwordResets; the mail server is not held here)
            path == "/auth/password/reset" && request.method == "POST" -> {
                Json.parseToJsonElement(request.body.readUtf8()).jsonObject["username"]?.jsonPrimitive?.content
                    ?.takeIf { it in accounts }?.let { passwordResets += it }
                return MockResponse().setResponseCode(204)
            }
            segments.size == 3 && segments[0] == "public-link" && segments[2] == "download" ->
                return publicLinks[segments[1]]?.let { MockResponse().setBody(Buffer().write(it)) } ?: MockResponse().setResponseCode(404)
            path == "/keycloak/features" -> return keycloakFeatures?.let { json(KeycloakFeaturesResponse::class.java, it) }
                ?: MockResponse().setResponseCode(404)
        }
        val userId = (session(request) ?: sessions[url.queryParameter("access_token")])
            ?: return MockResponse().setResponseCode(401)
        val expected = sessionCookie(request)?.let { csrfTokens[it] }
        if (expected != null && request.method != "GET" && request.method != "HEAD" &&
            expected != (request.getHeader("X-CSRF-TOKEN") ?: url.queryParameter("_csrf"))) {
            return MockResponse().setResponseCode(403)
        }
        if (segments.first() == "ws" && segments.last() == "websocket") return MockResponse().withWebSocketUpgrade(stomp(userId))
        val me = accounts.values.first { it.contact.id == userId }.contact
        return when {
            request.method == "POST" && path == "/auth/logout" -> {
                sessions.values.removeAll { it == userId }
                MockResponse().setResponseCode(200)
            }
            path == "/authorization/token" -> {
                val token = UUID.randomUUID().toString()
                sessions[token] = userId
                json(JwtResponse::class.java, JwtResponse(token))
            }
            path == "/users/me" -> json(ContactResponse::class.java, me)
            path == "/settings" -> json(SettingsResponse::class.java, publicSettings)
            path == "/features" -> json(FeaturesResponse::class.java, features)
            path == "/users/profile/groups" -> json(Types.newParameterizedType(List::class.java, SectionResponse::class.java), profileGroups)
            path == "/translation/settings/activeLanguages" -> json(ActiveLanguages::class.java, ActiveLanguages(activeLanguages))
            // the items' languages per translatable property (getLanguagesMapping: TIMELINE_ITEM, COMMENT, BLOG_ARTICLE, WIDGET),
            // and stories' by reference, lower case (getStoryLanguagesMapping), as detected when each was made
            segments.size == 3 && segments[0] == "translation" && segments[2] == "language" -> json(Types.newParameterizedType(
                Map::class.java, String::class.java, LanguageMapping::class.java), ids(url).mapNotNull { id -> languages[id]?.let { language ->
                    id to LanguageMapping(properties(segments[1], id).associateWith { Language(emptyList(), language) }) } }.toMap())
            path == "/translation/language" -> json(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                ids(url).mapNotNull { id -> languages[id]?.let { id to it.lowercase() } }.toMap())
            // a text into the target language (translate, also with the item and its property in the path): the engine's answer
            segments.size >= 2 && segments[0] == "translation" && segments[1] == "translate" && request.method == "POST" -> {
                val asked = moshi.adapter(TranslateRequest::class.java).fromJson(request.body.readUtf8())!!
                json(TranslationResponse::class.java, TranslationResponse(TranslationEngine.translate(asked.text, asked.targetLanguage,
                    asked.textType), segments.getOrNull(3)))
            }
            path == "/users" && request.method == "GET" -> users(url)
            path == "/terms/suitable" -> json(TermsResponse::class.java, terms)
            // users answer the terms only for themselves
            segments.size == 4 && segments[0] == "users" && segments[2] == "terms" && request.method == "PUT" -> {
                if (segments[1] != userId) return MockResponse().setResponseCode(403)
                user(userId) { it.copy(termsAcceptance = if (segments[3] == "accept") "ACCEPTED" else "DECLINED") }
                MockResponse().setResponseCode(200)
            }
            // a new password needs the current one; it ends a temporary password
            path == "/users/me/password" && request.method == "PUT" -> {
                val change = moshi.adapter(ChangePasswordRequest::class.java).fromJson(request.body.readUtf8())!!
                val account = accounts.values.first { it.contact.id == userId }
                if (change.oldPassword != account.password) return MockResponse().setResponseCode(400)
                account.password = change.newPassword
                user(userId) { it.copy(temporaryPassword = false) }
                MockResponse().setResponseCode(200)
            }
            // the links with the user's favourites marked; a link marked or unmarked (targetId) for the user
            path == "/launchpad/links" -> json(Types.newParameterizedType(List::class.java, LaunchpadCategoriesResponse::class.java),
                launchpad.map { category -> category.copy(links = category.links?.let { links -> links.copy(content = links.content.map {
                    it.copy(favorite = it.linkId in launchpadFavorites[userId].orEmpty()) }.toMutableList()) }) })
            path == "/launchpad/categories/links/favorite" && request.method in setOf("PUT", "DELETE") -> {
                val id = url.queryParameter("targetId") ?: return MockResponse().setResponseCode(400)
                launchpadFavorites.getOrPut(userId) { mutableSetOf() }.apply { if (request.method == "PUT") add(id) else remove(id) }
                MockResponse().setResponseCode(200)
            }
            path == "/languages" -> json(Types.newParameterizedType(List::class.java, LanguagesResponse::class.java),
                activeLanguages.map { LanguagesResponse(it, active = true, defaultLanguage = it == activeLanguages.first()) })
            // users set only their own language
            segments.size == 3 && segments[0] == "users" && segments[2] == "language" && request.method == "PUT" -> {
                if (segments[1] != userId) return MockResponse().setResponseCode(403)
                val language = moshi.adapter(UserLanguageRequest::class.java).fromJson(request.body.readUtf8())!!.language
                user(userId) { it.copy(language = language) }
                MockResponse().setResponseCode(200)
            }
            // users change only their own profile fields (CoyoApiInterface.updateUserByPut: the field in the path, its value in
            // the body), answered with the user as changed
            segments.size == 3 && segments[0] == "users" && request.method == "PUT" -> {
                if (segments[1] != userId) return MockResponse().setResponseCode(403)
                val fields = moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java)).fromJson(request.body.readUtf8())!!
                json(ContactResponse::class.java, user(userId) { it.copy(properties = it.properties.orEmpty() + fields) })
            }
            segments.size == 2 && segments[0] == "users" -> accounts.values.find { it.contact.id == segments[1] }
                ?.let { json(ContactResponse::class.java, it.contact) } ?: MockResponse().setResponseCode(404)
            segments.size == 3 && segments[2] == "pushappinstallations" && segments[1] == userId -> {
                val device = moshi.adapter(RegisterDeviceRequest::class.java).fromJson(request.body.readUtf8())!!
                devices.getOrPut(userId) { mutableSetOf() } += device.token
                MockResponse().setResponseCode(201)
            }
            // a page followed or no longer followed (CoyoApiInterface.addSubscription, deleteSubscription)
            segments.size == 3 && segments[2] == "subscriptions" && segments[1] == userId && request.method == "POST" -> {
                val followed = moshi.adapter(Subscription::class.java).fromJson(request.body.readUtf8())!!
                subscriptions.getOrPut(userId) { mutableSetOf() } += followed.targetId
                targets[followed.targetId] = followed
                json(buildJsonObject { put("targetType", followed.targetType); put("senderId", followed.senderId)
                    put("targetId", followed.targetId); put("userId", userId); put("autoSubscribe", false) })
            }
            // the user's subscriptions among the targets asked for (CoyoApiInterface.getSubscriptions; lists send their ids comma-joined)
            segments.size == 3 && segments[2] == "subscriptions" && segments[1] == userId && request.method == "GET" ->
                json(Types.newParameterizedType(List::class.java, SubscriptionsResponse::class.java), url.queryParameterValues("targetIds")
                    .filterNotNull().flatMap { it.split(',') }.filter { it in subscriptions[userId].orEmpty() }.mapNotNull(targets::get)
                    .map { SubscriptionsResponse(it.targetType, it.senderId, it.targetId, userId, autoSubscribe = false) })
            segments.size == 3 && segments[2] == "subscriptions" && segments[1] == userId && request.method == "DELETE" ->
                MockResponse().setResponseCode(if (subscriptions[userId]?.remove(url.queryParameter("targetId")) == true) 200 else 404)
            // the senders the user follows (CoyoApiInterface.getSubscriptionsSenders): "type=page" the pages followed, "type=workspace" the communities joined
            segments.size == 4 && segments[2] == "subscriptions" && segments[3] == "senders" && segments[1] == userId -> {
                val followed = if ("type=workspace" in url.queryParameter("filters").orEmpty())
                    communities.filter { it.membershipStatus == MembershipStatus.APPROVED }.map { Triple(it.id, it.displayName, "workspace") }
                    else pages.filter { it.id in subscriptions[userId].orEmpty() }.map { Triple(it.id, it.displayName, "page") }
                json(SubscriptionsSendersResponse::class.java, SubscriptionsSendersResponse(pageOf(followed.map { (id, name, type) ->
                    SenderItemResponse(id, id, 0, 0, name, name?.take(2), "", true, ImageUrls(null, null), type, false) }, url), FavoriteData()))
            }
            segments.size == 5 && segments[2] == "message-channels" && segments[4] == "read" -> {
                val room = rooms[segments[3]]?.takeIf { segments[1] == userId && userId in it.members }
                    ?: return MockResponse().setResponseCode(404)
                room.unread[userId] = 0
                MockResponse().setResponseCode(200)
            }
            // users delete only their own messages (CoyoApiInterface.deleteChatMessage): the message stays, marked deleted, without its text
            segments.size == 4 && segments[0] == "users" && segments[2] == "messages" && request.method == "DELETE" -> {
                val room = rooms.values.find { room -> userId in room.members && room.messages.any { it.id == segments[3] } }
                    ?: return MockResponse().setResponseCode(404)
                val index = room.messages.indexOfFirst { it.id == segments[3] }
                if (segments[1] != userId || room.messages[index].contactResponse?.id != userId) return MockResponse().setResponseCode(403)
                room.messages[index] = room.messages[index].copy(messageData = MessageResponse.MessageData(null, deleted = true),
                    _updatedId = updates.incrementAndGet())
                room.updatedId = room.messages[index].updatedId
                MockResponse().setResponseCode(200)
            }
            segments[0] == "message-channels" -> channels(request, url, segments, userId, me)
            segments[0] == "timeline-items" -> timeline(request, url, segments, userId)
            // the user's read confirmations of the stories asked for (story reference -> confirmed), and the user's confirmation of one
            path == "/stories-content-creation/read-confirmation" && request.method == "GET" -> json(Types.newParameterizedType(Map::class.java,
                String::class.java, Boolean::class.javaObjectType), url.queryParameterValues("storyIds").filterNotNull().flatMap { it.split(',') }
                    .filter { story -> posts.values.any { it.remoteReference == story } }.associateWith { userId in readConfirmations[it].orEmpty() })
            path == "/stories-content-creation/read-confirmation" && request.method == "POST" -> {
                val story = url.queryParameter("storyId")?.takeIf { story -> posts.values.any { it.remoteReference == story } }
                    ?: return MockResponse().setResponseCode(404)
                readConfirmations.getOrPut(story) { mutableSetOf() } += userId
                json(buildJsonObject { put("storyId", story); put("userId", userId) })
            }
            path == "/bookmarks" && request.method == "POST" -> bookmark(request, userId)
            // the user removes one of their saved items (CoyoApiInterface.unsubscribeBookMark)
            segments.size == 2 && segments[0] == "bookmarks" && request.method == "DELETE" ->
                MockResponse().setResponseCode(if (bookmarks.removeIf { it.id == segments[1] && it.userId == userId }) 200 else 404)
            path == "/bookmarks" -> page(SavedBookmarksContentResponse::class.java,
                bookmarks.filter { it.userId == userId }.sortedByDescending { it.created }, url)
            path == "/api/reports" && request.method == "POST" -> MockResponse().setResponseCode(201).also { reports += request.body.readUtf8() }
            segments[0] == "comments" -> comments(request, url, segments, userId)
            // a blog app's articles, newest first, and one article (CoyoApiInterface.getArticles, getArticleDetails)
            segments.size in 6..7 && segments[0] == "senders" && segments[2] == "apps" && segments[4] == "blog" && segments[5] == "articles" -> {
                val held = articles.filter { it.senderId == segments[1] && it.appId == segments[3] }.map { counted(it, userId) }
                if (segments.size == 7) json(BlogItemDetailResponse::class.java, held.find { it.id == segments[6] })
                else page(BlogItemResponse::class.java, held.sortedByDescending { it.publishDate }.map(::listed), url)
            }
            // the dashboard's latest articles (CoyoApiInterface.getLatestBlogArticles): published ones of the apps asked for (any,
            // without), of senders the user follows when onlySubscribed, newest first
            path == "/widgets/blog/latest" && request.method == "POST" -> {
                val asked = moshi.adapter(LatestBlogArticleListRequest::class.java).fromJson(request.body.readUtf8())!!
                json(Types.newParameterizedType(List::class.java, LatestBlogArticleResponse::class.java), articles.filter {
                    it.isPublished == true && (asked.appIds.isEmpty() || it.appId in asked.appIds) &&
                        (asked.onlySubscribed != true || it.senderId in subscriptions[userId].orEmpty()) }
                    .sortedByDescending { it.publishDate }.take(asked.count).map(::teaser))
            }
            // a poll widget's votes (CoyoApiInterface.getPollWidgetSelectedAnswers, getPollWidgetVotes, updatePollWidgetSelectedAnswers,
            // deletePollWidgetSelectedAnswers): the user's own answers, each option's count, a vote given and one taken back
            segments.size in 4..5 && segments[0] == "widgets" && segments[1] == "poll" -> {
                val votes = pollWidgetVotes.getOrPut(segments[2]) { LinkedHashMap() }
                when {
                    segments[3] == "votes" -> json(Types.newParameterizedType(List::class.java, PollVotesCountResponse::class.java),
                        votes.values.groupingBy { it.second }.eachCount().map { (option, count) -> PollVotesCountResponse(count, option) })
                    segments.size == 5 && request.method == "DELETE" -> MockResponse()
                        .setResponseCode(if (votes[segments[4]]?.first == userId && votes.remove(segments[4]) != null) 200 else 404)
                    request.method == "POST" -> {
                        // a frozen poll takes no votes
                        if (widgetLayouts.values.flatMap { (it.jsonObject["widgets"] as? JsonObject)?.values.orEmpty().flatMap { slot -> slot as JsonArray } }
                            .any { it.jsonObject["id"]?.jsonPrimitive?.contentOrNull == segments[2] &&
                                it.jsonObject["settings"]?.jsonObject?.get("_frozen")?.jsonPrimitive?.contentOrNull == "true" })
                            return MockResponse().setResponseCode(400)
                        val option = moshi.adapter(PollVotesSelectedAnswerRequest::class.java).fromJson(request.body.readUtf8())!!.optionId
                        val id = UUID.randomUUID().toString()
                        votes[id] = userId to option
                        json(PollVotesSelectedAnswersResponse::class.java, PollVotesSelectedAnswersResponse(id, option))
                    }
                    else -> json(Types.newParameterizedType(List::class.java, PollVotesSelectedAnswersResponse::class.java),
                        votes.filterValues { it.first == userId }.map { (id, vote) -> PollVotesSelectedAnswersResponse(id, vote.second) })
                }
            }
            // a downloads widget's files (CoyoApiInterface.getDownloadFiles): those its settings name (_files) that the tenant holds
            segments.size == 4 && segments[0] == "widgets" && segments[1] == "download" && segments[3] == "files" ->
                json(buildJsonObject { put("accessibleFiles", JsonArray((widgetSettings(segments[2])?.get("_files") as? JsonArray).orEmpty()
                    .mapNotNull { files["${it.jsonObject["senderId"]?.jsonPrimitive?.content}/${it.jsonObject["id"]?.jsonPrimitive?.content}"] })) })
            // a latest-files widget's files (CoyoApiInterface.getLatestFiles): the app's sender's files, last modified first, `count` of them
            path == "/widgets/latest-files" -> apps.find { it.id == url.queryParameter("appId") }?.let { app -> json(buildJsonObject {
                put("app", Json.parseToJsonElement(moshi.adapter(AppResponse::class.java).toJson(app)))
                put("documents", JsonArray(files.filterKeys { it.startsWith("${app.senderId}/") }.values.filter { it.jsonObject["folder"]
                    ?.jsonPrimitive?.contentOrNull != "true" }.sortedByDescending { it.jsonObject["modified"]?.jsonPrimitive?.contentOrNull?.toLongOrNull() }
                    .take(url.queryParameter("count")?.toInt() ?: 5))) }) } ?: MockResponse().setResponseCode(404)
            // a recommended-articles widget's articles (CoyoApiInterface.getRecommendedBlogArticles): the published ones, newest first
            path == "/suggestions/blog-articles" -> json(RecommendedBlogArticleContentResponse::class.java, RecommendedBlogArticleContentResponse(
                pageOf(articles.filter { it.isPublished == true }.sortedByDescending { it.publishDate }.map(::teaser), url).content))
            // one published article, as a dashboard's article widget shows it (CoyoApiInterface.getBlogArticleForWidget)
            segments.size == 4 && segments[0] == "widgets" && segments[1] == "blogarticle" && segments[2] == "article" ->
                articles.find { it.id == segments[3] && it.isPublished == true }?.let { json(LatestBlogArticleResponse::class.java, teaser(it)) }
                    ?: MockResponse().setResponseCode(404)
            // one wiki article, and a wiki app's latest ones, as a dashboard's widgets show them (CoyoApiInterface.getWikiArticleForWidget,
            // getLatestWikiArticles: last modified first, `count` of them)
            segments.size == 4 && segments[0] == "widgets" && segments[1] == "wikiarticle" && segments[2] == "article" ->
                wikiArticles.values.flatten().find { it.jsonObject["id"]?.jsonPrimitive?.content == segments[3] }
                    ?.let { json(WikiArticleWidgetDataResponse::class.java, wikiTeaser(it)) } ?: MockResponse().setResponseCode(404)
            path == "/widgets/wiki/latest" -> json(Types.newParameterizedType(List::class.java, WikiArticleWidgetDataResponse::class.java),
                wikiArticles.filterKeys { it.endsWith("/${url.queryParameter("appId")}") }.values.flatten().map(::wikiTeaser)
                    .sortedByDescending { it.modified ?: it.created }.take(url.queryParameter("count")?.toInt() ?: 5))
            // a plugin, which its widgets show (CoyoApiInterface.getPlugin), and a homepage's hero teasers (CoyoApiInterface.getHeroTeaser)
            segments.size == 2 && segments[0] == "plugins" -> plugins[segments[1]]?.let { json(it) } ?: MockResponse().setResponseCode(404)
            segments.size == 3 && segments[0] == "coyo-hero-teaser-service" && segments[1] == "teaser" ->
                heroTeasers[segments[2]]?.let { json(buildJsonObject { put("topic", it) }) } ?: MockResponse().setResponseCode(404)
            // the pinned stories (CoyoApiInterface.getFeaturedPosts), the dashboard's news section
            path == "/stories-content-creation/stories/views/pinned" ->
                json(Types.newParameterizedType(List::class.java, FeaturedPostResponse::class.java), pinnedStories)
            // the dashboard's trending articles (CoyoApiInterface.getTrendingArticles): those published in the last `days`, most
            // liked and commented first
            path == "/articles/trending/blog-articles" -> {
                val from = System.currentTimeMillis() - (url.queryParameter("days")?.toLong() ?: 30) * 86_400_000
                json(Types.newParameterizedType(List::class.java, TrendingArticleResponse::class.java), articles
                    .filter { it.isPublished == true && (it.publishDate ?: 0) >= from }.map { counted(it, userId) }
                    .sortedWith(compareByDescending<BlogItemDetailResponse> { (it.likeCountResponse?.count ?: 0) + it.commentCount }
                        .thenByDescending { it.publishDate }).take(url.queryParameter("count")?.toInt() ?: 20).map { article -> with(article) {
                        TrendingArticleResponse(target(article, "app"), target(article), commentCount, id, likeCountResponse?.count,
                            publishDate, null, senderOf(senderId)?.second, SenderTarget(senderOf(senderId)?.first,
                            SenderTargetParams(senderId)), null, teaserText, title) } })
            }
            // an article's podcast in one of its podcast languages (PodcastAudioLauncher: the player's request), as
            // [podcast] reads it out
            segments.size == 5 && segments[0] == "articles" && segments[1] == "audio" && segments[2] == "blog-articles" ->
                articles.find { article -> article.id == segments[3] && article.podcastLanguages.orEmpty().any {
                    it.language.equals(segments[4], true) } }?.let { MockResponse().setHeader("Content-Type", "audio/wav")
                    .setBody(podcast(it)) } ?: MockResponse().setResponseCode(404)
            // the user's news feed (getNewsFeed): every blog's articles, newest first
            path == "/blog/newsfeed" -> page(BlogItemResponse::class.java,
                articles.sortedByDescending { it.publishDate }.map { listed(counted(it, userId)) }, url)
            segments[0] == "like-targets" -> likes(request, url, segments, userId)
            segments[0] == "reaction-targets" -> reactions(request, url, segments, userId)
            segments[0] == "notifications" -> notifications(request, url, segments, userId)
            segments[0] == "events" -> events(request, url, segments, userId)
            segments[0] == "hris" -> hr.answer(segments.drop(1).joinToString("/"), userId)
                ?.let { MockResponse().setHeader("Content-Type", "application/json").setBody(moshi.adapter(it.javaClass).toJson(it)) }
                ?: MockResponse().setResponseCode(404)
            url.encodedPath in downloads -> MockResponse().setBody(Buffer().write(downloads.getValue(url.encodedPath)))
            path == "/mobile/settings" -> json(buildJsonArray { dashboardOrder.forEach { (name, shown) ->
                addJsonObject { put("id", name); put("name", name); put("active", shown) } } })
            segments[0] == "global-search" -> search(url, segments, userId)
            path == "/search/grouped" -> groupedSearch(url, userId)
            path == "/search/" -> typeSearch(url, userId)
            // the share screen's recipients (CoyoApiInterface.fetchSharingRecipients): the users whose name holds the term
            path == "/senders/search/sharing-recipients" -> page(SenderItemResponse::class.java, accounts.values.mapNotNull { sender(it.contact.id) }
                .filter { url.queryParameter("term").orEmpty().lowercase() in it.displayName.orEmpty().lowercase() }, url)
            segments.size == 3 && segments[0] == "shares" && segments[2] == "bulk" && request.method == "POST" -> {
                val share = moshi.adapter(ShareItemRequest::class.java).fromJson(request.body.readUtf8())!!
                // a user shares only as themselves
                if (share.authorId != userId) return MockResponse().setResponseCode(403)
                shares.getOrPut(segments[1]) { mutableListOf() } += share
                sharings += Sharing(UUID.randomUUID().toString(), share, System.currentTimeMillis(), share.recipientIds.toMutableSet())
                MockResponse().setResponseCode(201)
            }
            // a recipient has read a share (CoyoApiInterface: /web/shares/{id}/read)
            segments.size == 3 && segments[0] == "shares" && segments[2] == "read" && request.method == "POST" ->
                sharings.find { it.id == segments[1] && userId in it.request.recipientIds }?.let { it.unread -= userId; MockResponse() }
                    ?: MockResponse().setResponseCode(404)
            segments.size == 3 && segments[0] == "analytics" && segments[1] == "consumptions" && request.method == "POST" -> {
                // sent with the JSON web token /authorization/token gave this user
                if (sessions[request.getHeader("x-coyo-token")] != userId) return MockResponse().setResponseCode(401)
                val sent = moshi.adapter<List<AnalyticsSendRequest>>(Types.newParameterizedType(List::class.java,
                    AnalyticsSendRequest::class.java)).fromJson(request.body.readUtf8())!!
                consumptions.getOrPut(segments[2]) { mutableListOf() } += sent.map { it.payload.entityId }
                MockResponse().setResponseCode(200)
            }
            segments.size == 4 && segments[0] == "senders" && segments[2] == "images" && request.method == "POST" -> {
                // users change only their own images; the upload is one "file" form part
                if (segments[1] != userId) return MockResponse().setResponseCode(403)
                val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
                    ?: return MockResponse().setResponseCode(400)
                val file = MultipartReader(request.body, boundary).use { reader -> generateSequence { reader.nextPart() }
                    .firstOrNull { "name=\"file\"" in it.headers["Content-Disposition"].orEmpty() }?.body?.readByteArray() }
                    ?: return MockResponse().setResponseCode(400)
                val url = "/web/images/${UUID.randomUUID()}".also { images["$userId/${segments[3]}"] = it; downloads[it] = file }
                val (avatar, cover) = url.takeIf { segments[3] == "avatar" } to url.takeIf { segments[3] == "cover" }
                user(userId) { it.copy(imageUrls = ContactResponse.ImageUrls(avatar ?: it.imageUrls?.avatar, cover ?: it.imageUrls?.cover)) }
                json(AvatarCoverUploadResponse::class.java, AvatarCoverUploadResponse(avatar, cover))
            }
            // a file for a message (MediaFileFactory.uploadFile): one "file" form part, answered with its temporary id and type;
            // its bytes are kept for the message that sends it
            path == "/uploads/temp" && request.method == "POST" -> {
                val boundary = request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
                    ?: return MockResponse().setResponseCode(400)
                val file = MultipartReader(request.body, boundary).use { reader -> generateSequence { reader.nextPart() }
                    .firstOrNull { "name=\"file\"" in it.headers["Content-Disposition"].orEmpty() }
                    ?.let { it.headers["Content-Type"].orEmpty() to it.body.readByteArray() } }
                    ?: return MockResponse().setResponseCode(400)
                val uid = UUID.randomUUID().toString().also { uploads[it] = file.second }
                json(UploadResponse::class.java, UploadResponse(uid, uid, file.first))
            }
            // a folder's files (CoyoApiInterface.getFiles): the sender's files whose parent is the folder asked for
            segments.size == 3 && segments[0] == "senders" && segments[2] == "files" -> pageOf(files.filterKeys { it.startsWith("${segments[1]}/") }
                .values.filter { it.jsonObject["parent"]?.jsonObject?.get("id")?.jsonPrimitive?.content == url.queryParameter("parentId") }, url)
                .let { json(buildJsonObject { put("last", it.last); put("content", JsonArray(it.content)) }) }
            segments.size == 4 && segments[0] == "senders" && segments[2] == "files" ->
                files["${segments[1]}/${segments[3]}"]?.let { json(it) } ?: MockResponse().setResponseCode(404)
            // the authors of a sender's files asked for (CoyoApiInterface.getAuthors): file id -> the user its JSON names as author
            segments.size == 5 && segments[0] == "senders" && segments[2] == "file" && segments[3] == "authors" ->
                json(Types.newParameterizedType(Map::class.java, String::class.java, ContactResponse::class.java),
                    url.queryParameterValues("ids").filterNotNull().flatMap { it.split(',') }.mapNotNull { id ->
                        files["${segments[1]}/$id"]?.jsonObject?.get("author")?.jsonObject?.get("id")?.jsonPrimitive?.content
                            ?.let { author -> accounts.values.find { it.contact.id == author } }?.let { id to it.contact } }.toMap())
            // a wiki app's articles under a parent, none: the top ones (CoyoApiInterface.getWikiArticlesPaging); each with its sub-articles' count
            segments.size == 8 && segments[2] == "apps" && segments[4] == "wiki" && segments[7] == "v2" ->
                wikiArticles["${segments[1]}/${segments[3]}"].orEmpty().let { held -> pageOf(held.filter { it.jsonObject["parentId"]
                    ?.jsonPrimitive?.contentOrNull == url.queryParameter("parentId") }.map { counted(it, held, userId) }, url) }
                    .let { json(buildJsonObject { put("last", it.last); put("content", JsonArray(it.content)) }) }
            // one wiki article, with its sub-articles' count (CoyoApiInterface.getWikiArticleDetails)
            segments.size == 7 && segments[0] == "senders" && segments[2] == "apps" && segments[4] == "wiki" && segments[5] == "articles" ->
                wikiArticles["${segments[1]}/${segments[3]}"].orEmpty().let { held -> held.find { it.jsonObject["id"]
                    ?.jsonPrimitive?.content == segments[6] }?.let { json(counted(it, held, userId)) } } ?: MockResponse().setResponseCode(404)
            // a sender's apps (CoyoApiInterface.getApps)
            segments.size == 3 && segments[0] == "senders" && segments[2] == "apps" ->
                json(Types.newParameterizedType(List::class.java, AppResponse::class.java), apps.filter { it.senderId == segments[1] })
            // a sender's app (CoyoApiInterface.getApp)
            segments.size == 4 && segments[0] == "senders" && segments[2] == "apps" -> apps.find { it.senderId == segments[1] &&
                it.id == segments[3] }?.let { json(AppResponse::class.java, it) } ?: MockResponse().setResponseCode(404)
            // the user joins a community (CoyoApiInterface.joinCommunity): a public one or one they are invited to at once,
            // a protected one on request, a private one only when invited
            segments.size == 4 && segments[0] == "workspaces" && segments[3] == "join" && request.method == "PUT" -> {
                val index = communities.indexOfFirst { it.id == segments[1] }.takeIf { it >= 0 } ?: return MockResponse().setResponseCode(404)
                val community = communities[index]
                val member = community.membershipStatus == MembershipStatus.APPROVED || community.membershipStatus == MembershipStatus.ADMIN
                val status = when {
                    member -> community.membershipStatus
                    community.public || community.membershipStatus == MembershipStatus.INVITED -> MembershipStatus.APPROVED
                    community.visibility == "PRIVATE" -> return MockResponse().setResponseCode(403)
                    else -> MembershipStatus.REQUESTED
                }
                communities[index] = community.copy(membershipStatus = status,
                    memberCount = community.memberCount + if (!member && status == MembershipStatus.APPROVED) 1 else 0)
                json(CommunityMembershipResponse::class.java, CommunityMembershipResponse(status))
            }
            // the user leaves a community (CoyoApiInterface.leaveCommunity): no longer a member of it
            segments.size == 4 && segments[0] == "workspaces" && segments[3] == "leave" && request.method == "PUT" ->
                communities.indexOfFirst { it.id == segments[1] }.takeIf { it >= 0 }?.let { communities[it] =
                    communities[it].copy(membershipStatus = MembershipStatus.NONE); MockResponse() } ?: MockResponse().setResponseCode(404)
            // a community's details (CoyoApiInterface.getCommunity), by id or slug
            segments.size == 2 && segments[0] == "workspaces" -> communities.find { segments[1] == it.id || segments[1] == it.slug }
                ?.let { json(CommunityItemResponse::class.java, it) } ?: MockResponse().setResponseCode(404)
            segments.size == 2 && segments[1] == "all" && segments[0] in categories ->
                json(Types.newParameterizedType(List::class.java, SearchFilterResponse::class.java), categories[segments[0]])
            path == "/landing-pages" -> json(Types.newParameterizedType(List::class.java, LandingPage::class.java),
                landingPages.filter { url.queryParameter("clientType") in it.clientTypes.orEmpty() })
            // communities by id (CoyoApiInterface.getCommunitiesByIds), in the order asked
            path == "/workspaces" && request.method == "GET" && url.queryParameter("workspaceIds") != null -> json(Types.newParameterizedType(List::class.java,
                CommunityItemResponse::class.java), url.queryParameterValues("workspaceIds").filterNotNull().flatMap { it.split(',') }.mapNotNull { id -> communities.find { it.id == id } })
            // the communities list (CoyoApiInterface.getCommunities): a tab's filters may ask for one membership status; the search (getCommunityFeed) a term in the name
            path == "/workspaces" && request.method == "GET" -> page(CommunityItemResponse::class.java, communities.filter {
                "membershipStatus=${it.membershipStatus}" in url.queryParameter("filters").orEmpty() ||
                    "membershipStatus=" !in url.queryParameter("filters").orEmpty() }
                    .filter { url.queryParameter("term")?.let { term -> it.displayName.contains(term, true) } ?: true }, url)
            // pages by id (CoyoApiInterface.getPagesByIds), in the order asked
            path == "/pages" && request.method == "GET" && url.queryParameter("pageIds") != null -> json(Types.newParameterizedType(List::class.java,
                PageItemResponse::class.java), url.queryParameterValues("pageIds").filterNotNull().flatMap { it.split(',') }.mapNotNull { id -> pages.find { it.id == id } })
            // the pages list (CoyoApiInterface.getPageFeed): "status=SUBSCRIBED" asks for the pages the user follows; the search a term
            // in the searchFields (name and description), and its "categories=ID" filters the pages in any of those categories
            path == "/pages" && request.method == "GET" -> page(PageItemResponse::class.java, pages.filter {
                "status=SUBSCRIBED" !in url.queryParameter("filters").orEmpty() || it.id in subscriptions[userId].orEmpty() }
                .filter { page -> url.queryParameter("filters").orEmpty().split('&').filter { it.startsWith("categories=") }
                    .map { it.removePrefix("categories=") }.let { ids -> ids.isEmpty() || page.categories.any { it.id in ids } } }
                // each with its followers: the users whose subscriptions hold it
                .map { page -> page.copy(userSubscriptionsCount = subscriptions.values.count { page.id in it }.toLong()) }
                .filter { url.queryParameter("term")?.let { term -> listOf(it.displayName, it.name, it.description)
                    .any { text -> text?.contains(term, true) == true } } ?: true }, url)
            // one page, by id or slug (CoyoApiInterface.getPage: a shared page's card, a page link), with its followers
            segments.size == 2 && segments[0] == "pages" && request.method == "GET" -> pages.find { segments[1] == it.id || segments[1] == it.slug }
                ?.let { page -> json(PageItemResponse::class.java, page.copy(userSubscriptionsCount = subscriptions.values.count { page.id in it }.toLong())) }
                ?: MockResponse().setResponseCode(404)
            segments.size == 2 && segments[0] == "widget-layouts" ->
                widgetLayouts[segments[1]]?.let { json(it) } ?: MockResponse().setResponseCode(404)
            else -> MockResponse().setResponseCode(404)
        }
    }

    /**
     * The web sign-in page that the app's sign-in WebView loads: a form; a good user and password start a
     * session (cookie) and the page tells the app through its JavaScript bridge; a wrong one is refused (401).
     */
    private fun login(request: RecordedRequest): MockResponse {
        val form = """<form method="post" action="/f/login"><input name="username"><input name="password" """ +
            """type="password"><button type="submit">Sign in</button></form>"""
        if (request.method != "POST") return html(200, form)
        val fields = formFields(request)
        val account = accounts[fields["username"]]?.takeIf { it.password == fields["password"] }
            ?: return html(401, bridge("authService:login:failed") + form)
        // signing in starts a new session: the one before it (and its CSRF token) ends
        sessionCookie(request)?.let { anonymous -= it; csrfTokens -= it }
        val session = UUID.randomUUID().toString()
        sessions[session] = account.contact.id
        return html(200, bridge("authService:login:success"))
            .addHeader("Set-Cookie", "$SESSION_COOKIE=$session; Path=/; HttpOnly")
    }

    /** The app's password sign-in (OnboardApiInterface.webLogin): the sign-in page's check, answered as WebLoginResponse. */
    private fun passwordLogin(request: RecordedRequest): MockResponse {
        val fields = formFields(request)
        val account = accounts[fields["username"]]?.takeIf { it.password == fields["password"] }
            ?: return MockResponse().setResponseCode(401)
        sessionCookie(request)?.let { anonymous -= it; csrfTokens -= it }
        val session = UUID.randomUUID().toString()
        sessions[session] = account.contact.id
        return json(WebLoginResponse::class.java, WebLoginResponse(account.contact.email, account.contact.slug))
            .addHeader("Set-Cookie", "$SESSION_COOKIE=$session; Path=/; HttpOnly")
    }

    private fun bridge(name: String) =
        """<script>AndroidJavascriptBridge.postMessage('{"name":"$name","data":{"sso":false,"global":false}}')</script>"""

    private fun formFields(request: RecordedRequest) = request.body.readUtf8().split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    private fun sessionCookie(request: RecordedRequest) = request.headers.values("Cookie").flatMap { it.split(';') }
        .map { it.trim() }.firstOrNull { it.startsWith("$SESSION_COOKIE=") }?.substringAfter('=')

    private fun session(request: RecordedRequest): String? {
        val bearer = request.getHeader("Authorization")?.removePrefix("Bearer ")
        return sessions[sessionCookie(request)] ?: sessions[bearer]
    }

    /** The CSRF token of the caller's web session; a caller without one gets a new (not signed-in) session. */
    private fun csrf(request: RecordedRequest): MockResponse {
        val known = sessionCookie(request)?.takeIf { it in sessions || it in anonymous }
        val session = known ?: UUID.randomUUID().toString().also { anonymous += it }
        val token = csrfTokens.getOrPut(session) { UUID.randomUUID().toString() }
        val response = json(CsrfResponse::class.java, CsrfResponse(token, "_csrf", "X-CSRF-TOKEN"))
        return if (known != null) response else response.addHeader("Set-Cookie", "$SESSION_COOKIE=$session; Path=/; HttpOnly")
    }

    /**
     * An identity provider's sign-in page: a good user and password send the app's callback a one-time
     * authorization code, an unknown user or a wrong password send it the error the app shows.
     */
    private fun sso(request: RecordedRequest, slug: String): MockResponse {
        providers[slug]?.takeIf { it.active } ?: return MockResponse().setResponseCode(404)
        val form = """<form method="post" action="/web/sso/$slug"><input name="username"><input name="password" """ +
            """type="password"><button type="submit">Sign in</button></form>"""
        if (request.method != "POST") return html(200, form)
        // a tenant whose SSO serves no app callback (its client types) signs the user in to its web app, whose page tells the app
        if ("ENGAGE" !in ssoClientTypes) return login(request)
        val fields = formFields(request)
        val account = accounts[fields["username"]]
        val answer = when {
            account == null -> "success=false&errorCode=SSO_USER_NOT_FOUND"
            account.password != fields["password"] -> "success=false&errorCode=SSO_LOGIN_DENIED"
            else -> "success=true&authorization_code=" + UUID.randomUUID().toString().also { codes[it] = account.contact.id }
        }
        return MockResponse().setResponseCode(302).setHeader("Location", "$ssoCallback?$answer")
    }

    /** OAuth token exchange: a one-time authorization code or a refresh token (used up) for new bearer tokens. */
    private fun token(fields: Map<String, String>): MockResponse {
        val userId = when (fields["grant_type"]) {
            "authorization_code" -> codes.remove(fields["code"])
            "refresh_token" -> refreshTokens.remove(fields["refresh_token"])
            else -> return oauthError("unsupported_grant_type")
        } ?: return oauthError("invalid_grant")
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        sessions[access] = userId
        refreshTokens[refresh] = userId
        return json(TokenResponse::class.java, TokenResponse(access, refresh, "bearer", 3600, "openid", domain))
    }

    private fun oauthError(error: String) = MockResponse().setResponseCode(400)
        .setHeader("Content-Type", "application/json").setBody("{\"error\":\"$error\"}")

    private fun users(url: HttpUrl): MockResponse {
        val contacts = accounts.values.map { it.contact }
        val ids = url.queryParameterValues("userIds").filterNotNull().flatMap { it.split(',') }
        if (ids.isNotEmpty()) {
            return json(Types.newParameterizedType(List::class.java, ContactResponse::class.java),
                contacts.filter { it.id in ids })
        }
        val term = url.queryParameter("term")?.lowercase()
        val found = contacts.filter { term == null || term in it.displayName.lowercase() }
            .filter { url.queryParameter("includeInactiveUsers") == "true" || it.active == true }
            .filter { inRange(it.updatedId, url) }
            .sortedBy { it.firstName?.lowercase() }
            .let { if (url.queryParameter("_orderBy")?.endsWith("DESC") == true) it.reversed() else it }
        return page(ContactResponse::class.java, found, url)
    }

    private fun channels(request: RecordedRequest, url: HttpUrl, segments: List<String>, userId: String,
                         me: ContactResponse): MockResponse {
        if (segments.size == 1 && request.method == "POST") {
            val create = moshi.adapter(CreateChannelRequest::class.java).fromJson(request.body.readUtf8())!!
            val members = (listOf(userId) + create.memberIds).distinct().toMutableList()
            val existing = rooms.values.find { create.type == ChannelType.SINGLE && it.type == ChannelType.SINGLE &&
                it.members.toSet() == members.toSet() }
            val room = existing ?: Room(UUID.randomUUID().toString(), create.type, create.name, members,
                updates.incrementAndGet(), System.currentTimeMillis()).also { rooms[it.id] = it }
            // a new channel reaches its members' lists as the channel-updated event
            if (existing == null) push(room.members, "/user/topic/messaging", mapOf("uid" to UUID.randomUUID().toString(),
                "route" to MessagingType.MESSAGING.key, "event" to SocketEvent.CHANNEL_UPDATE_MESSAGE.value,
                "content" to mapOf("messageChannel" to moshi.adapter(ChannelResponse::class.java).toJsonValue(response(room, userId)))))
            return json(ChannelResponse::class.java, response(room, userId))
        }
        if (segments.size == 1) {
            // with includeInactiveChannels, also the channels the user left (as an inactive member)
            val mine = rooms.values.filter { (userId in it.members || url.queryParameter("includeInactiveChannels") == "true" && userId in it.left)
                && inRange(it.updatedId, url) }
                .sortedByDescending { it.lastActivity }
                .let { if (url.queryParameter("_orderBy")?.endsWith("ASC") == true) it.reversed() else it }
            return page(ChannelResponse::class.java, mine.map { response(it, userId) }, url)
        }
        val room = rooms[segments[1]]?.takeIf { userId in it.members } ?: return MockResponse().setResponseCode(404)
        if (segments.size == 2 && request.method == "PUT") {
            val update = moshi.adapter(UpdateChannelRequest::class.java).fromJson(request.body.readUtf8())!!
            room.name = update.name
            room.members.retainAll(update.memberIds.toSet())
            room.members += update.memberIds.filter { it !in room.members }.distinct()
            room.updatedId = updates.incrementAndGet()
        }
        if (segments.size == 2) return json(ChannelResponse::class.java, response(room, userId))
        // a member leaves (ChatRepository.removeUserFromChannel: leaving a group, archiving a single channel), or an admin
        // removes another member (ChatRepository.removeMemberFromChannel)
        if (segments.size == 4 && segments[2] == "members" && request.method == "DELETE") {
            if (segments[3] != userId && response(room, userId)!!.members!!.none { it.contactResponse.id == userId && it.role == "ADMIN" }) return MockResponse().setResponseCode(403)
            if (room.members.remove(segments[3])) room.left += segments[3]
            room.updatedId = updates.incrementAndGet()
            return json(ChannelResponse::class.java, response(room, userId))
        }
        // an admin makes a member admin or takes it back (CoyoApiInterface.updateUserRole)
        if (segments.size == 4 && segments[2] == "members" && request.method == "PUT") {
            if (response(room, userId)!!.members!!.none { it.contactResponse.id == userId && it.role == "ADMIN" }) return MockResponse().setResponseCode(403)
            room.roles[segments[3]] = moshi.adapter(UpdateUserRoleRequest::class.java).fromJson(request.body.readUtf8())!!.role.name
            room.updatedId = updates.incrementAndGet()
            return json(ChannelResponse::class.java, response(room, userId))
        }
        // a member mutes or unmutes the channel for themselves (CoyoApiInterface.muteOrUnmuteChannel: the server toggles it)
        if (segments.size == 5 && segments[2] == "members" && segments[4] == "mute" && request.method == "PUT") {
            if (segments[3] != userId) return MockResponse().setResponseCode(403)
            if (!room.muted.remove(userId)) room.muted += userId
            room.updatedId = updates.incrementAndGet()
            return json(ChannelResponse::class.java, response(room, userId))
        }
        if (segments.size == 3 && segments[2] == "attachments") return page(AttachmentResponse::class.java,
            room.messages.flatMap { it.attachmentResponse.orEmpty() }.sortedByDescending { it.created }, url)
        // an attachment's file (CoyoApiInterface.getAttachmentData, its downloadUrl): the bytes uploaded for it
        if (segments.size == 4 && segments[2] == "attachments") return room.messages.flatMap { it.attachmentResponse.orEmpty() }
            .find { it.id == segments[3] }?.let { uploads[it.id] }?.let { MockResponse().setBody(Buffer().write(it)) } ?: MockResponse().setResponseCode(404)
        // an attachment's preview state (CoyoApiInterface.getAttachmentPreviewStatus): the stand-in makes no previews of the files it holds
        if (segments.size == 5 && segments[2] == "attachments" && segments[4] == "preview-status") return room.messages.flatMap { it.attachmentResponse.orEmpty() }
            .find { it.id == segments[3] }?.let { json(PreviewStatusResponse::class.java, PreviewStatusResponse(PreviewStatus.CANNOT_PROCESS)) }
            ?: MockResponse().setResponseCode(404)
        if (segments[2] != "messages") return MockResponse().setResponseCode(404)
        if (request.method == "POST") {
            val send = moshi.adapter(SendMessageRequest::class.java).fromJson(request.body.readUtf8())!!
            val now = System.currentTimeMillis()
            val message = MessageResponse(
                id = UUID.randomUUID().toString(), channelId = room.id, created = now, contactResponse = me,
                clientId = send.clientMessageId, messageData = MessageResponse.MessageData(send.data.message),
                // the uploaded file is kept in the server's own storage, downloaded at the channel's attachment path
                attachmentResponse = send.attachments?.map { AttachmentResponse(it.uid, it.name, it.contentType, uploads[it.uid]?.size?.toLong(), created = now,
                    downloadUrl = "/web/message-channels/${room.id}/attachments/${it.uid}", storage = AttachmentStorage.LOCAL_BLOB_STORAGE) },
                _updatedId = updates.incrementAndGet(),
            )
            room.messages += message
            room.lastActivity = now
            room.updatedId = message.updatedId
            room.members.filter { it != userId }.forEach { room.unread[it] = (room.unread[it] ?: 0) + 1 }
            push(room.members, "/user/topic/messaging", mapOf("uid" to UUID.randomUUID().toString(), "route" to MessagingType.MESSAGING.key,
                "event" to SocketEvent.MESSAGE_CREATED.value,
                "content" to moshi.adapter(MessageResponse::class.java).toJsonValue(message)))
            // each member's unread count of the channel now
            room.members.forEach { push(listOf(it), "/user/topic/messaging", mapOf("uid" to UUID.randomUUID().toString(),
                "route" to MessagingType.MESSAGING.key, "event" to SocketEvent.MESSAGE_STATUS.value,
                "content" to mapOf("channelId" to room.id, "unreadCount" to (room.unread[it] ?: 0)))) }
            return json(MessageResponse::class.java, message).setResponseCode(201)
        }
        val messages = room.messages.filter { inRange(it.updatedId, url) }
            .let { if (url.queryParameter("_orderBy")?.endsWith("DESC") == true) it.reversed() else it }
        return page(MessageResponse::class.java, messages, url)
    }

    private fun response(room: Room, userId: String) = ChannelResponse(
        id = room.id, updatedId = room.updatedId, name = room.name, type = room.type, updated = room.lastActivity,
        members = (room.members + listOf(userId).filter { it in room.left && it !in room.members }).map { id ->
            ChannelResponse.NestedUser(accounts.values.first { it.contact.id == id }.contact,
                role = room.roles[id] ?: if (id == room.members.firstOrNull()) "ADMIN" else "USER", active = id in room.members,
                unreadCount = room.unread[id] ?: 0, muted = id in room.muted)
        },
        lastMessage = room.messages.lastOrNull(),
    ).takeIf { userId in room.members || userId in room.left }

    /** One client's STOMP session: CONNECT is answered, SUBSCRIBE/UNSUBSCRIBE kept, DISCONNECT closes. */
    private fun stomp(userId: String) = object : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(this@CompanyServer) {
            for (frame in text.split('\u0000').map { it.trimStart('\n', '\r') }.filter { it.isNotEmpty() }) {
                val lines = frame.substringBefore("\n\n").lines()
                val headers = lines.drop(1).filter { ':' in it }.associate { it.substringBefore(':') to it.substringAfter(':') }
                val subscriptions = sockets.getOrPut(webSocket) { userId to mutableMapOf() }.second
                when (lines[0]) {
                    "CONNECT", "STOMP" -> webSocket.send("CONNECTED\nversion:1.1\nheart-beat:0,0\n\n\u0000")
                    "SUBSCRIBE" -> subscriptions[headers["id"].orEmpty()] = headers["destination"].orEmpty()
                    "UNSUBSCRIBE" -> subscriptions.remove(headers["id"])
                    "DISCONNECT" -> { sockets.remove(webSocket); webSocket.close(1000, null) }
                }
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = synchronized(this@CompanyServer) {
            sockets.remove(webSocket)
            Unit
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = synchronized(this@CompanyServer) {
            sockets.remove(webSocket)
            Unit
        }
    }

    /** Sends [event] as a MESSAGE frame to every socket of [userIds] subscribed to [destination]. */
    private fun push(userIds: List<String>, destination: String, event: Map<String, Any?>) {
        val body = moshi.adapter(Any::class.java).toJson(event)
        for ((socket, owner) in sockets) {
            if (owner.first !in userIds) continue
            owner.second.filterValues { it == destination }.keys.forEach { id ->
                socket.send("MESSAGE\ndestination:$destination\nsubscription:$id\nmessage-id:${UUID.randomUUID()}\n" +
                    "content-type:application/json\n\n$body\u0000")
            }
        }
    }

    private fun sender(id: String) = accounts.values.map { it.contact }.find { it.id == id }?.let {
        SenderItemResponse(it.id, it.id, 0, 0, it.displayName, it.displayNameInitials, it.color, true,
            ImageUrls(null, null), "user", false)
    } ?: events[id]?.event?.let { // an event, whose timeline takes posts
        SenderItemResponse(it.id, it.slug, 0, 0, it.displayName, it.displayNameInitials, it.color, it.isPublic, ImageUrls(null, null), "event", false)
    }

    private fun permissions(authorId: String?, userId: String) = PermissionsResponse(
        edit = authorId == userId, delete = authorId == userId, like = true, comment = true, share = true,
        report = authorId != userId)

    /** Posts on the timeline: public ones (no recipients) and those by or to the sender asked for. */
    private fun timeline(request: RecordedRequest, url: HttpUrl, segments: List<String>, userId: String): MockResponse {
        if (segments.size == 1 && request.method == "POST") {
            val body = request.body.readUtf8()
            val create = moshi.adapter(CreateTimelinePostRequest::class.java).fromJson(body)!!
            if (create.authorId != userId) return MockResponse().setResponseCode(403)
            // a poll's options and a kudos' praise, as the request's data holds them
            val sent = moshi.adapter(TimelineData::class.java).fromJson(Json.parseToJsonElement(body).jsonObject["data"].toString())!!
            val now = System.currentTimeMillis()
            val id = UUID.randomUUID().toString()
            val item = TimelineItemResponse(
                id = id, author = sender(userId)!!,
                recipients = create.recipientIds.mapNotNull { sender(it) }, typeName = "timeline-item",
                itemType = if (create.type == "praise") TimelineItemType.PRAISE else TimelineItemType.POST, created = now, modified = now,
                data = TimelineData(message = create.data.message, options = sent.options, praise = sent.praise), stickyExpiry = create.stickyExpiry,
                restricted = create.restricted, unread = false, parentPublic = create.recipientIds.isEmpty(),
                // an uploaded file is kept in the server's own storage, downloaded at the post's attachment path
                attachments = create.attachments.map { AttachmentResponse(it.uid, it.name, it.contentType, uploads[it.uid]?.size?.toLong(), created = now,
                    downloadUrl = "/web/timeline-items/$id/attachments/${it.uid}", storage = AttachmentStorage.LOCAL_BLOB_STORAGE) },
                praisedSenders = sent.praise?.senderIds?.mapNotNull { sender(it) },
            )
            posts[item.id] = item
            detect(item.id, userId)
            // the shared (Ktor) client posts here too and reads every key its models require: nulls written out
            return MockResponse().setResponseCode(201).setHeader("Content-Type", "application/json")
                .setBody(moshi.adapter(TimelineItemResponse::class.java).serializeNulls().toJson(counted(item, userId)))
        }
        val senderId = url.queryParameter("senderId") ?: userId
        val visible = posts.values.filter { item ->
            item.recipients.isNullOrEmpty() || item.author.id == senderId || item.recipients.any { it.id == senderId } ||
                sharings.any { it.request.itemId == item.id && senderId in it.request.recipientIds }
        }.sortedByDescending { it.created }
        if (segments.size == 1) return page(TimelineItemResponse::class.java, visible.map { counted(it, userId) }, url)
        // the items created since a time (getNewTimelineItems, the timeline's pull-to-refresh): one page of them, newest first
        if (segments.size == 2 && segments[1] == "new") {
            val since = Instant.parse(url.queryParameter("since") ?: return MockResponse().setResponseCode(400)).toEpochMilli()
            return json(Types.newParameterizedType(NewTimelineItemsResponse::class.java, Types.newParameterizedType(
                ContentResponse::class.java, TimelineItemResponse::class.java)),
                NewTimelineItemsResponse(pageOf(visible.filter { it.created >= since }.map { counted(it, userId) }, url)))
        }
        // the timeline item of a story by its reference (CoyoApiInterface.resolveTimelineItemId): its id, as a JSON string
        if (segments.size == 4 && segments[1] == "remote" && segments[3] == "resolve") return json(String::class.java,
            visible.find { it.remoteReference == segments[2] }?.id)
        // the user has read the item (CoyoApiInterface.readTimelineItem)
        if (segments.size == 3 && segments[2] == "read" && request.method == "POST") return posts[segments[1]]
            ?.let { itemsRead += userId to it.id; MockResponse() } ?: MockResponse().setResponseCode(404)
        // a post's attachment's file (its downloadUrl): the bytes uploaded for it
        if (segments.size == 4 && segments[2] == "attachments") return posts[segments[1]]?.attachments?.find { it.id == segments[3] }
            ?.let { uploads[it.id] }?.let { MockResponse().setBody(Buffer().write(it)) } ?: MockResponse().setResponseCode(404)
        if (segments.size >= 3 && segments[2] == "poll") {
            if (posts[segments[1]] == null) return MockResponse().setResponseCode(404)
            val votes = pollVotes.getOrPut(segments[1]) { HashMap() }
            if (request.method == "POST") return MockResponse().setResponseCode(200).also { votes[userId] = segments[3].toInt() }
            return json(PollDataResponse::class.java, PollDataResponse(votes[userId], votes.values.groupingBy { "$it" }.eachCount()))
        }
        // authors delete only their own posts
        if (segments.size == 2 && request.method == "DELETE") {
            val post = posts[segments[1]] ?: return MockResponse().setResponseCode(404)
            if (post.author.id != userId) return MockResponse().setResponseCode(403)
            return MockResponse().setResponseCode(200).also { posts.remove(post.id) }
        }
        return json(TimelineItemResponse::class.java, posts[segments[1]]?.let { counted(it, userId) })
    }

    /**
     * A story an editor published through the stories service: a public story post on the timeline with its title, HTML
     * content and whether readers must confirm reading it; its story reference.
     */
    fun addStory(authorId: String, title: String, content: String, readConfirmation: Boolean): String {
        val now = System.currentTimeMillis()
        val item = TimelineItemResponse(id = UUID.randomUUID().toString(), author = sender(authorId)!!, recipients = emptyList(),
            typeName = "timeline-item", itemType = TimelineItemType.STORY_POST, created = now, modified = now,
            data = TimelineData(title = title, content = content, readConfirmation = readConfirmation), stickyExpiry = null,
            restricted = false, unread = false, parentPublic = true, remoteReference = UUID.randomUUID().toString())
        synchronized(this) { posts[item.id] = item; detect(item.remoteReference!!, authorId) }
        return item.remoteReference!!
    }

    /** Saves a post for the user; the saved list shows the post as the bookmark's target. */
    private fun bookmark(request: RecordedRequest, userId: String): MockResponse {
        val header = moshi.adapter(BookmarkHeader::class.java).fromJson(request.body.readUtf8())!!
        val post = posts[header.targetId] ?: return MockResponse().setResponseCode(404)
        val now = System.currentTimeMillis()
        val saved = SavedBookmarksContentResponse(UUID.randomUUID().toString(), now, now, userId, post.id, header.targetType,
            header.note, TargetContainerResponse(TargetContainerItemResponse("ACTIVE", TargetDataResponse(post.id, post.created,
                post.author, post.data!!, post.recipients, post.itemType, null, null, null, post.id))))
        bookmarks += saved
        return json(BookmarkResponse::class.java, BookmarkResponse(saved.id, post.id, header.targetType, userId))
    }

    /**
     * A wiki article as the server sends it, with the count of its sub-articles among those [held] with it, its likes and
     * comments as the user sees them (and what the user may do, where the article does not say).
     */
    private fun counted(article: JsonElement, held: List<JsonElement>, userId: String): JsonObject {
        val id = article.jsonObject["id"]?.jsonPrimitive?.content
        fun tree(value: Any) = Json.parseToJsonElement(moshi.adapter(value.javaClass).toJson(value))
        return JsonObject(mapOf("_permissions" to tree(permissions(null, userId))) + article.jsonObject + mapOf(
            "wikiArticles" to JsonPrimitive(held.count { it.jsonObject["parentId"]?.jsonPrimitive?.contentOrNull == id }),
            "likeCountResponse" to tree(likeCount("wiki-article/$id", userId)),
            "commentCount" to JsonPrimitive(comments.values.count { it.target.id == id })))
    }

    private fun counted(item: TimelineItemResponse, userId: String): TimelineItemResponse {
        // the latest share of it to the user: the sharer's message, unread until the user reads it, standing out (sticky) for a
        // week after it was made
        val share = sharings.lastOrNull { it.request.itemId == item.id && userId in it.request.recipientIds }?.let {
            RelevantShareResponse(it.id, sender(it.request.authorId)!!, sender(userId), TimelineData(message = it.request.data.message),
                userId in it.unread, it.created, it.created + 7 * 24 * 60 * 60 * 1000L) }
        return item.copy(
            likeCountResponse = likeCount("timeline-item/${item.id}", userId), permissions = permissions(item.author.id, userId),
            relevantShare = share,
            // an item shared with the user stands out for them as its share does: unread until they read the item, sticky while
            // the share is
            unread = item.unread == true || share?.unread == true && (userId to item.id) !in itemsRead,
            stickyExpiry = item.stickyExpiry ?: share?.stickyExpiry,
            // its comments, as the item's count reads them
            commentsResponse = comments.values.filter { it.target.id == item.id }.map { counted(it, userId) }
                .let { ContentResponse(first = true, last = true, totalPages = 1, totalElements = it.size, numberOfElements = it.size, content = it) })
    }

    /** Comments on timeline items (or other targets) and sub-comments (target type "comment"). */
    private fun comments(request: RecordedRequest, url: HttpUrl, segments: List<String>, userId: String): MockResponse {
        if (segments.size == 1 && request.method == "POST") {
            val post = moshi.adapter(PostCommentRequest::class.java).fromJson(request.body.readUtf8())!!
            val type = TargetTypeEnum.entries.find { it.value == post.targetType }
            if (post.authorId != userId || type == null) return MockResponse().setResponseCode(403)
            if (!holds(post.targetType, post.targetId)) return MockResponse().setResponseCode(404)
            val now = System.currentTimeMillis()
            val id = UUID.randomUUID().toString()
            val comment = CommentResponse(
                id = id, author = sender(userId), created = now, modified = now,
                message = post.message, edited = false, target = CommentTargetResponse(post.targetId, type),
                // the files uploaded for it, downloaded at the comment's attachment path
                attachments = post.attachments.map { AttachmentResponse(it.uid, it.name, it.contentType, uploads[it.uid]?.size?.toLong(),
                    created = now, downloadUrl = "/web/comments/$id/attachments/${it.uid}", storage = AttachmentStorage.LOCAL_BLOB_STORAGE)
                    .also { file -> uploads[it.uid]?.let { bytes -> downloads[file.downloadUrl!!] = bytes } } },
            )
            comments[comment.id] = comment
            detect(comment.id, userId)
            notifyComment(comment, userId)
            return json(CommentResponse::class.java, counted(comment, userId)).setResponseCode(201)
        }
        // the author deletes their own comment (CoyoApiInterface.deleteComment)
        if (segments.size == 2 && request.method == "DELETE") {
            val comment = comments[segments[1]] ?: return MockResponse().setResponseCode(404)
            if (comment.author?.id != userId) return MockResponse().setResponseCode(403)
            comments -= comment.id
            return MockResponse()
        }
        val type = segments.getOrNull(1) ?: return MockResponse().setResponseCode(404)
        val ids = url.queryParameterValues("ids").filterNotNull().flatMap { it.split(',') }
        val byTarget = ids.associateWith { id ->
            val found = comments.values.filter { it.target.id == id && it.target.typeName.value == type }
                .let { if (url.queryParameter("_orderBy")?.endsWith("ASC") == true) it else it.reversed() }
            pageOf(found.map { counted(it, userId) }, url)
        }
        return json(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(ContentResponse::class.java, CommentResponse::class.java)), byTarget)
    }

    /** The language the server detects in what [authorId] wrote as [id]. */
    private fun detect(id: String, authorId: String) { languages[id] = writingLanguages[authorId] ?: activeLanguages.first() }

    /** The translatable properties of a [type]'s item: a post's or comment's message; an article's title and teaser (if any); a widget's HTML. */
    private fun properties(type: String, id: String) = when (type) {
        "BLOG_ARTICLE" -> listOfNotNull("title", "teaser".takeIf { articles.find { it.id == id }?.teaserText != null })
        "WIDGET" -> listOf("html_content")
        else -> listOf("message")
    }

    private fun ids(url: HttpUrl) = url.queryParameterValues("ids").filterNotNull().flatMap { it.split(',') }

    private fun counted(comment: CommentResponse, userId: String) = comment.copy(
        likeCountResponse = likeCount("comment/${comment.id}", userId),
        subCommentCount = comments.values.count { it.target.id == comment.id },
        permissions = permissions(comment.author?.id, userId))

    private fun counted(article: BlogItemDetailResponse, userId: String) = article.copy(
        permissionsResponse = permissions(article.author?.id, userId), likeCountResponse = likeCount("blog-article/${article.id}", userId),
        commentCount = comments.values.count { it.target.id == article.id })

    /** A sender's type and name as the tenant holds it: a page, a community or a user. */
    private fun senderOf(id: String?): Pair<String, String?>? = pages.find { it.id == id }?.let { "page" to it.displayName }
        ?: communities.find { it.id == id }?.let { "workspace" to it.displayName } ?: id?.let(::sender)?.let { "user" to it.displayName }

    /** Where a teaser leads: the article, or its app ([name] "app": the app's id), of its sender. */
    private fun target(article: BlogItemDetailResponse, name: String = "blog-article") = ArticleTarget(name, ArticleParams(null,
        article.senderId, null, article.appId, senderOf(article.senderId)?.first, "blog", if (name == "app") article.appId else article.id, null))

    /**
     * An article's podcast as the server reads the article out: a WAV (8 kHz, mono, 8-bit PCM) of a 50 ms tone for each
     * character of its title, pitched by the character.
     */
    private fun podcast(article: BlogItemDetailResponse): Buffer {
        val samples = article.title.flatMap { c -> List(400) { i ->
            (128 + 60 * sin(2 * PI * (200 + c.code % 64 * 10) * i / 8000)).toInt().toByte() } }.toByteArray()
        return Buffer().writeUtf8("RIFF").writeIntLe(36 + samples.size).writeUtf8("WAVEfmt ").writeIntLe(16).writeShortLe(1)
            .writeShortLe(1).writeIntLe(8000).writeIntLe(8000).writeShortLe(1).writeShortLe(8).writeUtf8("data")
            .writeIntLe(samples.size).write(samples)
    }

    /** An article as the dashboard's widgets show it: its sender's name, its app's, and where it leads. */
    private fun teaser(article: BlogItemDetailResponse) = with(article) {
        LatestBlogArticleResponse(title, senderOf(senderId)?.second.orEmpty(), publishDate, publishDate, created,
            modified, null, null, null, apps.find { it.id == appId }?.displayName, target(article), target(article, "app"),
            senderOf(senderId)?.let { ArticleTarget(it.first, target(article).params) }, teaserText) }

    /** A wiki article as the dashboard's widgets show it: its sender's name, and where it and its sender lead. */
    private fun wikiTeaser(article: JsonElement) = with(article.jsonObject) {
        fun text(key: String) = get(key)?.jsonPrimitive?.contentOrNull
        val sender = senderOf(text("senderId"))
        val params = ArticleParams(null, text("senderId"), null, text("appId"), sender?.first, "wiki", text("id"), null)
        WikiArticleWidgetDataResponse(text("id"), text("title"), sender?.second, text("created")?.toLong(), text("modified")?.toLong(),
            text("modified")?.toLong(), ArticleTarget("wiki-article", params), sender?.let { ArticleTarget(it.first, params) }) }

    /** A widget's settings in the tenant's layouts, by the widget's id. */
    private fun widgetSettings(id: String) = widgetLayouts.values.flatMap { (it.jsonObject["widgets"] as? JsonObject)?.values.orEmpty()
        .flatMap { slot -> slot as JsonArray } }.find { it.jsonObject["id"]?.jsonPrimitive?.contentOrNull == id }?.jsonObject?.get("settings")?.jsonObject

    /** An article as the lists show it. */
    private fun listed(article: BlogItemDetailResponse) = with(article) { BlogItemResponse(id = id, appId = appId,
        senderId = senderId, created = created, title = title, teaserText = teaserText.orEmpty(), modified = modified,
        publishDate = publishDate, showTeaserWithText = showTeaserWithText == true, typeName = typeName, published = isPublished == true,
        author = author, permissions = permissionsResponse, likeCountResponse = likeCountResponse) }

    private fun holds(type: String, id: String) =
        (type == "timeline-item" && id in posts) || (type == "comment" && id in comments) ||
            (type == "blog-article" && articles.any { it.id == id }) ||
            (type == "wiki-article" && wikiArticles.values.flatten().any { it.jsonObject["id"]?.jsonPrimitive?.content == id }) ||
            (type == "file" && files.keys.any { it.endsWith("/$id") })

    /** Likes of timeline items, comments and files: like, unlike, counts per target, who liked. */
    private fun likes(request: RecordedRequest, url: HttpUrl, segments: List<String>, userId: String): MockResponse {
        val type = segments.getOrNull(1) ?: return MockResponse().setResponseCode(404)
        if (segments.size == 2) {
            val senderId = url.queryParameter("senderId") ?: userId
            val ids = url.queryParameterValues("ids").filterNotNull().flatMap { it.split(',') }
            return json(Types.newParameterizedType(Map::class.java, String::class.java, LikeCountResponse::class.java),
                ids.associateWith { likeCount("$type/$it", senderId) })
        }
        val id = segments[2]
        if (!holds(type, id)) return MockResponse().setResponseCode(404)
        val of = likes.getOrPut("$type/$id") { LinkedHashMap() }
        if (segments.size == 5 && request.method != "GET") {
            if (segments[4] != userId) return MockResponse().setResponseCode(403)
            if (request.method == "POST") of.putIfAbsent(userId, System.currentTimeMillis()) else of.remove(userId).also { reacted["$type/$id"]?.remove(userId) }
            return json(LikeCountResponse::class.java, likeCount("$type/$id", userId))
        }
        val items = of.entries.reversed().mapNotNull { (senderId, created) ->
            sender(senderId)?.let { LikeItemResponse(created, it, EntityIdResponse(id, type)) }
        }
        return page(LikeItemResponse::class.java, items, url)
    }

    // with reactions given, the user's and the count of each
    private fun likeCount(key: String, senderId: String) = likes[key].orEmpty().let { of ->
        LikeCountResponse(of.size, senderId in of, reacted[key]?.get(senderId), reacted[key]?.takeIf { it.isNotEmpty() }?.let { types ->
            of.keys.groupingBy { types[it] ?: SocialReaction.LIKE }.eachCount().map { (type, count) -> SocialReactionCount(count, type) } }) }

    /**
     * Reactions (the socialReactions feature): the tenant's types; a user's reaction to a target given, changed or taken
     * back (a like is the LIKE reaction: the likes above hold who reacted); counts per target; who reacted how.
     */
    private fun reactions(request: RecordedRequest, url: HttpUrl, segments: List<String>, userId: String): MockResponse {
        val type = segments.getOrNull(1) ?: return MockResponse().setResponseCode(404)
        if (segments.size == 2 && type == "types") return json(Types.newParameterizedType(List::class.java, SocialReaction::class.java),
            reactionTypes.filter { it.active == true })
        if (segments.size == 2) return json(Types.newParameterizedType(Map::class.java, String::class.java, LikeCountResponse::class.java),
            url.queryParameterValues("ids").filterNotNull().flatMap { it.split(',') }.associateWith {
                likeCount("$type/$it", url.queryParameter("senderId") ?: userId) })
        val id = segments[2]
        if (!holds(type, id)) return MockResponse().setResponseCode(404)
        val key = "$type/$id"
        if (segments.size == 4 && segments[3] == "reactions") return page(LikeItemResponse::class.java, likes[key].orEmpty().entries
            .reversed().mapNotNull { (senderId, created) -> sender(senderId)?.let {
                LikeItemResponse(created, it, EntityIdResponse(id, type), reacted[key]?.get(senderId) ?: SocialReaction.LIKE) } }, url)
        if (segments.getOrNull(3) != "reaction" || segments.size !in 5..6) return MockResponse().setResponseCode(404)
        if (segments[4] != userId) return MockResponse().setResponseCode(403)
        if (request.method == "DELETE") { likes[key]?.remove(userId); reacted[key]?.remove(userId) }
        else {
            val reaction = segments.getOrNull(5)?.takeIf { name -> reactionTypes.any { it.reactionType == name && it.active == true } }
                ?: return MockResponse().setResponseCode(400)
            likes.getOrPut(key) { LinkedHashMap() }.putIfAbsent(userId, System.currentTimeMillis())
            reacted.getOrPut(key) { HashMap() }[userId] = reaction
        }
        return json(LikeCountResponse::class.java, likeCount(key, userId))
    }

    private fun inRange(updatedId: Long, url: HttpUrl): Boolean {
        val min = url.queryParameter("minUpdatedId")?.toLong()
        val max = url.queryParameter("maxUpdatedId")?.toLong()
        return (min == null || updatedId >= min) && (max == null || updatedId <= max)
    }

    /**
     * A comment tells the author of what it comments on (a timeline item, or the comment it answers), unless they
     * wrote it themselves: a "new-comment" notification whose target the app opens, with the message key the app's
     * list words (CommentNew: what was commented on, the commenter, its author, how many others commented on it).
     */
    private fun notifyComment(comment: CommentResponse, userId: String) {
        val parent = comments[comment.target.id]
        val ownerId = (parent?.author?.id ?: posts[comment.target.id]?.author?.id)?.takeIf { it != userId } ?: return
        val author = accounts.values.first { it.contact.id == userId }.contact
        val others = comments.values.filter { it.target.id == comment.target.id }.mapNotNull { it.author?.id }.toSet() - userId - ownerId
        val target = if (parent == null) NotificationTargetResponse("timeline_item", params(comment.target.id, null))
            else NotificationTargetResponse("comment", params(parent.id, null).copy(subCommentId = comment.id,
                parentTargetId = parent.target.id, parentTargetType = parent.target.typeName.value))
        notes.getOrPut(ownerId) { mutableListOf() } += NotificationResponse(UUID.randomUUID().toString(),
            NotificationAuthorResponse(author.id, author.displayName, author.displayNameInitials,
                author.slug.orEmpty(), ImageUrls(author.imageUrls?.cover, author.imageUrls?.avatar), author.color.orEmpty()),
            "CommentNew", NotificationMessageArgumentsResponse(target.name, author.displayName, sender(ownerId)?.displayName,
                "${others.size}"), comment.created, false, false,
            "DISCUSSION", comment.message, "new-comment", target)
    }

    private fun params(id: String, parentId: String?) =
        NotificationTargetParamsResponse(id, null, null, null, null, null, null, parentId, null, null, null, null, null)

    /** A user's notifications: pages of the asked types (newest first), unseen/unclicked counts, marking them. */
    private fun notifications(request: RecordedRequest, url: HttpUrl, segments: List<String>, userId: String): MockResponse {
        val mine = notes.getOrPut(userId) { mutableListOf() }
        val types = url.queryParameterValues("typeNames").filterNotNull().flatMap { it.split(',') }
        val asked = mine.filter { types.isEmpty() || it.typeName in types }
        return when {
            segments.size == 1 -> page(NotificationResponse::class.java, asked.sortedByDescending { it.created }, url)
            segments[1] == "status" -> json(NotificationStatusResponse::class.java, status(mine))
            segments.size == 3 && segments[1] == "action" && request.method == "PUT" -> {
                val marked = asked.map { if (segments[2] == "mark-seen") it.copy(seen = true) else it.copy(seen = true, clicked = true) }
                mine.replaceAll { note -> marked.find { it.id == note.id } ?: note }
                json(NotificationStatusResponse::class.java, status(mine))
            }
            segments.size == 2 && request.method == "PUT" -> {
                val index = mine.indexOfFirst { it.id == segments[1] }.takeIf { it >= 0 } ?: return MockResponse().setResponseCode(404)
                val clicked = moshi.adapter(NotificationClickedRequest::class.java).fromJson(request.body.readUtf8())!!.clicked
                mine[index] = mine[index].copy(clicked = clicked, seen = true)
                json(NotificationResponse::class.java, mine[index])
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    /**
     * Events the user is asked to: pages of those not yet over at `from` whose reply is one of the `filters`'
     * participationStatus terms (any, without one), soonest first; one event's details; the user's reply (status).
     */
    private fun events(request: RecordedRequest, url: HttpUrl, segments: List<String>, userId: String): MockResponse {
        fun seen(id: String): EventResponse? = events[id]?.takeIf { userId in it.replies }?.let { gathering ->
            val attending = gathering.replies.values.count { reply -> reply == EventStatus.ATTENDING }
            gathering.event.copy(status = gathering.replies[userId], attendingCount = attending,
                limitedParticipants = gathering.event.limitedParticipants?.copy(numberOfAttendingParticipants = attending)) }
        if (segments.size == 1) {
            val asked = url.queryParameter("filters").orEmpty().split('&').filter { it.startsWith("participationStatus=") }
                .map { EventStatus.valueOf(it.substringAfter('=')) }
            val from = url.queryParameter("from").orEmpty()
            return page(EventResponse::class.java, events.keys.mapNotNull(::seen)
                .filter { it.endDate >= from && (asked.isEmpty() || it.status in asked) }.sortedBy { it.startDate }, url)
        }
        val event = seen(segments[1]) ?: return MockResponse().setResponseCode(404)
        if (segments.size == 3 && segments[2] == "status" && request.method == "PUT") {
            val reply = moshi.adapter(EventStatusRequest::class.java).fromJson(request.body.readUtf8())!!.status
            // all seats taken: no one else may attend
            val seats = event.limitedParticipants?.participantsLimit ?: 0
            if (reply == EventStatus.ATTENDING.name && event.status != EventStatus.ATTENDING && seats > 0 && event.attendingCount >= seats)
                return MockResponse().setResponseCode(400)
            events[event.id]!!.replies[userId] = EventStatus.valueOf(reply)
            return MockResponse().setResponseCode(200)
        }
        return json(EventDetailsResponse::class.java, with(event) { EventDetailsResponse(id, slug, typeName, created, modified,
            displayNameInitials, displayName, color, imageUrls, deleted = deleted, name = name, description = description,
            startDate = startDate, endDate = endDate, timezone = timezone, fullDay = fullDay, showParticipants = showParticipants,
            requestDefiniteAnswer = requestDefiniteAnswer, attendingCount = attendingCount, limitedParticipants = limitedParticipants,
            host = sender(events[id]!!.hostId),
            isPublic = isPublic, status = status, participationPermission = ParticipationPermission(true, true)) })
    }

    /**
     * Global search (the app's Ktor client): what the user can see, events they are asked to and timeline posts, whose
     * text holds searchTerm (any case). All types: each type's hits and count; one type (/global-search/<type>): a
     * page of its hits (page, size).
     */
    private fun search(url: HttpUrl, segments: List<String>, userId: String): MockResponse {
        val term = url.queryParameter("searchTerm").orEmpty().lowercase()
        fun holds(vararg texts: String?) = texts.any { it?.lowercase()?.contains(term) == true }
        fun hit(id: String, type: String, data: JsonElement) = buildJsonObject {
            put("id", id); put("type", type); put("data", data) }
        val hits = mapOf(
            "event" to events.values.filter { userId in it.replies && holds(it.event.name, it.event.description) }.map {
                hit(it.event.id, "event", buildJsonObject { put("id", it.event.id); put("name", it.event.name)
                    put("description", it.event.description); put("initials", it.event.displayNameInitials) }) },
            "timeline_item" to posts.values.filter { item -> (item.recipients.isNullOrEmpty() || item.author.id == userId ||
                item.recipients.any { it.id == userId }) && holds(item.data?.message) }.sortedByDescending { it.created }.map {
                hit(it.id, "timeline_item", buildJsonObject { put("id", it.id); put("modifiedDate", it.modified)
                    put("itemType", it.itemType.name); put("content", it.data?.message)
                    putJsonObject("author") { put("id", it.author.id); put("displayName", it.author.displayName) } }) },
        )
        if (segments.size == 1) return json(buildJsonObject {
            putJsonObject("result") { hits.filterValues { it.isNotEmpty() }.forEach { (type, found) ->
                putJsonObject(type) { put("hits", buildJsonArray { found.forEach(::add) }); put("total", found.size) } } }
            put("total", hits.values.sumOf { it.size })
        })
        val found = hits[segments[1]] ?: return MockResponse().setResponseCode(400)
        val size = url.queryParameter("size")?.toInt() ?: 20
        val offset = (url.queryParameter("page")?.toInt() ?: 0) * size
        return json(buildJsonObject {
            putJsonObject("results") { put("content", buildJsonArray { found.drop(offset).take(size).forEach(::add) })
                put("last", offset + size >= found.size); put("first", offset == 0) }
            put("phraseSuggestions", buildJsonArray {})
        })
    }

    /**
     * Grouped global search (/web/search/grouped, the Retrofit client): what the search finds ([found]), each type as its
     * group with its count; no suggestions.
     */
    private fun groupedSearch(url: HttpUrl, userId: String): MockResponse {
        val found = found(url, userId)
        return json(GlobalSearchGroupedResultResponse::class.java, GlobalSearchGroupedResultResponse(
            SearchAggregationsResponse(found.map { (key, hits) -> SearchAggregationsResponse.Bucket(key, hits.size) }),
            SearchGroupResponse(found["page"], found["workspace"], found["event"], found["timeline_item"], found["blog_article"],
                found["wiki_article"], found["file"])))
    }

    /**
     * What the search's term (any case) finds among what the user can see, by type key (SearchType's), types without a
     * hit left out: pages, and communities but private ones the user is not in, by name or description; events they
     * are asked to; timeline posts; published blog articles by title or teaser; wiki articles by title; files by name.
     * Each hit names its sender (a post's and an article's author) and where it leads (its sender, app and folder).
     */
    private fun found(url: HttpUrl, userId: String): Map<String, List<SearchResultEntityResponse>> {
        val term = url.queryParameter("term").orEmpty().lowercase()
        fun holds(vararg texts: String?) = texts.any { it?.lowercase()?.contains(term) == true }
        fun hit(id: String, name: String?, excerpt: String?, modified: Long?, sender: SenderItemResponse?, senderId: String? = null,
            appId: String? = null, parentId: String? = null) = SearchResultEntityResponse(id, name.orEmpty(), excerpt.orEmpty(),
            modified, sender, SearchTargetResponse(SearchTargetParamsResponse(id, appId, senderId, parentId)))
        fun text(item: JsonElement, key: String) = item.jsonObject[key]?.jsonPrimitive?.contentOrNull
        return mapOf(
            "page" to pages.filter { holds(it.displayName, it.name, it.description) }.map { hit(it.id, it.displayName, it.description,
                it.modified, SenderItemResponse(it.id, it.slug ?: it.id, 0, 0, it.displayName, it.displayNameInitials, it.color,
                    it.public, it.imageUrls, "page", false)) },
            "workspace" to communities.filter { (it.visibility != "PRIVATE" || it.membershipStatus == MembershipStatus.APPROVED ||
                it.membershipStatus == MembershipStatus.ADMIN) && holds(it.displayName, it.description) }.map { hit(it.id,
                it.displayName, it.description, it.modified, SenderItemResponse(it.id, it.slug ?: it.id, 0, 0, it.displayName,
                    it.displayNameInitials, it.color, it.public, it.imageUrls, "workspace", false)) },
            "event" to events.values.filter { userId in it.replies && holds(it.event.name, it.event.description) }.map {
                hit(it.event.id, it.event.name, it.event.description, it.event.modified, sender(it.hostId)) },
            "timeline_item" to posts.values.filter { item -> (item.recipients.isNullOrEmpty() || item.author.id == userId ||
                item.recipients.any { it.id == userId }) && holds(item.data?.message) }.sortedByDescending { it.created }.map {
                hit(it.id, it.author.displayName, it.data?.message, it.modified, it.author) },
            "blog_article" to articles.filter { it.isPublished == true && holds(it.title, it.teaserText) }.map {
                hit(it.id, it.title, it.teaserText, it.modified, it.author, it.senderId, it.appId) },
            "wiki_article" to wikiArticles.values.flatten().filter { holds(text(it, "title")) }.map { hit(text(it, "id")!!,
                text(it, "title"), null, text(it, "modified")?.toLong(), null, text(it, "senderId"), text(it, "appId")) },
            "file" to files.values.filter { holds(text(it, "name")) }.map { hit(text(it, "id")!!, text(it, "name"), null,
                text(it, "modified")?.toLong(), it.jsonObject["author"]?.let { author -> sender(text(author, "id")!!) },
                text(it, "senderId"), parentId = it.jsonObject["parent"]?.let { parent -> text(parent, "id") }) },
        ).filterValues { it.isNotEmpty() }
    }

    /** One type's page of the search (/web/search/, filters "type=<key>"): that type's hits as the grouped search finds them. */
    private fun typeSearch(url: HttpUrl, userId: String): MockResponse =
        page(SearchResultEntityResponse::class.java, found(url, userId)[url.queryParameter("filters").orEmpty()
            .removePrefix("type=")].orEmpty(), url)

    private fun status(mine: List<NotificationResponse>): NotificationStatusResponse {
        fun counts(open: List<NotificationResponse>) = UnseenOrUnClickedResponse(
            _total = open.size.toLong(), newComment = open.count { it.typeName == "new-comment" },
            userMention = open.count { it.typeName == "user-mention" }, userFollow = open.count { it.typeName == "user-follow" },
            blogArticle = open.count { it.typeName == "blog-article" })
        return NotificationStatusResponse(counts(mine.filter { !it.seen }), counts(mine.filter { !it.clicked }))
    }

    private fun <T> page(type: Type, items: List<T>, url: HttpUrl) =
        json(Types.newParameterizedType(ContentResponse::class.java, type), pageOf(items, url))

    private fun <T> pageOf(items: List<T>, url: HttpUrl): ContentResponse<T> {
        val size = url.queryParameter("_pageSize")?.toInt()?.takeIf { it > 0 } ?: 20 // the app's likes list asks for 0: the default
        val number = url.queryParameter("_page")?.toInt() ?: 0
        // _offset shifts the page (the timeline sends 0 with each page)
        val offset = number * size + (url.queryParameter("_offset")?.toInt() ?: 0)
        val content = items.drop(offset).take(size)
        val pages = (items.size + size - 1) / size
        return ContentResponse(
            first = offset == 0, last = offset + size >= items.size, totalPages = pages, totalElements = items.size,
            numberOfElements = content.size, offset = offset, number = offset / size, size = size, content = content,
        )
    }

    private fun <T> json(type: Type, value: T?): MockResponse {
        if (value == null) return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", "application/json").setBody(moshi.adapter<T>(type).toJson(value))
    }

    private fun json(value: JsonElement) =
        MockResponse().setHeader("Content-Type", "application/json").setBody(value.toString())

    private fun html(code: Int, body: String) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html").setBody("<html><body>$body</body></html>")

    companion object {
        const val SESSION_COOKIE = "COYOSESSIONID"
    }
}
