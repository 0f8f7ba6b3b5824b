package app.api

/** Hands out the JSON web token that the analytics, time tracking and node-host calls send (JwtTokenProvider). */
interface JwtProvider {
    suspend fun getJwtToken(): String
}
