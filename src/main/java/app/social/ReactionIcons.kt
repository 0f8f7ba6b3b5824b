package app.social

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.quaranix.geiger.engage.android.R

/** The icon of a reaction type: the like icon for "LIKE", one neutral icon for every other type. */
object ReactionIcons {

    @JvmStatic
    fun iconFor(reactionType: String): Int =
        if (reactionType == "LIKE") R.drawable.ic_like_filled else R.drawable.ic_reaction_neutral

    /** The reaction's unicode fallback is shown with the neutral reaction icon. */
    @JvmStatic
    fun emojiDrawable(context: Context, fallbackUnicode: String): Drawable? =
        ContextCompat.getDrawable(context, R.drawable.ic_reaction_neutral)
}
