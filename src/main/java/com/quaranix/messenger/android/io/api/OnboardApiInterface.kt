package com.quaranix.messenger.android.io.api

import com.quaranix.messenger.android.io.model.receive.AuthProvider
import com.quaranix.messenger.android.io.model.receive.BackendVersion
import com.quaranix.messenger.android.io.model.receive.CsrfResponse
import com.quaranix.messenger.android.io.model.receive.KeycloakFeaturesResponse
import com.quaranix.messenger.android.io.model.receive.SettingsResponse
import com.quaranix.messenger.android.io.model.receive.SsoSettingsResponse
import com.quaranix.messenger.android.io.model.receive.TokenResponse
import com.quaranix.messenger.android.io.model.receive.WebLoginResponse
import com.quaranix.messenger.android.io.model.send.ChangePasswordRequest
import com.quaranix.messenger.android.io.model.send.ResetPasswordRequest
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The calls made before and around sign-in: the CSRF token of a web session, the backend version,
 * the login options, and the OAuth token exchange (beside CoyoApiInterface's /api/oauth/revoke_token).
 */
interface OnboardApiInterface {

    /** Blocking: the CSRF interceptor and the session check call it from inside a request. */
    @GET("/web/csrf")
    fun getCsrfToken(): Call<CsrfResponse>

    @FormUrlEncoded
    @POST("/api/oauth/token")
    fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): Call<TokenResponse>

    /** The SSO callback's code exchanged for tokens. */
    @FormUrlEncoded
    @POST("/api/oauth/token")
    suspend fun authCodeLogin(
        @Field("code") authorizationCode: String,
        @Field("grant_type") grantType: String
    ): Response<TokenResponse>

    /** Password sign-in to a web session (cookie), beside CoyoApiInterface's /web/auth/logout. */
    @FormUrlEncoded
    @POST("/web/auth/login")
    fun webLogin(@Field("username") username: String, @Field("password") password: String): Single<WebLoginResponse>

    /** The password change a login can enforce (ChangePasswordFragment); the path is chosen plainly (README). */
    @PUT("/web/users/me/password")
    fun changePassword(@Body request: ChangePasswordRequest): Single<Response<Unit>>

    /** "Forgot password?": the server mails the user a link to reset the password; the path is chosen plainly (README). */
    @POST("/web/auth/password/reset")
    fun resetPassword(@Body request: ResetPasswordRequest): Single<Response<Unit>>

    @GET("/web/version")
    suspend fun getBackendVersion(): Response<BackendVersion>

    /** Older servers answer the version only under the api context. */
    @GET("/api/version")
    suspend fun getBackendVersionWithLegacy(): Response<BackendVersion>

    @GET("/web/sso/settings")
    suspend fun getSsoSettings(): Response<SsoSettingsResponse>

    @GET("/web/authproviders")
    suspend fun authProviders(): Response<List<AuthProvider>>

    @GET("/web/settings/public")
    suspend fun publicSettings(): Response<SettingsResponse>

    /** Whether Keycloak login is on for the mobile client; the path is chosen (README), no caller names it. */
    @GET("/web/keycloak/features")
    suspend fun getKeycloakFeatures(): Response<KeycloakFeaturesResponse>
}
