/*
 * Acts as a two-argument definition function whose mode picks what it builds. Modes 8, 10 to 14
 * and any number outside 0 to 14 cast the first argument to a Koin Scope and resolve their
 * dependencies from it. Mode 9 reads neither argument, and modes 0 to 7 return a pair, a
 * notification error or Unit. The factory keeps no state besides mode, and calls need no order.
 */
package app.wiki

import android.content.Context
import app.remote.ApiService
import app.data.repository.DashboardRepository
import app.data.repository.GlobalSearchSharedRepository
import app.analytics.AnalyticsService
import app.post.create.CreatePostRepositoryHolder
import app.post.create.CreatePostRepositoryWrapper
import app.feature.main.DashboardViewModel2
import app.feature.main.GlobalSearchViewModel2
import app.feature.main.SocialViewModel
import app.api.NotificationError
import io.ktor.client.HttpClient
import androidx.datastore.preferences.core.PreferenceDataStoreFactory as DataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.android.error.MissingAndroidContextException
import app.events.NullableActionLambda
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.scope.Scope
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import io.ktor.client.HttpClientConfig
import app.core.ConfigLambda
import okio.Path
import app.session.SessionRepository
import app.session.SharedDataStore
import app.ui.bindings.ContextAction

class DefinitionFactory(val mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (mode) {
            // Modes 0 and 1 both wrap the two arguments unchanged, so (a, b) becomes Pair(a, b).
            0 -> Pair(p1, p2)
            1 -> Pair(p1, p2)
            2 -> {
                // The message falls back to the throwable's own message and then to an empty one,
                // so (null, Throwable("timeout")) gives NotificationError("timeout"); either cast
                // fails for arguments of other types.
                val message = p1 as String?
                val error = p2 as Throwable?
                NotificationError<Nothing?>(message ?: error?.message ?: "")
            }
            // Modes 3 through 7 build nothing and only return Unit.
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            // The cast fails when p1 is not a Scope, and get throws when no DataStore<Preferences>
            // definition is registered.
            8 -> SessionRepository((p1 as Scope).get<DataStore<Preferences>>())
            // All client setup comes from ConfigLambda(21); neither argument is read.
            9 -> HttpClient(ConfigLambda(21) as HttpClientConfig<*>.() -> Unit)
            10 -> {
                val scope = p1 as Scope
                // HttpClient is resolved before SharedDataStore, and a missing definition for
                // either aborts construction.
                ApiService(scope.get<HttpClient>(), scope.get<SharedDataStore>())
            }
            11 -> {
                val scope = p1 as Scope
                // the dependencies are resolved, but the service keeps none of them
                scope.get<HttpClient>()
                // These lookups still throw when a definition is missing, so both remain required
                // even though the results are discarded.
                scope.get<SharedDataStore>()
                val eventService = AnalyticsService()
                // The flow is created and dropped; only the AnalyticsService is returned.
                MutableSharedFlow<Any?>(extraBufferCapacity = 64)
                eventService
            }
            12 -> {
                val scope = p1 as Scope
                // The view model branches 12 to 14 take their repositories from the same scope
                // passed as p1.
                SocialViewModel(scope.get<CreatePostRepositoryHolder>(), scope.get<CreatePostRepositoryWrapper>())
            }
            13 -> DashboardViewModel2((p1 as Scope).get<DashboardRepository>())
            14 -> GlobalSearchViewModel2((p1 as Scope).get<GlobalSearchSharedRepository>())
            else -> {
                // Reached by any mode outside 0 to 14, negative numbers included.
                val scope = p1 as Scope
                val context =
                    try {
                        scope.get<Context>()
                    } catch (e: NoDefinitionFoundException) {
                        throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
                    }
                val produceFile = NullableActionLambda(26, ContextAction(context, 3))
                // No corruption handler and no migrations are passed; DataStore work runs on
                // Dispatchers.IO, and SupervisorJob keeps one failed child from cancelling the
                // scope's other jobs.
                DataStoreFactory.createWithPath(null,
                    emptyList(),
                    CoroutineScope(Dispatchers.IO + SupervisorJob()),
                    produceFile as () -> Path,
                )
            }
        }
}
