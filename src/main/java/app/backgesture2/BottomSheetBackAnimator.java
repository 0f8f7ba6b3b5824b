/*
 * Scales a bottom-sheet container as back-gesture progress changes and animates it back to full
 * size. updateProgress shrinks the view toward its bottom edge by at most fixed dimension
 * distances and counter-scales each direct child vertically so content keeps its proportions;
 * createRestoreAnimator returns a set that brings the view and its children back to scale 1.
 */
package app.backgesture2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.quaranix.geiger.engage.android.R;

import easing.StandardDecelerateInterpolator;

import animation.InterpolationUtils;

public final class BottomSheetBackAnimator extends BackAnimatorBase {
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BottomSheetBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    /**
     * Every animator is added through playTogether, so view X, view Y and each child's Y run in
     * parallel; no duration is set here.
     */
    public final AnimatorSet createRestoreAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(view, (Property<View, Float>) View.SCALE_Y, 1.0f));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int i = 0;
            while (i < viewGroup.getChildCount()) {
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), (Property<View, Float>) View.SCALE_Y, 1.0f));
                i++;
            }
        }
        animatorSet.setInterpolator(new StandardDecelerateInterpolator());
        return animatorSet;
    }

    public final void updateProgress(float backProgress) {
        // Raw progress is eased first, so the scale follows the theme's curve rather than the
        // finger linearly.
        float interpolation = this.interpolator.getInterpolation(backProgress);
        View view = this.view;
        float width = view.getWidth();
        float height = view.getHeight();
        // Width or height is 0 before layout; returning here avoids dividing by zero below.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Pixel distances become scale fractions, e.g. a 48 px distance on a 480 px wide view
        // gives 0.1, so full progress yields scaleX 0.9.
        float f = this.maxScaleXDistance / width;
        float f2 = this.maxScaleYDistance / height;
        float a2 = InterpolationUtils.lerp(0.0f, f, interpolation);
        float a3 = InterpolationUtils.lerp(0.0f, f2, interpolation);
        float f3 = 1.0f - a2;
        float f4 = 1.0f - a3;
        view.setScaleX(f3);
        // Pivot at the bottom so the sheet shrinks toward its bottom edge.
        view.setPivotY(height);
        view.setScaleY(f4);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // Places each child's pivot at the parent's top edge in the child's own
                // coordinates.
                childAt.setPivotY(-childAt.getTop());
                // Child Y scale is scaleX divided by scaleY, so the child's net vertical scale
                // equals the parent's horizontal one, e.g. 0.9 / 0.95 ≈ 0.947 giving 0.95 × 0.947
                // = 0.9; a parent scaleY of 0 falls back to 1.
                childAt.setScaleY(f4 != 0.0f ? f3 / f4 : 1.0f);
            }
        }
    }
}
