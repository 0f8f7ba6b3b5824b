package com.quaranix.messenger.android.modelsapi

import com.quaranix.messenger.android.io.adapter.AttachmentStorageAdapter
import com.quaranix.messenger.android.io.adapter.NotificationTypeAdapter
import com.quaranix.messenger.android.io.adapter.SocketAdapter
import com.quaranix.messenger.android.io.adapter.SocketEventAdapter
import com.quaranix.messenger.android.io.adapter.SocketItemTypeAdapter
import com.quaranix.messenger.android.io.adapter.SocketRouteAdapter
import com.quaranix.messenger.android.io.adapter.StringArrayListAdapter
import com.quaranix.messenger.android.io.adapter.StringHashMapAdapter
import com.quaranix.messenger.android.io.adapter.TargetArrayListAdapter
import com.quaranix.messenger.android.io.adapter.TargetTypeEnumAdapter
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedContentResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketChannelStatusUpdatedResponse
import com.quaranix.messenger.android.io.model.receive.WebSocketResponse
import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Live-socket messages read by SocketAdapter (Moshi as the codec builds it): the route, then the event, pick the payload's adapter. */
class SocketMessageTest {
    private val moshi = Moshi.Builder().add(Wrapped.ADAPTER_FACTORY).add(NotificationTypeAdapter()).add(SocketEventAdapter())
        .add(SocketRouteAdapter()).add(SocketItemTypeAdapter()).add(TargetTypeEnumAdapter()).add(TargetArrayListAdapter())
        .add(StringArrayListAdapter()).add(StringHashMapAdapter()).add(AttachmentStorageAdapter()).build()
    private val socket = SocketAdapter(moshi)

    @Test
    fun messagingAndCommentEventsGetTheirPayloads() {
        assertEquals(WebSocketChannelStatusUpdatedResponse(WebSocketChannelStatusUpdatedContentResponse("c1", 3)),
            socket.fromJson("""{"uid":"u","route":"messaging","event":"MESSAGE_STATUS","content":{"channelId":"c1","unreadCount":3}}"""))
        assertEquals(WebSocketResponse.CommentWebSocketResponse.Deleted("k9"),
            socket.fromJson("""{"route":"comment","event":"DELETED","content":"k9"}"""))
        // An event the socket does not know reads as no event: nothing is dispatched.
        assertNull(socket.fromJson("""{"route":"comment","event":"SOMETHING_NEW"}"""))
        assertNull(socket.fromJson("""{"route":"unknown.route","event":"DELETED"}"""))
    }
}
