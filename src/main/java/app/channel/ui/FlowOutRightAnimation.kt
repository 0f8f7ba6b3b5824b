package app.channel.ui

import android.os.Parcel
import android.os.Parcelable
import app.di.ResultMapper
import com.quaranix.geiger.engage.android.R

class FlowOutRightAnimation(index: Int, type: Int, mapper: ResultMapper, animationRes: Int) : ExpandableLayoutState(index, type, mapper, animationRes) {

    /**
     * No file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a fixed marker is written; CREATOR reads it back and hands out the shared
        // FLOW_OUT_RIGHT, not an instance built from the constructor fields.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val FLOW_OUT_RIGHT= FlowOutRightAnimation(
            0,
            4,
            ResultMapper(15),
            R.anim.flow_out_right
        )

        @JvmField val CREATOR: Parcelable.Creator<FlowOutRightAnimation> = object : Parcelable.Creator<FlowOutRightAnimation> {
            override fun createFromParcel(parcel: Parcel): FlowOutRightAnimation { parcel.readInt(); return FLOW_OUT_RIGHT }
            override fun newArray(size: Int) = arrayOfNulls<FlowOutRightAnimation>(size)
        }
    }
}
