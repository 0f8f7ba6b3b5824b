/*
 * Feeds media the user chose into the view model: a picker result arrives through d and committed
 * keyboard content arrives through m, and both add the Uri with the flag true.
 */
package createitem

import android.net.Uri
import android.os.Bundle
import b3.c0_2
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import timber.log.Timber

class CreateItemMediaCallback(
    private val activity: CreateTimelineItemActivity
) : m5.b_2, f.b_2 {

    override fun d(value: Any?) {
        val uri = value as Uri?
        if (uri != null) {
            activity.viewModel.addMedia(true, uri)
        } else {
            Timber.d("No media selected")
        }
    }

    /**
     * Returns true only when the content Uri was added; any throwable from j, i or addMedia is
     * logged and reported as false.
     */
    override fun m(inputContentInfo: c0_2, flags: Int, opts: Bundle?): Boolean {
        return try {
            inputContentInfo.j()
            val contentUri = inputContentInfo.i()
            activity.viewModel.addMedia(true, contentUri)
            true
        } catch (t: Throwable) {
            Timber.e(t)
            false
        }
    }
}
