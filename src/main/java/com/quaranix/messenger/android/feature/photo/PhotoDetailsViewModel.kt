package com.quaranix.messenger.android.feature.photo

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.persistence.data.ImageSource
import app.content.actions.BaseViewModel
import image.loader.ContactImageLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.api.TranslationsRepository
import app.core.EventLiveData
import androidx.lifecycle.MutableLiveData
import app.image.ImageResult
import app.image.loadShareImage

/**
 * Shares images through the image loader in a scope built from the injected context plus its own
 * job.
 */
class PhotoDetailsViewModel(
    val imageLoader: ContactImageLoader,
    val coroutineCtx: CoroutineContext,
    translationsRepository: TranslationsRepository
) : BaseViewModel(translationsRepository), CoroutineScope {

    /**
     * Reads job on each access; job is initialised before any launch, so the getter never sees it
     * null.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineCtx + job

    val job: CompletableJob = SupervisorJob()

    val eventLiveData = EventLiveData<Any>()

    /** Files ready to share (loadShareImage posts them). */
    val shareLiveData = MutableLiveData<ImageResult>()

    val somethingWentWrongText = getLiveString(R.string.shared_something_went_wrong)
    val stillLoadingText = getLiveString(R.string.images_still_loading)

    fun shareImage(image: ImageSource) {
        // Sharing runs on coroutineCtx; a failure in one share does not cancel this supervisor job,
        // so later launches in this scope still run.
        launch {
            loadShareImage(image, this@PhotoDetailsViewModel)
        }
    }
}
