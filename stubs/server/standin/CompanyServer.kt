package standin

import com.quaranix.messenger.android.io.adapter.NotificationTypeAdapter
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.LinkPreviewsPostRequest
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.JwtResponse
import com.quaranix.messenger.android.io.model.receive.MessageResponse
import com.quaranix.messenger.android.io.model.send.CreateChannelRequest
import com.quaranix.messenger.android.io.model.send.RegisterDeviceRequest
import com.quaranix.messenger.android.io.model.send.SendMessageRequest
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import java.net.InetAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the company server that the app signs in to (the server itself can't be had here). It serves,
 * on loopback through OkHttp's MockWebServer, the calls that the app makes through CoyoApiInterface and its web
 * sign-in page, keeping everything in memory: the users it holds (with their passwords), sessions, channels
 * and their messages, link previews of pages it can reach. Answers are built from what it holds and what was
 * sent, as JSON through the app's own Moshi models.
 *
 * Start it with [start]; the app reaches it as the domain given at sign-in ([domain]) through [reroute], an
 * interceptor added last to the app's OkHttpClient that sends that domain's requests to this server.
 */
class CompanyServer(
    val domain: String = "tenant.test",
    private val moshi: Moshi = Moshi.Builder().add(NotificationTypeAdapter()).build(),
) : Dispatcher() {

    private class Account(var contact: ContactResponse, val password: String)

    private class Room(
        val id: String, val type: ChannelType, var name: String?, val members: MutableList<String>,
        var updatedId: Long, var lastActivity: Long,
        val messages: MutableList<MessageResponse> = mutableListOf(),
        val unread: MutableMap<String, Long> = mutableMapOf(),
    )

    private val updates = AtomicLong()
    private val accounts = LinkedHashMap<String, Account>()   // by login name
    private val sessions = HashMap<String, String>()          // session id or bearer token -> user id
    private val rooms = LinkedHashMap<String, Room>()
    private val devices = HashMap<String, MutableSet<String>>() // user id -> push tokens
    private val fetcher by lazy { OkHttpClient.Builder().addInterceptor(reroute()).build() }

    val server = MockWebServer().also { it.dispatcher = this }

    fun start(): CompanyServer = apply { server.start(InetAddress.getLoopbackAddress(), 0) }

    fun stop() = server.shutdown()

    /** Sends the requests that the app addresses to [domain] (any scheme and port) to this server. */
    fun reroute() = Interceptor { chain ->
        val request = chain.request()
        if (request.url.host != domain) return@Interceptor chain.proceed(request)
        val url = request.url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
        chain.proceed(request.newBuilder().url(url).build())
    }

    /** A user of the tenant who can sign in with [login] and [password]. */
    @Synchronized
    fun addUser(login: String, password: String, firstName: String, lastName: String): ContactResponse {
        val contact = ContactResponse(
            id = UUID.randomUUID().toString(), displayName = "$firstName $lastName",
            displayNameInitials = "${firstName.take(1)}${lastName.take(1)}", firstName = firstName,
            lastName = lastName, typeName = "user", email = login, active = true, status = "ACTIVE",
            _updatedId = updates.incrementAndGet(), globalPermissions = listOf("USE_MESSAGING"),
        )
        accounts[login] = Account(contact, password)
        return contact
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        // a preview is fetched outside the lock: the page may be one of this server's
        if (request.method == "POST" && request.requestUrl!!.encodedPath.endsWith("/web-previews")) {
            return if (synchronized(this) { session(request) } == null) MockResponse().setResponseCode(401)
            else previews(request)
        }
        return synchronized(this) { handle(request) }
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.removePrefix("/api").removePrefix("/web")
        val segments = path.trim('/').split('/')
        if (url.encodedPath == "/f/login") return login(request)
        val userId = session(request) ?: return MockResponse().setResponseCode(401)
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
            path == "/users" && request.method == "GET" -> users(url)
            segments.size == 2 && segments[0] == "users" -> accounts.values.find { it.contact.id == segments[1] }
                ?.let { json(ContactResponse::class.java, it.contact) } ?: MockResponse().setResponseCode(404)
            segments.size == 3 && segments[2] == "pushappinstallations" && segments[1] == userId -> {
                val device = moshi.adapter(RegisterDeviceRequest::class.java).fromJson(request.body.readUtf8())!!
                devices.getOrPut(userId) { mutableSetOf() } += device.token
                MockResponse().setResponseCode(201)
            }
            segments.size == 5 && segments[2] == "message-channels" && segments[4] == "read" -> {
                val room = rooms[segments[3]]?.takeIf { segments[1] == userId && userId in it.members }
                    ?: return MockResponse().setResponseCode(404)
                room.unread[userId] = 0
                MockResponse().setResponseCode(200)
            }
            segments[0] == "message-channels" -> channels(request, url, segments, userId, me)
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
        val fields = request.body.readUtf8().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val account = accounts[fields["username"]]?.takeIf { it.password == fields["password"] }
            ?: return html(401, bridge("authService:login:failed") + form)
        val session = UUID.randomUUID().toString()
        sessions[session] = account.contact.id
        return html(200, bridge("authService:login:success"))
            .addHeader("Set-Cookie", "$SESSION_COOKIE=$session; Path=/; HttpOnly")
    }

    private fun bridge(name: String) =
        """<script>AndroidJavascriptBridge.postMessage('{"name":"$name","data":{"sso":false,"global":false}}')</script>"""

    private fun session(request: RecordedRequest): String? {
        val bearer = request.getHeader("Authorization")?.removePrefix("Bearer ")
        val cookie = request.headers.values("Cookie").flatMap { it.split(';') }.map { it.trim() }
            .firstOrNull { it.startsWith("$SESSION_COOKIE=") }?.substringAfter('=')
        return sessions[cookie] ?: sessions[bearer]
    }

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
            return json(ChannelResponse::class.java, response(room, userId))
        }
        if (segments.size == 1) {
            val mine = rooms.values.filter { userId in it.members && inRange(it.updatedId, url) }
                .sortedByDescending { it.lastActivity }
                .let { if (url.queryParameter("_orderBy")?.endsWith("ASC") == true) it.reversed() else it }
            return page(ChannelResponse::class.java, mine.map { response(it, userId) }, url)
        }
        val room = rooms[segments[1]]?.takeIf { userId in it.members } ?: return MockResponse().setResponseCode(404)
        if (segments.size == 2) return json(ChannelResponse::class.java, response(room, userId))
        if (segments[2] != "messages") return MockResponse().setResponseCode(404)
        if (request.method == "POST") {
            val send = moshi.adapter(SendMessageRequest::class.java).fromJson(request.body.readUtf8())!!
            val now = System.currentTimeMillis()
            val message = MessageResponse(
                id = UUID.randomUUID().toString(), channelId = room.id, created = now, contactResponse = me,
                clientId = send.clientMessageId, messageData = MessageResponse.MessageData(send.data.message),
                _updatedId = updates.incrementAndGet(),
            )
            room.messages += message
            room.lastActivity = now
            room.updatedId = message.updatedId
            room.members.filter { it != userId }.forEach { room.unread[it] = (room.unread[it] ?: 0) + 1 }
            return json(MessageResponse::class.java, message).setResponseCode(201)
        }
        val term = url.queryParameter("searchTerm")?.lowercase()
        val messages = room.messages.filter { inRange(it.updatedId, url) }
            .filter { term == null || term in it.messageData?.message.orEmpty().lowercase() }
            .let { if (url.queryParameter("_orderBy")?.endsWith("DESC") == true) it.reversed() else it }
        return page(MessageResponse::class.java, messages, url)
    }

    private fun response(room: Room, userId: String) = ChannelResponse(
        id = room.id, updatedId = room.updatedId, name = room.name, type = room.type, updated = room.lastActivity,
        members = room.members.map { id ->
            ChannelResponse.NestedUser(accounts.values.first { it.contact.id == id }.contact,
                role = if (id == room.members.first()) "ADMIN" else "USER", active = true,
                unreadCount = room.unread[id] ?: 0)
        },
        lastMessage = room.messages.lastOrNull(),
    ).takeIf { userId in room.members }

    /** Previews of the pages this server can fetch: title, description and image from the page's head. */
    private fun previews(request: RecordedRequest): MockResponse {
        val urls = moshi.adapter(LinkPreviewsPostRequest::class.java).fromJson(request.body.readUtf8())?.urls.orEmpty()
        val previews = urls.mapIndexedNotNull { index, link ->
            val page = runCatching { fetcher.newCall(Request.Builder().url(link).build()).execute() }.getOrNull()
                ?.use { if (it.isSuccessful) it.body?.string() else null } ?: return@mapIndexedNotNull null
            fun meta(name: String) = Regex("""<meta[^>]+(?:property|name)="$name"[^>]+content="([^"]*)"""")
                .find(page)?.groupValues?.get(1)
            val host = link.toHttpUrlOrNull()?.host
            LinkPreviewResponse(
                id = UUID.randomUUID().toString(), url = link, tld = host, internal = host == domain,
                title = meta("og:title") ?: Regex("<title>([^<]*)</title>").find(page)?.groupValues?.get(1),
                description = meta("og:description") ?: meta("description"), imageUrl = meta("og:image"),
                type = "LINK", position = index,
            )
        }
        return json(Types.newParameterizedType(List::class.java, LinkPreviewResponse::class.java), previews)
    }

    private fun inRange(updatedId: Long, url: HttpUrl): Boolean {
        val min = url.queryParameter("minUpdatedId")?.toLong()
        val max = url.queryParameter("maxUpdatedId")?.toLong()
        return (min == null || updatedId >= min) && (max == null || updatedId <= max)
    }

    private fun <T> page(type: Type, items: List<T>, url: HttpUrl): MockResponse {
        val size = url.queryParameter("_pageSize")?.toInt() ?: 20
        val number = url.queryParameter("_page")?.toInt() ?: 0
        val content = items.drop(number * size).take(size)
        val pages = (items.size + size - 1) / size
        return json(Types.newParameterizedType(ContentResponse::class.java, type), ContentResponse(
            first = number == 0, last = number >= pages - 1, totalPages = pages, totalElements = items.size,
            numberOfElements = content.size, offset = number * size, number = number, size = size, content = content,
        ))
    }

    private fun <T> json(type: Type, value: T?): MockResponse {
        if (value == null) return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", "application/json").setBody(moshi.adapter<T>(type).toJson(value))
    }

    private fun html(code: Int, body: String) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html").setBody("<html><body>$body</body></html>")

    companion object {
        const val SESSION_COOKIE = "COYOSESSIONID"
    }
}
