package app.channel.ui

import android.os.Parcel
import android.os.Parcelable
import app.di.ResultMapper
import com.quaranix.geiger.engage.android.R

/**
 * The chat box's attachment-button states (ExpandableImageButtonLayout): expanded FLOW_IN_LEFT is
 * TransitionSpec's shared state (ResultMapper 14, the buttons' full width); collapsed FLOW_OUT_RIGHT
 * is built like the other layout's FlowOutRightAnimation on ResultMapper 13, the collapsed width that
 * only this state reads.
 */
class ImageButtonState(rootVisibility: Int, buttonVisibility: Int, mapper: ResultMapper, animationRes: Int) :
    ExpandableLayoutState(rootVisibility, buttonVisibility, mapper, animationRes) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val FLOW_OUT_RIGHT = ImageButtonState(0, 4, ResultMapper(13), R.anim.flow_out_right)

        val FLOW_IN_LEFT: ExpandableLayoutState
            get() = TransitionSpec.FLOW_IN_LEFT

        @JvmField val CREATOR: Parcelable.Creator<ImageButtonState> = object : Parcelable.Creator<ImageButtonState> {
            override fun createFromParcel(parcel: Parcel): ImageButtonState { parcel.readInt(); return FLOW_OUT_RIGHT }
            override fun newArray(size: Int) = arrayOfNulls<ImageButtonState>(size)
        }
    }
}
