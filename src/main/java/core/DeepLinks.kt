package core

import app.content.actions.IntentNavigator
import base.BaseActivity

/** Opens a link from a screen through its activity's deep-link router. */
fun IntentNavigator.openDeepLink(url: String) = (activity as BaseActivity).analytics.openDeepLink(url)
