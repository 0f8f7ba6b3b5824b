/*
 * A FrameLayout that holds the new-colleagues strip layout. The layout is inflated and attached in
 * init, and the view sets itself to match its parent's width and wrap its content's height.
 */
package app.contacts3

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.databinding.ViewNewColleaguesBinding

class NewColleaguesView(context: Context) : FrameLayout(
    context,
    null,
    0,
    0
) {
    val binding: ViewNewColleaguesBinding

    init {
        this.setLayoutParams(
            ViewGroup.MarginLayoutParams(
                -1,
                -2
            )
        )
        this.binding = ViewNewColleaguesBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
