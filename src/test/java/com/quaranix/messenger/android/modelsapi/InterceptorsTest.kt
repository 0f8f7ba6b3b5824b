package com.quaranix.messenger.android.modelsapi

import app.network.interceptors.ClientHeaderInterceptor
import app.network.interceptors.ErrorMessageInterceptor
import com.quaranix.messenger.android.io.model.receive.ErrorResponse
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import java.net.SocketTimeoutException

/**
 * The HTTP client's interceptors in an OkHttp chain whose last link answers in place of the server (the
 * server's domain is what the user enters; no request leaves the test).
 */
class InterceptorsTest {
    private val errorAdapter = Moshi.Builder().build().adapter(ErrorResponse::class.java)
    private var sent: Request? = null

    private fun client(interceptor: Interceptor, answer: (Request) -> Response) = OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .addInterceptor { chain -> sent = chain.request(); answer(chain.request()) }
        .build()

    private fun answer(request: Request, code: Int, body: String) = Response.Builder()
        .request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
        .body(body.toResponseBody(null)).build()

    private fun call(client: OkHttpClient) = client.newCall(Request.Builder().url("https://tenant.example/api/users/me").build()).execute()

    @Test
    fun clientHeadersAreAddedToEveryRequest() {
        val response = call(client(ClientHeaderInterceptor(errorAdapter, "engage")) { answer(it, 200, "{}") })
        assertEquals(200, response.code)
        assertEquals("ANDROID", sent!!.header("X-Client-System"))
        assertEquals("6.46.0", sent!!.header("X-Client-Version"))
        assertEquals("engage", sent!!.header("X-Client-Type"))
    }

    @Test
    fun anOutdatedClientIsForcedToUpdateOtherBadRequestsPassThrough() {
        val outdated = """{"errorStatus":"MESSENGER_VERSION_OUTDATED","message":"update"}"""
        for (interceptor in listOf(ClientHeaderInterceptor(errorAdapter, "engage"), ErrorMessageInterceptor(errorAdapter))) {
            try {
                call(client(interceptor) { answer(it, 400, outdated) })
                fail("expected AppUpdateForcedException from $interceptor")
            } catch (expected: AppUpdateForcedException) {
            }
            assertEquals(400, call(client(interceptor) { answer(it, 400, """{"errorStatus":"INVALID_ARGUMENTS"}""") }).code)
        }
    }

    @Test
    fun aNetworkFailureBecomesAnErrorResponseWithAMessage() {
        val response = call(client(ErrorMessageInterceptor(errorAdapter)) { throw SocketTimeoutException("slow") })
        assertEquals(999, response.code)
        assertEquals("Timeout - Please check your internet connection", response.message)
    }
}
