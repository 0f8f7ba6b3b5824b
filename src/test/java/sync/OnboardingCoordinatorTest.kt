package sync

import android.app.Application
import app.content.actions.FeatureManager
import app.errorhandling.ErrorHandler
import app.errors.ErrorStateViewModel
import app.sync.OnboardingCoordinator
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppClient
import standin.CompanyServer

/** After sign-in, onboarding reads the signed-in user from the company server and keeps what the app needs of it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingCoordinatorTest {
    private val server = CompanyServer().start()
    private val ada = server.addUser("ada@tenant.test", "s3cret", "Ada", "King")

    @After
    fun stop() = server.stop()

    @Test
    fun onboardingStoresTheSignedInUser() {
        val app = AppClient(server).apply { signIn("s3cret") }
        val storage = app.storage
        val errors = mutableListOf<Throwable>()
        val coordinator = OnboardingCoordinator(app.api, app.onboardApi, storage, Dispatchers.IO,
            ErrorStateViewModel(object : ErrorHandler { override fun handleError(throwable: Throwable) { errors += throwable } }),
            FeatureManager(storage))

        val done = CountDownLatch(1)
        coordinator.startOnboarding { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals(ada.id, storage.userId)
        assertEquals(setOf("USE_MESSAGING"), storage.globalPermissions)
        assertTrue(storage.hasToAgreeTerms)
    }
}
