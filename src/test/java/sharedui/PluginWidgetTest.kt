package sharedui

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.content.WidgetType
import app.databinding.WidgetPluginItemBinding
import app.db.migration.MessengerJsonCodec
import app.db.migration.SharedPrefsStorage
import app.di2.RetrofitProvider
import app.ui.model.PluginWidgetUiModel
import app.ui.model.WidgetEntry
import app.widget.holder.PluginWidgetViewHolder
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.persistence.data.PluginWidgetSettings
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A homepage plugin widget: the messages its web view passes on to the app (PluginWidgetViewHolder's "Android" bridge). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PluginWidgetTest {
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun onlyThePluginsOwnOriginInitsThePlugin() {
        val context = RuntimeEnvironment.getApplication()
        val moshi = MessengerJsonCodec().moshi
        val api = RetrofitProvider.createRetrofit(moshi, Schedulers.trampoline()).baseUrl(server.url("/")).build().create(CoyoApiInterface::class.java)
        val binding = WidgetPluginItemBinding.inflate(LayoutInflater.from(context), FrameLayout(context), false)
        val holder = PluginWidgetViewHolder(binding, SharedPrefsStorage(context.getSharedPreferences("plugin", Context.MODE_PRIVATE), context.resources, moshi), moshi, api, null)
        holder.bind(WidgetEntry("w1", WidgetType.PLUGIN, "home", "plugin-poll", "main", PluginWidgetSettings(false, "entry", "src-1", emptyMap()),
            PluginWidgetUiModel("p1", "https://poll.plugins.test/app", listOf("https://poll.plugins.test"), null)), 0)
        val bridge = shadowOf(binding.webView).getJavascriptInterface("Android")
        val receive = bridge.javaClass.getMethod("receiveMessage", String::class.java, String::class.java)
        val init = """{"sub": "init", "iss": "src-1", "jti": "t1"}"""
        server.enqueue(MockResponse().setBody("""{"token": "abc"}"""))

        receive.invoke(bridge, init, "https://other.test")
        assertNull(server.takeRequest(2, TimeUnit.SECONDS))
        receive.invoke(bridge, init, "https://poll.plugins.test")
        assertEquals("/web/plugins/p1/init?srcId=src-1&jti=t1", server.takeRequest(5, TimeUnit.SECONDS)?.path)
    }
}
