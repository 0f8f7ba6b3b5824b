package app.filechooser

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Answers a web page's file input: opens the system chooser from the fragment (request code 1);
 * the fragment's onActivityResult hands the pick to [filePathCallback].
 */
class FileChooserChromeClient(private val fragment: WeakReference<Fragment>) : WebChromeClient() {
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var cameraImagePath: String? = null
    var permissionCallback: ((Boolean) -> Unit)? = null

    override fun onShowFileChooser(webView: WebView?, callback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
        val host = fragment.get() ?: return false
        filePathCallback?.onReceiveValue(null)
        filePathCallback = callback
        host.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"), 1)
        return true
    }
}
