package sync

import android.app.Application
import app.content.actions.FeatureManager
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.sync.OnboardingCoordinator
import app.sync.keycloakRetryCoroutine
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData
import com.quaranix.messenger.android.io.model.receive.KeycloakFeaturesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppClient
import standin.CompanyServer

/** Before sign-in the app asks the server whether Keycloak login is on for mobile and keeps the answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeycloakFeatureTest {
    private val server = CompanyServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun keycloakIsStoredAsTheServerReportsIt() {
        val app = AppClient(server)
        val coordinator = OnboardingCoordinator(app.api, app.onboardApi, app.storage, Dispatchers.IO,
            ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) {} }),
            FeatureManager(app.storage))
        var retried = 0

        server.keycloakFeatures = KeycloakFeaturesResponse(mobile = FeaturesResponseData(available = true))
        runBlocking { coordinator.keycloakRetryCoroutine { retried++ } }
        assertTrue(app.storage.isKeycloakEnabled)
        assertEquals(1, retried)

        // a server without the call: the feature goes off and nothing is retried
        server.keycloakFeatures = null
        runBlocking { coordinator.keycloakRetryCoroutine { retried++ } }
        assertFalse(app.storage.isKeycloakEnabled)
        assertEquals(1, retried)
    }
}
