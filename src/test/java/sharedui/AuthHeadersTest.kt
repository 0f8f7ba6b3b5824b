package sharedui

import app.util3.ContextActivities.Companion.applyAuthHeaders
import io.ktor.client.request.HttpRequestBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Every request is sent as JSON and carries either the bearer token or the CSRF token and cookies, never both. */
class AuthHeadersTest {

    @Test
    fun accessTokenReplacesCsrfAndCookies() {
        val request = HttpRequestBuilder()
        request.applyAuthHeaders(true, "tok", "csrf", "a=1")
        assertEquals("application/json", request.headers["Content-Type"])
        assertEquals("Bearer tok", request.headers["Authorization"])
        assertNull(request.headers["X-CSRF-TOKEN"])
        assertNull(request.headers["Cookie"])
    }

    @Test
    fun sessionSendsCsrfAndCookies() {
        val request = HttpRequestBuilder()
        request.applyAuthHeaders(false, "tok", "csrf", "a=1; b=2")
        assertEquals("application/json", request.headers["Content-Type"])
        assertEquals("csrf", request.headers["X-CSRF-TOKEN"])
        assertEquals("a=1; b=2", request.headers["Cookie"])
        assertNull(request.headers["Authorization"])
    }
}
