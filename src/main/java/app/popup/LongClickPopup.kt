package app.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.quaranix.messenger.android.io.model.receive.SocialReaction

/** The reactions to pick from, in a popup at the long-pressed view; a pick closes it and goes to [listener]. */
fun Context.showLongClickPopup(anchor: View, reactions: List<SocialReaction>, listener: (SocialReaction) -> Unit) {
    val row = LinearLayout(this)
    val popup = PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    for (reaction in reactions) {
        row.addView(TextView(this).apply {
            text = reaction.fallbackUnicode
            setPadding(24, 24, 24, 24)
            setOnClickListener { popup.dismiss(); listener(reaction) }
        })
    }
    popup.showAsDropDown(anchor)
}
