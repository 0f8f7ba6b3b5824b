package app.home

import app.content.actions.DeepLinkRouter
import app.db.migration.SharedPrefsStorage
import app.webview.BaseWebViewActivity

/** No stored access token (signed out): WebContentLoader leaves the media URLs as they are. */
fun SharedPrefsStorage.isAccessTokenOmitted(): Boolean = accessToken.isEmpty()

/** A link tapped in web content of [activity]'s screen, that the page's client did not take: opened as a deep link. */
fun DeepLinkRouter.routeToActivity(activity: BaseWebViewActivity, url: String) = openDeepLink(url)
