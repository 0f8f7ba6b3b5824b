package image.loader

import android.graphics.drawable.Drawable

import androidx.lifecycle.f0_2
import androidx.lifecycle.p1_2

import app.channel.ui.ComposeContentLambda
import app.content.actions.PreviewStatusLoader
import app.state.ObserverAdapter

import com.bumptech.glide.j_2
import com.bumptech.glide.load.engine.GlideException
import com.quaranix.messenger.android.feature.ImageLoaderViewModel

import kotlinx.coroutines.launch

import xb.f_2

/**
 * Image load listener that, on failure with a file id, watches the file's load state instead of
 * leaving the target on the error image.
 */
class ImageLoadListener(
    val lifecycleOwner: f0_2,
    val requestBuilder: j_2<Drawable>?,
    val viewModel: ImageLoaderViewModel,
    val fileId: String?,
    val senderId: String,
) : f_2<Drawable> {

    /**
     * Always returns true, so the failure is treated as handled here.
     */
    override fun h(e: GlideException?, target: yb.e_2<Drawable>?): Boolean {
        val id = fileId
        if (id == null) {
            // Without a file id the fallback request is shown in the target.
            if (target != null && requestBuilder != null) {
                requestBuilder.Q(target, null, requestBuilder, bc.e_2.a)
            }
            return true
        }

        // Load the file's state only when it is not known yet.
        val loadState = viewModel.loadState
        // A missing map or missing key both count as unknown, so the status load starts only then.
        if ((loadState.d() as Map<*, *>?)?.containsKey(id) != true) {
            p1_2.C(viewModel).launch(block = PreviewStatusLoader(viewModel, senderId, id, null))
        }

        // The observer is tied to lifecycleOwner, so it stops with that owner.
        p1_2.s(loadState).f(
            lifecycleOwner,
            ObserverAdapter(25, ComposeContentLambda(id, target, viewModel, lifecycleOwner, requestBuilder, 3)),
        )
        return true
    }

    /**
     * Nothing is returned from here, so success is left entirely to the normal request.
     */
    override fun m(
        resource: Drawable?,
        model: Any?,
        target: yb.e_2<Drawable>?,
        dataSource: hb.a_2?,
        isFirstResource: Boolean,
    ) {
        // Nothing to do once the image is ready.
    }
}
