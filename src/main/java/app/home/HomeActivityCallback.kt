package app.home

import androidx.core.os.bundleOf
import app.content.Homepage
import app.home.homepages.HomepageFragment
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.home.HomepageActivity

/**
 * The home screens' observer callbacks; kind 2 (the one an app file builds): HomepageActivity's landing page,
 * once found, titles the screen and is shown by a HomepageFragment (its view model reads homepageId).
 */
class HomeActivityCallback(private val activity: HomepageActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val homepage = p1 as Homepage? ?: return Unit
        activity.supportActionBar?.title = homepage.displayName
        if (activity.homepageFragment == null && activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            val fragment = HomepageFragment().apply { arguments = bundleOf("homepageId" to homepage.id) }
            activity.homepageFragment = fragment
            activity.supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment).commit()
        }
        return Unit
    }
}
