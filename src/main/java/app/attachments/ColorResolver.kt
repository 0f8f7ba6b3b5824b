package app.attachments

import android.content.Context
import androidx.core.content.ContextCompat

/** The colour lookup the shared-page card names: ContextCompat's. */
object ColorResolver {
    fun getColor(context: Context, id: Int) = ContextCompat.getColor(context, id)
}
