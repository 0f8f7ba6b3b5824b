package com.quaranix.messenger.android.modelsapi

import app.di2.RetrofitConverterFactory
import com.quaranix.messenger.android.io.adapter.NotificationTypeAdapter
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.SearchFilterResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * CoyoApiInterface as the app's Retrofit builds it (RxJava 2 call adapter, the app's wrapping converter,
 * then Moshi with the generated adapters and the app's NotificationTypeAdapter); an OkHttp interceptor
 * answers in place of the server.
 */
class CoyoApiTest {
    private var sent: Request? = null

    private fun api(body: String): CoyoApiInterface {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody(null)).build()
        }.build()
        return Retrofit.Builder().baseUrl("https://dev.workspace.example/").client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(RetrofitConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(NotificationTypeAdapter()).build()))
            .build().create(CoyoApiInterface::class.java)
    }

    @Test
    fun searchFiltersAreFetchedAndRead() = runBlocking {
        val response = api("""[{"id":"f1","created":5,"name":"Sales","x":1},{"id":"f2","name":"Ops"}]""")
            .getFilters("communities")
        assertEquals("/web/communities/all", sent!!.url.encodedPath)
        assertEquals(listOf(SearchFilterResponse("f1", 5, 0, "Sales"), SearchFilterResponse("f2", 0, 0, "Ops")),
            response.body())
    }

    @Test
    fun aFetchedChannelKnowsItsAdminsAndWhetherTheUserMutedIt() {
        val channel = api("""{"id":"c1","name":"Team","type":"GROUP","members":[""" +
            """{"user":{"id":"u1"},"role":"ADMIN","muted":true},{"user":{"id":"u2"},"role":"admin"}]}""")
            .getChannel("c1").blockingGet().body()!!
        assertEquals("/web/message-channels/c1", sent!!.url.encodedPath)
        assertEquals(listOf("u1"), channel.toChannel("u1").admins)
        assertEquals(true, channel.toChannel("u1").muted)
        assertEquals(false, channel.toChannel("u2").muted)
    }
}
