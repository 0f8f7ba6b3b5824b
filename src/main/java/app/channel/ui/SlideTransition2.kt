/*
 * A layout state that is parcelled as one marker int, with its constructor values left out.
 * CREATOR reads that int back and returns the shared SLIDE_LEFT instance, so every instance,
 * whatever its arguments, comes back from a parcel as SLIDE_LEFT.
 */
package app.channel.ui

import android.os.Parcel
import android.os.Parcelable
import app.di.ResultMapper
import com.quaranix.geiger.engage.android.R

class SlideTransition2(
    showStart: Int,
    showEnd: Int,
    customAnimation: ResultMapper?,
    animationStyleRes: Int
) : ExpandableLayoutState(showStart, showEnd, customAnimation, animationStyleRes) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val SLIDE_LEFT: SlideTransition2 = SlideTransition2(8, 0, ResultMapper(16), R.anim.flow_in_left)

        @JvmField val CREATOR: Parcelable.Creator<SlideTransition2> = object : Parcelable.Creator<SlideTransition2> {
            // The marker is read so that the parcel position stays aligned with what writeToParcel
            // wrote.
            override fun createFromParcel(parcel: Parcel): SlideTransition2 { parcel.readInt(); return SLIDE_LEFT }
            override fun newArray(size: Int) = arrayOfNulls<SlideTransition2>(size)
        }
    }
}
