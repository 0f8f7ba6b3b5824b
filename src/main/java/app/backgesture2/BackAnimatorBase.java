/*
 * Holds the motion settings that back-gesture animators share for one view: an easing interpolator
 * and three durations. Each is read from the view's context through a helper that takes a motion
 * theme attribute and a default, a path curve built from (0, 0, 0, 1) for the easing and 300, 150
 * and 100 for the durations. Subclasses use the interpolator to ease raw gesture progress.
 */
package app.backgesture2;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;

import com.quaranix.geiger.engage.android.R;

import androidx.activity.BackEventCompat;

import interpolation.PathInterpolatorFactory;

public abstract class BackAnimatorBase {
    public final TimeInterpolator interpolator;
    public final int mediumDuration;
    public final int quickDuration;
    public final int shortDuration;
    public BackEventCompat lastEvent;
    public final View view;

    public BackAnimatorBase(View view) {
        this.view = view;
        Context context = view.getContext();
        this.interpolator = androidx.camera.extensions.internal.sessionprocessor.d_2.a0(context, R.attr.motionEasingStandardDecelerateInterpolator, PathInterpolatorFactory.create(0.0f, 0.0f, 0.0f, 1.0f));
        this.mediumDuration = androidx.camera.extensions.internal.sessionprocessor.d_2.Z(context, R.attr.motionDurationMedium2, 300);
        this.shortDuration = androidx.camera.extensions.internal.sessionprocessor.d_2.Z(context, R.attr.motionDurationShort3, 150);
        this.quickDuration = androidx.camera.extensions.internal.sessionprocessor.d_2.Z(context, R.attr.motionDurationShort2, 100);
    }
}
