package com.quaranix.messenger.android.modelsapi

import app.auth.event.AuthServiceDismissed
import app.auth.event.AuthServiceEvent
import app.auth.event.AuthServiceLogin
import app.db.migration.MessengerJsonCodec
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import com.quaranix.messenger.android.io.model.send.CreateTimelinePostRequest
import com.quaranix.messenger.android.io.model.send.TimelineMessageData
import com.quaranix.messenger.android.io.persistence.data.HeadlineTextSize
import com.quaranix.messenger.android.io.persistence.data.HeadlineWidgetSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The codec that stores entity fields as text (every DAO) and reads the web sign-in page's bridge messages. */
class JsonCodecTest {
    private val codec = MessengerJsonCodec()

    @Test
    fun homepageWidgetSettingsStoreUnderTheirKeyAndReadBack() {
        val headline = HeadlineWidgetSettings(text = "Welcome", size = HeadlineTextSize.XL)
        val stored = codec.widgetSettingsToJson(headline)!!
        assertTrue(stored, stored.startsWith("headline\u00b1{"))
        assertEquals(headline, codec.parseWidgetSettings(stored))
        // A key no widget type knows reads as no settings; a list item holding the separator is refused.
        assertNull(codec.parseWidgetSettings("carousel\u00b1{}"))
        assertThrows(IllegalArgumentException::class.java) { codec.joinStrings(listOf("a,b")) }
    }

    @Test
    fun webLoginBridgeMessagesBecomeAuthEvents() {
        val events = codec.moshi.adapter(AuthServiceEvent::class.java)
        val login = events.fromJson("""{"name":"authService:login:success","data":{"sso":true}}""")
        assertEquals(AuthServiceLogin(true, true, false), login)
        assertEquals(AuthServiceLogin(true, true, false).hashCode(), login.hashCode())
        assertEquals("""{"name":"authService:login:failed","data":{"sso":false,"global":false}}""",
            events.toJson(AuthServiceLogin(false, false, false)))
        assertSame(AuthServiceDismissed.INSTANCE, events.fromJson("""{"name":"somethingElse"}"""))
    }

    @Test
    fun aNewTimelinePostIsWrittenAndReadWithItsDefaults() {
        val posts = codec.moshi.adapter(CreateTimelinePostRequest::class.java)
        val post = CreateTimelinePostRequest("u1", TimelineMessageData("Hi"), listOf("u2"), type = "post")
        assertEquals(post, posts.fromJson(posts.toJson(post)))
        // Keys left out take the request's defaults (not restricted, no attachments).
        assertEquals(post, posts.fromJson("""{"authorId":"u1","data":{"message":"Hi"},"recipientIds":["u2"],"type":"post"}"""))
    }

    @Test
    fun aLinkPreviewWithoutSomeKeysIsStoredAndReadBack() {
        // Null fields are left out of the stored text, so reading it back takes the defaults.
        val preview = LinkPreviewResponse("l1", url = "https://news.example/a", createdAt = 5)
        assertEquals(listOf(preview), codec.parseLinkPreviews(codec.joinLinkPreviews(listOf(preview))))
    }

    @Test
    fun aVideoPreviewKeepsItsCreationTime() {
        val video = VideoPreviewResponse("v1", "youtube", 0, null, null, null, "https://v.example/1", null, "Clip", null, 7)
        assertEquals(listOf(video), codec.parseVideoPreviews(codec.joinVideoPreviews(listOf(video))))
    }
}
