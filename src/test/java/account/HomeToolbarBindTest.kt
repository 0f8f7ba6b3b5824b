package account

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.databinding.ViewHomeToolbarBinding
import com.quaranix.geiger.engage.android.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** HomeActivity binds its toolbar binding on its own layout: the toolbar's views must be found there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeToolbarBindTest {
    @Test
    fun toolbarBindsOnTheHomeLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val root = LayoutInflater.from(context).inflate(R.layout.activity_home, null)
        val toolbar = ViewHomeToolbarBinding.bind(root)
        assertNotNull(toolbar.title)
    }
}
