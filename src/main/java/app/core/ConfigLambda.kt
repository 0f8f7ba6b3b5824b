/*
 * Runs one of several configuration callbacks, chosen by the integer id given at construction,
 * against the single argument passed to invoke. Some ids register Koin definitions on a Module,
 * and some configure a Ktor HttpClient through a chain of nested instances: 20 builds the client
 * with 21, which installs content negotiation via 22 (whose Json uses 24) and logging via 23. Id 0
 * trims a string at its first semicolon, id 18 tests an ImageSource url, and the other listed ids
 * only cast their argument and return Unit.
 */
package app.core

import android.view.MenuItem
import app.analytics.AnalyticsService
import app.content.Contact
import app.data.repository.CreatePostRepository
import app.data.repository.DashboardRepository
import app.data.repository.FeedRepository
import app.data.repository.GlobalSearchRepository
import app.data.repository.GlobalSearchSharedRepository
import app.data.repository.PraiseRepository
import app.http.logging.KtorDebugLogger
import app.feature.main.DashboardViewModel2
import app.feature.main.GlobalSearchViewModel2
import app.feature.main.SocialViewModel
import app.flow.FlowController
import app.post.create.CreatePostRepositoryHolder
import app.post.create.CreatePostRepositoryWrapper
import app.remote.ApiService
import app.session.SessionRepository
import app.session.SharedDataStore
import app.wiki.DefinitionFactory
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Shared implementation of the small configuration lambdas; [id] selects which one runs.
 */
class ConfigLambda(val id: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type it expects, so passing the wrong kind of argument for an id
     * throws ClassCastException; every branch returns Unit except 0 (a String) and 18 (a Boolean).
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (id) {
        27 -> {
            val m = p1 as Module
            with(m) {

                // factory builds a new instance on every resolution, and each get() is resolved
                // from the Koin graph by parameter type.
                factory { SocialViewModel(get(),get()) }

                factory { DashboardViewModel2(get()) }

                factory { GlobalSearchViewModel2(get()) }
            }
            Unit

        }
        26 -> {
            val m = p1 as Module
            with(m) {

                // single creates one instance per Koin container, built lazily on its first
                // resolution and reused afterwards.
                single { CreatePostRepositoryHolder(get())
                }

                single { CreatePostRepositoryWrapper(get())
                }


            }
            Unit

        }
        28 -> {
            val m = p1 as Module
            with(m) {

                single { FlowController(get()) }

            }
            Unit

        }
        0 -> {
            val str = p1 as String
            // For example, "text/html; charset=utf-8" yields "text/html"; a string with no
            // semicolon is returned whole.
            str.substringBefore(";")

        }
        8 -> {
            p1 as MenuItem
            Unit

        }
        17 -> {
            p1 as String
            Unit

        }
        9 -> {
            p1 as MenuItem
            Unit

        }
        11 -> {
            p1 as MenuItem
            Unit

        }
        12 -> {
            p1 as MenuItem
            Unit

        }
        14 -> {
            p1 as String
            Unit

        }
        4 -> {
            p1 as String
            Unit

        }
        2 -> {
            p1 as String
            Unit

        }
        16 -> {
            p1 as String
            Unit

        }
        6 -> {
            p1 as String
            Unit

        }
        10 -> {
            p1 as String
            Unit

        }
        21 -> {
            val httpClient = p1 as HttpClientConfig<*>
            with(httpClient) {
                // With expectSuccess set, Ktor validates responses and throws for non-2xx status
                // codes instead of returning them to the caller.
                expectSuccess = true
                // The casts let ConfigLambda instances stand in for Ktor's receiver-typed config
                // lambdas, since invoke receives the receiver as p1.
                install(ContentNegotiation,ConfigLambda(22) as ContentNegotiation.Config.() -> Unit)
                install(WebSockets)
                install(Logging,ConfigLambda(23) as Logging.Config.() -> Unit)

            }
            Unit

        }
        22 -> {
            val contentNegotiation = p1 as ContentNegotiation.Config
            with(contentNegotiation) {
                json(Json(builderAction = ConfigLambda(24) as JsonBuilder.() -> Unit))
            }
            Unit

        }
        23 -> {
            val logging = p1 as Logging.Config
            with(logging) {
                // LogLevel.ALL logs request and response headers and bodies through
                // KtorDebugLogger.
                logger = KtorDebugLogger()
                level = LogLevel.ALL
            }
            Unit

        }
        24 -> {
            val jsonBuilder = p1 as JsonBuilder
            with(jsonBuilder) {
                prettyPrint = true
                // Lenient parsing accepts malformed JSON such as unquoted strings, and
                // ignoreUnknownKeys skips fields absent from the target class instead of failing
                // decoding.
                isLenient = true
                ignoreUnknownKeys = true
            }
            Unit

        }
        25 -> {
            val m = p1 as Module
            with(m) {

                // bind registers the same singleton under CreatePostRepository as well, so both
                // types resolve to one FeedRepository instance.
                single { FeedRepository(get(),get()) }.bind<CreatePostRepository>()

                single { PraiseRepository(get()) }.bind<DashboardRepository>()

                single { GlobalSearchRepository(get()) }.bind<GlobalSearchSharedRepository>()


            }
            Unit

        }
        1 -> {
            p1 as Contact
            Unit

        }
        3 -> {
            p1 as Contact
            Unit

        }
        13 -> {
            p1 as Contact
            Unit

        }
        15 -> {
            p1 as Contact
            Unit

        }
        18 -> {
            val param = p1 as ImageSource
            // Returns true when the url is null or has no characters, false otherwise.
            param.url.isNullOrEmpty()

        }

        19 -> {
            val m = p1 as Module
            with(m) {
                // The session DataStore SessionRepository reads (DefinitionFactory's else recipe: preferences file, IO scope)
                single<DataStore<Preferences>> { DefinitionFactory(15)(this, it) as DataStore<Preferences> }
                factory<SharedDataStore> { SessionRepository(get()) }

            }
            Unit

        }
        20 -> {
            val m = p1 as Module
            with(m) {
                // The client is built once, on first resolution, using branch 21's configuration.
                single { HttpClient(ConfigLambda(21) as HttpClientConfig<*>.() -> Unit) }

                single { ApiService(get(), get()) }
                single { AnalyticsService(get()) }
            }
            Unit

        }


        else -> {
            // Any id not matched above lands here, including ones never listed; it applies the
            // same three Json settings as branch 24, and their order has no effect.
            val jsonBuilder = p1 as JsonBuilder
            with(jsonBuilder) {
                ignoreUnknownKeys = true
                prettyPrint = true
                isLenient = true
            }
            Unit
        }
    }

}
