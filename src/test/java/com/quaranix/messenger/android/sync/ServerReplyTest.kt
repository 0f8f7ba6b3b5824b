package com.quaranix.messenger.android.sync

import app.sync.ResponseFlatMapper
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.Response

/** How the sync layer's Rx chains turn a server reply into its body or a failure. */
class ServerReplyTest {

    @Test
    fun successfulReplyGivesItsBody() {
        assertEquals("ready", ResponseFlatMapper(Response.success("ready")).blockingGet())
    }

    @Test
    fun errorStatusOrMissingBodyFailsAsUnsuccessfulRequest() {
        val notFound = Response.error<String>(404, "{}".toResponseBody("application/json".toMediaType()))
        assertSame(UnsuccessfulRequestException, ResponseFlatMapper(notFound).test().errors().single())
        val noBody = Response.success<String>(null)
        assertSame(UnsuccessfulRequestException, ResponseFlatMapper(noBody).test().errors().single())
    }
}
