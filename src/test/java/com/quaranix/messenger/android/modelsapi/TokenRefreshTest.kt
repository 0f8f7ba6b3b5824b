package com.quaranix.messenger.android.modelsapi

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.db.migration.SharedPrefsStorage
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.errors.ErrorType
import app.network.interceptors.TokenAuthInterceptor
import app.session.SessionRepository
import app.sync.TokenRefresher
import com.quaranix.messenger.android.io.api.OnboardApiInterface
import com.squareup.moshi.Moshi
import crash.CrashProxy
import java.io.File
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** A signed-in (API context) call answered 401 refreshes the token through OnboardApiInterface and is sent again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenRefreshTest {
    private val server = MockWebServer().apply { start() }
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("s", Context.MODE_PRIVATE)
    private val storage = SharedPrefsStorage(prefs, context.resources, Moshi.Builder().build())
    private val errors = ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) {} })
    private val client: OkHttpClient

    init {
        storage.domain = server.hostName
        prefs.edit().putString("api_context", "api").commit()
        storage.isLoggedIn = true
        storage.accessToken = "a1"
        storage.refreshToken = "r1"
        val onboardApi = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create())
            .build().create(OnboardApiInterface::class.java)
        val store = SessionRepository(PreferenceDataStoreFactory.create { File(context.filesDir, "s.preferences_pb") })
        val refresher = TokenRefresher(storage, onboardApi, store, Dispatchers.Unconfined)
        val crashProxy = object : CrashProxy {
            override fun logMessage(message: String) {}
            override fun logFailedRequest(path: String) {}
            override fun logException(throwable: Throwable) {}
        }
        client = OkHttpClient.Builder().addInterceptor(TokenAuthInterceptor(storage, refresher, crashProxy, errors)).build()
    }

    @After
    fun stop() = server.shutdown()

    private fun me() = client.newCall(Request.Builder().url(server.url("/web/users/me")).build()).execute().use { it.code }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallSentAgain() {
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("""{"access_token":"a2","refresh_token":"r2","token_type":"bearer",""" +
            """"expires_in":3600,"scope":"all","tenant":"t"}"""))
        server.enqueue(MockResponse().setBody("{}"))

        assertEquals(200, me())
        assertEquals("Bearer a1", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/api/oauth/token", refresh.path)
        assertEquals("grant_type=refresh_token&refresh_token=r1", refresh.body.readUtf8())
        assertEquals("Bearer a2", server.takeRequest().getHeader("Authorization"))
        assertEquals("r2", storage.refreshToken)
    }

    @Test
    fun aRefusedRefreshEndsTheSession() {
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(400))
        val states = mutableListOf<ErrorType>()
        errors.errorStateLiveData.observeForever { states += it }

        assertEquals(401, me())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", storage.accessToken)
        assertEquals(listOf(ErrorType.OK, ErrorType.UNAUTHORIZED), states)
        assertEquals(2, server.requestCount)
    }
}
