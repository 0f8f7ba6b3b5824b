package app.feed

import app.content.FileUpload
import app.observe.CallbackAdapter
import app.sync.UploadManager
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import hp.a_2

/**
 * Builds upload handles that bind the uploader, file and user to a callback; the api field is held
 * but not read here.
 */
class ImageUploadFactory(
	private val api: CoyoApiInterface,
	private val fileUploader: UploadManager
) {
	fun uploadImage(imageType: ImageType, fileUpload: FileUpload, userId: String): a_2 {
		val onLoadCallback = CallbackAdapter(fileUploader, fileUpload, userId, imageType)
		// The 0 passed alongside the callback is fixed for every image type.
		return a_2(onLoadCallback, 0)
	}
}
