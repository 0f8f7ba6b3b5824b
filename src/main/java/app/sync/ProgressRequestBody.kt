/*
 * Base for request bodies that expose upload progress as LiveData, starting at 0f, plus a started
 * flag that begins false. Subclasses supply writeTo.
 */
package app.sync

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType
import okhttp3.RequestBody

abstract class ProgressRequestBody(val mediaType: MediaType) : RequestBody() {

    val progress = MutableLiveData<Float>(0f)

    val started = AtomicBoolean()

    init {
        started.set(false)
    }

    override fun contentType() = mediaType

}
