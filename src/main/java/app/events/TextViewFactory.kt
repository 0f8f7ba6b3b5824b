/*
 * Creates a TextView from a Context in one of two styles, chosen by kind, and hands its text to
 * TextBinder with no name list and with the click callback.
 */
package app.events

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.text.TextBinder
import app.util.isUrl
import com.quaranix.geiger.engage.android.R

class TextViewFactory(
    private val text: String?,
    private val onClick: () -> Unit,
    private val kind: Int,
) : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return when (kind) {
            0 -> {
                android.widget.TextView(context).apply {
                    setTextAppearance(R.style.TextStyle_Engage_Regular)
                    ellipsize = TextUtils.TruncateAt.END
                    var url = text
                    // Text that looks like a URL is wrapped in an HTML anchor whose href and
                    // visible text are both that URL, set to open in a new target without a
                    // referrer.
                    if (url.isUrl()) {
                        url = "<a target=\"_blank\" rel=\"noopener noreferrer\" href=\"$url\">${url}</a>"
                    }
                    TextBinder.bind(this, url, null, onClick)
                }
            }

            else -> {
                android.widget.TextView(context).apply {
                    setTextAppearance(R.style.TextStyle_Engage_Regular)
                    width = maxWidth
                    // These settings come after setTextAppearance so they override the size and
                    // colour it set; the size is in scaled pixels.
                    textSize = 17f
                    setTextColor(
                        ContextCompat.getColor(context, R.color.black)
                    )
                    ellipsize = TextUtils.TruncateAt.END
                    if (text != null)
                        TextBinder.bind(this, text, null, onClick)
                }
            }
        }
    }
}
