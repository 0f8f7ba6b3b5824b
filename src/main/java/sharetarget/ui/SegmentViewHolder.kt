/*
 * Holds one inflated target-row binding so the adapter can reach its views.
 */
package sharetarget.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTargetsBottomSheetBinding

class SegmentViewHolder(val binding: ItemTargetsBottomSheetBinding)  : RecyclerView.ViewHolder(binding.root)
