package com.quaranix.messenger.android.modelsapi

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import com.quaranix.messenger.android.io.adapter.StringHashMapAdapter
import com.quaranix.messenger.android.io.adapter.TargetArrayListAdapter
import com.quaranix.messenger.android.io.model.receive.EventType
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import push.FirebasePayloadParser

/**
 * A push message's extras read back through FirebasePayloadParser and the payload's generated adapter; the
 * payload then rides in an Intent, as IntentNavigator.openUnlock passes it on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushPayloadTest {

    @Test
    fun notificationExtrasBecomeAPayloadThatAnIntentCarries() {
        val moshi = Moshi.Builder().add(StringHashMapAdapter()).add(TargetArrayListAdapter()).build()
        val extras = Bundle().apply {
            putString("eventType", "chat-message-created")
            putString("target", """{"name":"chat","params":{"id":"c1"}}""")
            putString("badgeCount", "3")
            putString("localization", """{"key":"push.chat","args":["Ann"]}""")
            putString("unknown", "{")
        }
        val payload = FirebasePayloadParser(moshi.adapter(FirebasePayload::class.java)).parseExtras(extras)!!
        assertEquals(EventType.CHAT_MESSAGE_CREATED, payload.eventType)
        assertEquals("c1", payload.target!!.params["id"])
        assertEquals(3, payload.badgeCount)
        assertNotNull(payload.localization)

        val parcel = Parcel.obtain()
        Intent().putExtra("key_notification_payload", payload).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        val carried = Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("key_notification_payload") as FirebasePayload
        assertEquals(payload.target, carried.target)
    }
}
