package navigation

import androidx.fragment.app.FragmentActivity
import app.content.actions.DeepLinkRouter

/** Opens a link a homepage widget hands on, through the screen's router (in-app screen or browser). */
fun FragmentActivity.openLink(url: String) = DeepLinkRouter.openDeepLink(this, url)
