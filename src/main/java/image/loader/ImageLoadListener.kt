package image.loader

import android.graphics.drawable.Drawable

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import app.channel.ui.ComposeContentLambda
import app.content.actions.PreviewStatusLoader

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quaranix.messenger.android.feature.ImageLoaderViewModel

import kotlinx.coroutines.launch

/**
 * Image load listener that, on failure with a file id, watches the file's load state instead of
 * leaving the target on the error image.
 */
class ImageLoadListener(
    val lifecycleOwner: LifecycleOwner,
    val requestBuilder: RequestBuilder<Drawable>?,
    val viewModel: ImageLoaderViewModel,
    val fileId: String?,
    val senderId: String,
) : RequestListener<Drawable> {

    /**
     * Always returns true, so the failure is treated as handled here.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        val id = fileId
        if (id == null) {
            // Without a file id the fallback request is shown in the target.
            if (target != null && requestBuilder != null) {
                requestBuilder.into(target)
            }
            return true
        }

        // Load the file's state only when it is not known yet.
        val loadState = viewModel.loadState
        // A missing map or missing key both count as unknown, so the status load starts only then.
        if ((loadState.value as Map<*, *>?)?.containsKey(id) != true) {
            viewModel.viewModelScope.launch { PreviewStatusLoader(viewModel, senderId, id)() }
        }

        // The observer is tied to lifecycleOwner, so it stops with that owner.
        loadState.distinctUntilChanged().observe(
            lifecycleOwner,
            Observer(ComposeContentLambda(id, target, viewModel, lifecycleOwner, requestBuilder, 3)::invoke),
        )
        return true
    }

    /**
     * Returns false, so success is left entirely to the normal request.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Nothing to do once the image is ready.
        return false
    }
}
