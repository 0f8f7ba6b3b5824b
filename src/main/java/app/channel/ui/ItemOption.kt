/*
 * Holds one option's text, icon, style and Context action; the three-argument constructor uses the
 * general option style.
 */
package app.channel.ui

import android.content.Context
import com.quaranix.geiger.engage.android.R

data class ItemOption(
    val textResource: Int,
    val icon: Int,
    val style: Int,
    val clickCallback: (Context) -> Unit,
) {
    constructor(textResource: Int, icon: Int, clickCallback: (Context) -> Unit) :
        this(textResource, icon, R.style.BottomSheetOption_General, clickCallback)
}
