package click

import android.view.View

/**
 * Click listener of the channel screen's buttons (kinds 1 files, 2 camera, 3 gallery, 5 start
 * recording, 6 scroll to unread): a click runs [function].
 */
class FunctionClickListener(val kind: Int, private val function: () -> Any) : View.OnClickListener {

    override fun onClick(view: View) {
        function()
    }
}
