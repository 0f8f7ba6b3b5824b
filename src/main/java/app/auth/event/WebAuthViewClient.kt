package app.auth.event

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.db.migration.SharedPrefsStorage
import app.persistence.dao.SyncMarkerDao
import app.sync.AttachmentUploadManager
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginViewModel
import com.quaranix.messenger.android.io.persistence.CoyoDatabase

class WebAuthViewClient(
    private val sharedPrefsStorage: SharedPrefsStorage,
    private val coyoDatabase: CoyoDatabase,
    private val fileTransferManager: AttachmentUploadManager,
    private val syncMarkerDao: SyncMarkerDao
) : WebViewClient() {

    /** The sign-in screen's web view and view model (WebLoginActivity sets them before loading the page). */
    lateinit var webView: WebView
    lateinit var viewModel: WebLoginViewModel

    /**
     * Returning false keeps a navigation inside this WebView; the app's own callback link (an identity provider's
     * answer: the app's package name as its scheme) goes to the app, whose ReceiveSsoCallbackActivity receives it.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return shouldOverrideUrlLoading(view, request?.url?.toString())
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val uri = Uri.parse(url ?: return false)
        if (uri.scheme != webView.context.packageName) return false
        webView.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        return true
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        if (request != null) {
            val requestHeaders = request.requestHeaders
            requestHeaders["X-Coyo-Client-ID"]?.let { clientId ->
                sharedPrefsStorage.rxPreferences.stringPref("client_id", "")
                    .set(clientId)
            }
            // A user header that differs from the stored user id wipes the database, permissions,
            // sync markers and pending transfers before the new id is stored, so no data carries
            // across accounts.
            requestHeaders["X-Coyo-Current-User"]?.let { userId ->
                // Check if another user is logged in, delete db if the userid doesn't match
                // the currently set one
                if (userId != sharedPrefsStorage.userId) {
                    coyoDatabase.clearAllTables()
                    sharedPrefsStorage.clearPermissions()
                    sharedPrefsStorage.clearSyncMarkers()
                    syncMarkerDao.clearAll()
                    fileTransferManager.clearAllWork()
                }

                // Set only after the wipe check, otherwise the comparison above would always
                // match.
                sharedPrefsStorage.userId = userId
            }
        }
        // Headers are only read here; the request itself is never changed or answered locally.
        return super.shouldInterceptRequest(view, request)
    }
}
