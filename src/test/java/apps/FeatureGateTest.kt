package apps

import android.app.Application
import android.content.Context
import app.content.actions.FeatureManager
import app.db.migration.SharedPrefsStorage
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Pages, news and notifications are offered by the signed-in user's permissions and the server's version. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureGateTest {

    private fun manager(version: BackendVersion?, vararg permissions: String): FeatureManager {
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("features", Context.MODE_PRIVATE)
        prefs.edit().clear().commit()
        val storage = SharedPrefsStorage(prefs, context.resources, Moshi.Builder().build())
        storage.backendVersion = version
        storage.rxPreferences.emptyStringSetPref("global_permissions").set(permissions.toSet())
        return FeatureManager(storage)
    }

    @Test
    fun pagesAndNewsFollowBackendVersionAndPermissions() {
        // 14.5.1 has pages but not news: the pages permission alone decides
        assertEquals(true, manager(BackendVersion(14, 5, 1), "ACCESS_PAGES").hasPagesAndNews())
        assertEquals(false, manager(BackendVersion(14, 5, 0), "ACCESS_PAGES").hasPagesAndNews())
        // 19.x has news too: both permissions are needed
        assertEquals(false, manager(BackendVersion(19, 0, 0), "ACCESS_PAGES").hasPagesAndNews())
        assertEquals(true, manager(BackendVersion(19, 0, 0), "ACCESS_PAGES", "ACCESS_NEWS").hasPagesAndNews())
    }

    @Test
    fun notificationsNeedPermissionAndServer28Point1() {
        assertEquals(true, manager(BackendVersion(28, 1), "ACCESS_NOTIFICATIONS").hasNotifications())
        assertEquals(false, manager(BackendVersion(28, 0), "ACCESS_NOTIFICATIONS").hasNotifications())
        assertEquals(false, manager(BackendVersion(30, 0)).hasNotifications())
    }
}
