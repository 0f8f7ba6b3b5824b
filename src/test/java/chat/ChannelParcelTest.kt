package chat

import android.app.Application
import android.os.Parcel
import app.content.Channel
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A channel handed to the channel screens in an intent comes back as it was written, nulls included. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelParcelTest {

    private fun roundTrip(channel: Channel): Channel {
        val parcel = Parcel.obtain()
        try {
            channel.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return Channel.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun groupChannelSurvivesTheParcel() {
        val channel = Channel("c1", ChannelType.GROUP, "Team", 42L, 7L, "m9", listOf("u1", "u2"), false, true)
        assertEquals(channel, roundTrip(channel))
    }

    @Test
    fun nullTypeTimeAndFlagsStayNull() {
        val channel = Channel("c2", null, null, null, 0L, null, emptyList(), null, null)
        assertEquals(channel, roundTrip(channel))
    }
}
