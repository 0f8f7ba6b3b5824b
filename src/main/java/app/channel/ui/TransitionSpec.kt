/*
 * A parcelable ExpandableLayoutState that holds a code, an index, a ResultMapper and an animation
 * resource. Writing stores a single int, and reading always returns the shared FLOW_IN_LEFT, so
 * any instance comes back from a parcel as FLOW_IN_LEFT.
 */
package app.channel.ui

import android.os.Parcel
import android.os.Parcelable
import com.quaranix.geiger.engage.android.R
import app.di.ResultMapper

class TransitionSpec(code: Int, index: Int, mapper: ResultMapper, animationRes: Int) : ExpandableLayoutState(code, index, mapper, animationRes) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1);
    }

    companion object {
        @JvmField val FLOW_IN_LEFT = TransitionSpec(8, 0, ResultMapper(14), R.anim.flow_in_left)
        @JvmField val CREATOR: Parcelable.Creator<TransitionSpec> = object : Parcelable.Creator<TransitionSpec> {
            // The int is read only to keep the parcel position in step with writeToParcel.
            override fun createFromParcel(parcel: Parcel): TransitionSpec { parcel.readInt(); return FLOW_IN_LEFT }
            override fun newArray(size: Int) = arrayOfNulls<TransitionSpec>(size)
        }
    }

}
