package com.quaranix.messenger.android.modelsapi

import android.app.Application
import android.content.Context
import app.db.migration.SharedPrefsStorage
import app.network.interceptors.HostRewriteInterceptor
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The API client's requests go to the Retrofit placeholder host; HostRewriteInterceptor sends them
 * to the domain the user signed in to (kept in SharedPrefsStorage). The chain's last link answers in
 * place of the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HostRewriteTest {

    @Test
    fun placeholderRequestsGoToTheStoredDomainUnderTheApiContextOthersAreLeftAlone() {
        val context = RuntimeEnvironment.getApplication()
        val storage = SharedPrefsStorage(
            context.getSharedPreferences("host_rewrite", Context.MODE_PRIVATE), context.resources, Moshi.Builder().build())
        storage.domain = "tenant.test"
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(HostRewriteInterceptor(storage))
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{}".toResponseBody(null)).build()
            }
            .build()

        client.newCall(Request.Builder().url("https://dev.workspace.example/web/users/me").build()).execute()
        assertEquals("https://tenant.test/web/users/me", sent!!.url.toString())

        client.newCall(Request.Builder().url("https://dev.workspace.example/users/me").build()).execute()
        assertEquals("https://tenant.test/web/users/me", sent!!.url.toString())

        client.newCall(Request.Builder().url("https://files.example/web/x").build()).execute()
        assertEquals("files.example", sent!!.url.host)
    }
}
