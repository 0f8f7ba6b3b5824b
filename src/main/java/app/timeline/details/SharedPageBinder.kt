/*
 * Exposes ViewTimelineSharedPageBinding's bind as a plain function object that turns a View into
 * its binding.
 */
package app.timeline.details

import android.view.View
import app.databinding.ViewTimelineSharedPageBinding

object SharedPageBinder : ((View) -> ViewTimelineSharedPageBinding) by(ViewTimelineSharedPageBinding::bind)
