package app.holder

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** A fragment held weakly (the wiki detail screen's holder of itself), so holding it keeps no screen alive. */
class WeakFragmentHolder(val fragment: WeakReference<out Fragment>)
