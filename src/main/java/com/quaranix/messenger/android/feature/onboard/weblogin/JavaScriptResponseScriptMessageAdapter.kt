/*
 * Maps between the name-plus-data shape of JavaScriptResponse and typed AuthServiceEvent objects,
 * so a Moshi instance with this adapter registered decodes script messages directly into events
 * and encodes events back. Reading dispatches on the name string and takes only the data fields
 * each event needs. Writing picks the name from the event type and its flags and fills only those
 * fields. Both directions share the name constants at the bottom, so changing a constant changes
 * the wire format both ways.
 */
package com.quaranix.messenger.android.feature.onboard.weblogin

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.auth.event.AuthServiceDismissed
import app.auth.event.AuthServiceEvent
import app.auth.event.AuthServiceIdle
import app.auth.event.AuthServiceLogin
import app.auth.event.AuthServiceLogout
import app.auth.event.AuthServiceLogoutBefore
import app.auth.event.AuthServiceProvider
import app.auth.event.PullToRefreshSidebar
import app.auth.event.ShowProfile
import app.auth.event.Transition

/**
 * Converts between [JavaScriptResponse] and [AuthServiceEvent].
 */
class JavaScriptResponseScriptMessageAdapter {

    /**
     * Generates a [AuthServiceEvent] from its [JavaScriptResponse] representation.
     */
    @FromJson
    @Suppress("ComplexMethod")
    fun scriptMessageFromJson(jsResponse: JavaScriptResponse): AuthServiceEvent {
        // Any name not listed falls through to AuthServiceDismissed instead of failing.
        return when (jsResponse.name) {
            NAME_TRANSITION -> Transition(
                name = jsResponse.data?.name,
                params = jsResponse.data?.params,
                url = jsResponse.data?.url
            )
            NAME_SHOW_PROFILE -> ShowProfile(jsResponse.data?.userId)
            NAME_PULL_TO_REFRESH_SIDEBAR_ENABLED -> PullToRefreshSidebar(true)
            NAME_PULL_TO_REFRESH_SIDEBAR_DISABLED -> PullToRefreshSidebar(false)
            // Collects each provider's loginUrl into a set, so duplicate URLs collapse; missing
            // data or a missing provider list yields an empty set.
            NAME_AUTHSERVICE_PROVIDER -> AuthServiceProvider(
                loginUrls = jsResponse.data?.provider?.map { provider -> provider.loginUrl }?.toSet()
                    ?: emptySet()
            )
            NAME_AUTHSERVICE_IDLE -> AuthServiceIdle.INSTANCE
            // Missing sso or global flags read as false.
            NAME_LOGIN_SUCCESS -> AuthServiceLogin(
                true,
                jsResponse.data?.sso ?: false,
                jsResponse.data?.global ?: false
            )
            // A failed login ignores any data and reports sso and global as false.
            NAME_LOGIN_FAILED -> AuthServiceLogin(false, false, false)
            // A missing logoutUrl becomes an empty string rather than null.
            NAME_LOGOUT_BEFORE -> AuthServiceLogoutBefore(jsResponse.data?.logoutUrl ?: "")
            NAME_LOGOUT_SUCCESS -> AuthServiceLogout(true)
            NAME_LOGOUT_FAILED -> AuthServiceLogout(false)
            else -> AuthServiceDismissed.INSTANCE
        }
    }

    /**
     * Converts a [AuthServiceEvent] into a [JavaScriptResponse].
     */
    @ToJson
    fun scriptMessageToJson(message: AuthServiceEvent): JavaScriptResponse {
        // Round trips are not exact: a failed login writes sso and global, but reading discards
        // them; logout success travels only in the name; and AuthServiceIdle is written under the
        // onContextLoaded name.
        return when(message) {
            is Transition -> JavaScriptResponse(
                name = NAME_TRANSITION,
                data = JsData(name = message.name, params = message.params, url = message.url)
            )
            is ShowProfile -> JavaScriptResponse(
                name = NAME_SHOW_PROFILE,
                data = JsData(userId = message.userId)
            )
            is AuthServiceLogin -> JavaScriptResponse(
                name = if (message.success) NAME_LOGIN_SUCCESS else NAME_LOGIN_FAILED,
                data = JsData(sso = message.sso, global = message.global)
            )
            is AuthServiceLogout -> JavaScriptResponse(
                name = if (message.success) NAME_LOGOUT_SUCCESS else NAME_LOGOUT_FAILED
            )
            is AuthServiceLogoutBefore -> JavaScriptResponse(
                name = NAME_LOGOUT_BEFORE,
                data = JsData(logoutUrl = message.url)
            )
            is AuthServiceProvider -> JavaScriptResponse(
                name = NAME_AUTHSERVICE_PROVIDER,
                data = JsData(provider = message.loginUrls.map { Provider(it) }.toSet())
            )
            is AuthServiceIdle -> JavaScriptResponse(name = NAME_AUTHSERVICE_IDLE)
            is PullToRefreshSidebar -> JavaScriptResponse(
                name = if (message.enabled) NAME_PULL_TO_REFRESH_SIDEBAR_ENABLED else NAME_PULL_TO_REFRESH_SIDEBAR_DISABLED
            )
            // AuthServiceDismissed (its Java subclasses leave AuthServiceEvent open, so the when ends in else)
            else -> JavaScriptResponse()
        }
    }

    private companion object {
        private const val NAME_TRANSITION = "transition"
        private const val NAME_SHOW_PROFILE = "showProfile"
        /**
         * Pull-to-refresh state is carried by two names rather than by a data flag; the enabled
         * name decodes to true.
         */
        private const val NAME_PULL_TO_REFRESH_SIDEBAR_ENABLED = "pull-to-refresh:sidebar:enabled"
        private const val NAME_PULL_TO_REFRESH_SIDEBAR_DISABLED = "pull-to-refresh:sidebar:disabled"
        private const val NAME_AUTHSERVICE_PROVIDER = "authService:provider"
        /**
         * The idle event uses the onContextLoaded message name.
         */
        private const val NAME_AUTHSERVICE_IDLE = "onContextLoaded"
        private const val NAME_LOGIN_SUCCESS = "authService:login:success"
        private const val NAME_LOGIN_FAILED = "authService:login:failed"
        private const val NAME_LOGOUT_BEFORE = "authService:logout:before"
        private const val NAME_LOGOUT_SUCCESS = "authService:logout:success"
        private const val NAME_LOGOUT_FAILED = "authService:logout:failed"
    }
}
