/*
 * Sets up the camera for the story creation screen. run fetches the camera provider, builds a
 * preview that draws into the activity's preview view, and binds it to the activity's lifecycle
 * together with either a photo or a video capture use case. The chosen use case is stored on the
 * activity in imageCapture or videoCapture. Every run unbinds everything first, so only the latest
 * preview and capture pair is bound.
 */
package app.stories.camera

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import com.quaranix.messenger.android.feature.home.stories.ui.creation.CameraActivity
import com.google.common.util.concurrent.ListenableFuture

class CameraCaptureTask(
    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    val activity: CameraActivity,
    val cameraSelector: CameraSelector,
    val type: Int,
) : Runnable {
    // type 0 binds a photo capture use case, any other type a video capture use case
    override fun run() {
        when (type) {
            0 -> {
                // get blocks until the provider future completes and throws if it failed; this
                // call sits outside the try below, so such a failure is not caught here.
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(activity._binding.previewView.surfaceProvider)
                }
                // Minimize-latency mode trades some image quality for quicker shots. The field is
                // assigned before binding, so it keeps its value even when the bind fails.
                activity.imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .build()
                try {
                    // Releases use cases from any earlier run, photo or video, so they are not
                    // left bound alongside the new ones.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(activity, cameraSelector, preview, activity.imageCapture)
                } catch (e: Exception) {
                    // A failed bind is logged, leaving the preview unbound and no capture case
                    // attached.
                    Log.e("CameraCaptureTask", "Binding photo use cases failed", e)
                }
            }

            else -> {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(activity._binding.previewView.surfaceProvider)
                }
                val recorder = Recorder.Builder()
                    .setQualitySelector(
                        QualitySelector.from(Quality.HIGHEST, FallbackStrategy.higherQualityOrLowerThan(Quality.SD)),
                    )
                    .build()
                // As in the photo branch, the field is set before binding and keeps its value if
                // binding fails.
                activity.videoCapture = VideoCapture.withOutput(recorder)
                try {
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(activity, cameraSelector, preview, activity.videoCapture)
                } catch (e: Exception) {
                    Log.e("CameraCaptureTask", "Binding video use cases failed", e)
                }
            }
        }
    }
}
