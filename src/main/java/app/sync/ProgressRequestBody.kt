package app.sync

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType
import okhttp3.RequestBody

abstract class ProgressRequestBody(val mediaType: MediaType) : RequestBody() {

    /**
     * Starts at 0 so observers get a value before any bytes are written.
     */
    val progress = MutableLiveData<Float>()

    val started = AtomicBoolean()

    init {
        progress.value = 0f
        started.set(false)
    }

    override fun contentType() = mediaType

}
