/*
 * Shows a fixed list of segment responses as rows, each with a type icon and a name label.
 * onCreateViewHolder always builds a SegmentViewHolder, which is why onBindViewHolder can cast the
 * holder without checking it.
 */
package sharetarget.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTargetsBottomSheetBinding
import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.receive.SegmentsItemResponse

class SegmentsAdapter(val items: List<SegmentsItemResponse>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SegmentViewHolder
        viewHolder.binding.run {
            with(items[position]) {
                // The type is compared exactly. PAGE, GROUP and DIRECT each pick an icon, and any
                // other value sets no icon, so the row keeps whatever icon its view already had.
                if (this.type == "PAGE") {
                    icon.setImageResource(R.drawable.ic_pages_black)
                } else if (this.type == "GROUP") {
                    icon.setImageResource(R.drawable.ic_group_black)
                } else if (this.type == "DIRECT") {
                    icon.setImageResource(R.drawable.ic_profile_black)
                }
                label.text = this.name
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        return SegmentViewHolder(
            ItemTargetsBottomSheetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
