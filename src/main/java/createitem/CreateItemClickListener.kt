/*
 * Handles clicks on the create-item screen, picking the action by the selector fixed at
 * construction: 0 starts media picking with 3, 1 runs the b_2 builder steps and then shows the
 * progress dialog, and any other value starts file picking with 1.
 */
package createitem

import android.view.View
import ch.b_2
import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import dh.a_2

class CreateItemClickListener(
    private val activity: CreateTimelineItemActivity,
    private val selector: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (selector) {
            0 -> activity.pickMedia(3)
            1 -> {
                val builder = b_2(activity)
                builder.b = a_2.CAMERA
                builder.a()
                builder.b(2)
                activity.progressDialog.show()
            }
            else -> activity.pickFile(1)
        }
    }
}
