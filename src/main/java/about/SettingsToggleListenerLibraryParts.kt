package about

import android.widget.CompoundButton
import app.di.ListenerAdapter
import com.google.android.material.chip.Chip
import com.google.android.material.internal.CheckableGroup

/**
 * Another version's kind of SettingsToggleListener (Material's chip-group checked handling), moved
 * verbatim out of SettingsToggleListener.kt; no app file builds it.
 */
class SettingsToggleListenerLibraryParts(private val target: Any, private val action: Int): CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
    when(action) {
      else -> {
        (target as Chip).apply {
          // Lets the chip's group update its checked state first, then informs the chip's own listener.
          val internalListener = onCheckedChangeListenerInternal
          if (internalListener != null) {
            // The group is taken from the chip's internal listener, so that listener must be a
            // ListenerAdapter around a CheckableGroup.
            val group = (internalListener as ListenerAdapter).target as CheckableGroup<Chip>
            if (if (isChecked) group.checkInternal(this) else group.uncheckInternal(this, group.selectionRequired)) {
              (internalListener.target as CheckableGroup<Chip>).onCheckedStateChanged()
            }
          }
          // The chip's own listener is called even when the chip has no internal listener.
          onCheckedChangeListener?.onCheckedChanged(buttonView, isChecked)
        }
      }
    }
  }
}
