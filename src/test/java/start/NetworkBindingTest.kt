package start

import android.app.Application
import android.content.Context
import app.db.migration.SharedPrefsStorage
import app.di2.RetrofitProvider
import com.quaranix.messenger.android.io.adapter.NotificationTypeAdapter
import com.quaranix.messenger.android.io.network.exceptions.AppUpdateForcedException
import com.squareup.moshi.Moshi
import crash.CrashProxy
import io.reactivex.schedulers.Schedulers
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The singleton network bindings as the graph builds them: OkHttpClient -> Retrofit -> CoyoApiInterface, calls
 * going to the domain the user gave at sign-in. A last interceptor answers in place of the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkBindingTest {
    private val failed = mutableListOf<String>()
    private var sent: Request? = null

    private fun api(code: Int, body: String): com.quaranix.messenger.android.io.api.CoyoApiInterface {
        val context = RuntimeEnvironment.getApplication()
        val moshi = Moshi.Builder().add(NotificationTypeAdapter()).build()
        val storage = SharedPrefsStorage(context.getSharedPreferences("net", Context.MODE_PRIVATE), context.resources, moshi)
        storage.domain = "tenant.test"
        val crashProxy = object : CrashProxy {
            override fun logMessage(message: String) {}
            override fun logFailedRequest(path: String) { failed += path }
            override fun logException(throwable: Throwable) {}
        }
        val client = RetrofitProvider.createOkHttpClient(storage, moshi, crashProxy, "Engage").newBuilder()
            .addInterceptor { chain ->
                sent = chain.request()
                if (code == 0) throw java.net.SocketTimeoutException()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
                    .body(body.toResponseBody(null)).build()
            }.build()
        return RetrofitProvider.createApiInterface(moshi, Schedulers.trampoline(), client)
    }

    @Test
    fun apiCallsGoToTheSignedInDomainWithTheClientHeaders() {
        val channel = api(200, """{"id":"c1","name":"Team","type":"GROUP"}""").getChannel("c1").blockingGet()
        assertEquals("https://tenant.test/web/message-channels/c1", sent!!.url.toString())
        assertEquals("ANDROID", sent!!.header("X-Client-System"))
        assertEquals("Engage", sent!!.header("X-Client-Type"))
        assertEquals("Team", channel.body()!!.name)
    }

    @Test
    fun networkFailuresBecomeCode999AndAreReportedAnOutdatedAppIsForcedToUpdate() {
        val response = api(0, "").getChannel("c1").blockingGet()
        assertEquals(999, response.code())
        assertEquals(listOf("/web/message-channels/c1"), failed)

        val outdated = runCatching {
            kotlinx.coroutines.runBlocking {
                api(400, """{"errorStatus":"MESSENGER_VERSION_OUTDATED"}""").getChannelDeferred("c1")
            }
        }.exceptionOrNull()
        assertTrue(outdated.toString(), outdated is AppUpdateForcedException)
    }
}
