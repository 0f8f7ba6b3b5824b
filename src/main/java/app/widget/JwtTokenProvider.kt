/*
 * Supplies the JWT for API calls: in API context it returns the stored access token, otherwise it
 * requests one from the server and returns an empty string on failure.
 */
package app.widget

import app.api.JwtProvider
import app.db.migration.SharedPrefsStorage
import com.quaranix.messenger.android.io.api.CoyoApiInterface

class JwtTokenProvider(
    private val coyoApiInterface: CoyoApiInterface,
    private val sharedPrefsStorage: SharedPrefsStorage
) : JwtProvider {
    override suspend fun getJwtToken(): String {
        return if (sharedPrefsStorage.isApiContext) {
            sharedPrefsStorage.accessToken
        } else coyoApiInterface.getJWTToken().let { response ->
            (if (response.isSuccessful) response.body()?.token else null) ?: ""
        }
    }
}
