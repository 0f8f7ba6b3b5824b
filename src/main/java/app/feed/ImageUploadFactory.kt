/*
 * Builds image uploads as RxJava Singles driven by a CallbackAdapter over the upload manager.
 */
package app.feed

import app.content.FileUpload
import app.observe.CallbackAdapter
import app.sync.UploadManager
import com.quaranix.messenger.android.io.api.CoyoApiInterface
import io.reactivex.Single

class ImageUploadFactory(
	val api: CoyoApiInterface,
	private val fileUploader: UploadManager
) {
	fun uploadImage(imageType: ImageType, fileUpload: FileUpload, userId: String): Single<Any> {
		val onLoadCallback = CallbackAdapter(fileUploader, fileUpload, userId, imageType)
		// Nothing starts until subscription; each subscriber reruns the same adapter.
		return Single.create(onLoadCallback)
	}
}
