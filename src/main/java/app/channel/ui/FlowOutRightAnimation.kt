package app.channel.ui

import android.os.Parcel
import app.di.ResultMapper
import app.input.keys.IndexedCreator
import com.quaranix.geiger.engage.android.R

class FlowOutRightAnimation(index: Int, type: Int, mapper: ResultMapper, animationRes: Int) : ExpandableLayoutState(index, type, mapper, animationRes) {

    /**
     * No file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a fixed marker is written; CREATOR (IndexedCreator 8) rebuilds the state from it,
        // not from the constructor fields.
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

        @JvmField val CREATOR= IndexedCreator(8)
    }
}
