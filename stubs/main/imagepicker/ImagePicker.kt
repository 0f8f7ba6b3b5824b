// Stand-in for the image-picker library (served only by a repository this build does not reach): own code
// with the members the app's callers use. It starts the system gallery pick or camera capture for a result,
// from the fragment if one is set, else from the activity; crop settings are kept as given (no cropping engine).
package imagepicker

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import imageprovider.ImageSource2

class ImagePicker(private val activity: Activity) {
    var fragment: Fragment? = null
    var delegate: Fragment? by this::fragment
    var source = ImageSource2.GALLERY
    var imageSource: ImageSource2 by this::source
    var aspectRatioX = 0f
    var aspectRatioY = 0f
    var cropEnabled = false
    var outputPath: String? = null
    private var intent: Intent? = null

    fun show() {
        intent = if (source == ImageSource2.CAMERA) Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        else Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
    }

    fun applyOptions() = show()

    fun build() = show()

    fun start(requestCode: Int) {
        if (intent == null) show()
        fragment?.startActivityForResult(intent!!, requestCode) ?: activity.startActivityForResult(intent!!, requestCode)
    }

    fun sendIntent(requestCode: Int) = start(requestCode)
}
