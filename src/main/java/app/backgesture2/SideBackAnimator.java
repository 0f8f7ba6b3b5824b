/*
 * Scales a side-anchored container as back-gesture progress changes. applyProgress resolves which
 * horizontal edge the container sits on, pins the pivot there, widens the view when the left flag
 * matches that side or narrows it otherwise, shrinks it vertically, and counter-scales each direct
 * child so content keeps its proportions.
 */
package app.backgesture2;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.quaranix.geiger.engage.android.R;

import animation.InterpolationUtils;

import app.util2.ViewStateStore;

import java.util.WeakHashMap;

public final class SideBackAnimator extends BackAnimatorBase {
    public final float maxScaleXGrowDistance;
    public final float maxScaleXShrinkDistance;
    public final float maxScaleYDistance;

    public SideBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXShrinkDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.maxScaleXGrowDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_side_container_max_scale_y_distance);
    }

    /**
     * backProgress is eased by the shared interpolator; gravity and left pick the anchored edge
     * and whether X grows or shrinks.
     */
    public final void applyProgress(float backProgress, int gravity, boolean left) {
        float f;
        float interpolation = this.interpolator.getInterpolation(backProgress);
        WeakHashMap weakHashMap = ViewStateStore.viewMap;
        View containerView = this.view;
        // Resolves START and END for the layout direction, then & 3 keeps the horizontal bits:
        // LEFT (3) stays 3, while RIGHT (5) and CENTER_HORIZONTAL (1) both become 1, so only LEFT
        // counts as left below.
        int absoluteGravity = Gravity.getAbsoluteGravity(gravity, containerView.getLayoutDirection()) & 3;
        int i = 0;
        boolean z3 = absoluteGravity == 3;
        // 1 when the gesture edge matches the container's edge (grow), 0 otherwise (shrink)
        int i2 = (1 ^ (left == z3 ? 1 : 0)) ^ 1;
        int width = containerView.getWidth();
        int height = containerView.getHeight();
        float f2 = width;
        // Zero width or height before layout would divide by zero, so nothing is applied.
        if (f2 <= 0.0f || height <= 0.0f) {
            return;
        }
        float f3 = this.maxScaleXShrinkDistance / f2;
        float f4 = this.maxScaleXGrowDistance / f2;
        float f5 = this.maxScaleYDistance / height;
        // Pivot on the anchored edge, x 0 for left and full width for right, so scaling moves the
        // free edge.
        containerView.setPivotX(z3 ? 0.0f : f2);
        if (i2 == 0) {
            // Shrink case uses a negative target so scaleX drops below 1, e.g. 24 px shrink on a
            // 240 px width gives 0.9 at full progress.
            f4 = -f3;
        }
        float a2 = InterpolationUtils.lerp(0.0f, f4, interpolation);
        float f6 = a2 + 1.0f;
        containerView.setScaleX(f6);
        float a3 = 1.0f - InterpolationUtils.lerp(0.0f, f5, interpolation);
        containerView.setScaleY(a3);
        if (containerView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) containerView;
            while (i < viewGroup.getChildCount()) {
                View childAt = viewGroup.getChildAt(i);
                // Left-anchored containers get width minus the child's left, the parent's right
                // edge in child coordinates; otherwise minus the child's left, the parent's left
                // edge.
                float right = z3 ? width - childAt.getRight() : -childAt.getLeft();
                if (z3) {
                    right += childAt.getWidth();
                }
                childAt.setPivotX(right);
                childAt.setPivotY(-childAt.getTop());
                // When growing, the child's X scale 1 - a2 partly offsets the parent's 1 + a2;
                // when shrinking it stays 1.
                if (i2 != 0) {
                    f = 1.0f - a2;
                } else {
                    f = 1.0f;
                }
                childAt.setScaleX(f);
                // Child Y is (parent scaleX / parent scaleY) × child scaleX, e.g. a2 0.05 and a3
                // 0.95 give child X 0.95 and Y (1.05 / 0.95) × 0.95 = 1.05; a parent scaleY of 0
                // falls back to 1.
                childAt.setScaleY(a3 != 0.0f ? (f6 / a3) * f : 1.0f);
                i++;
            }
        }
    }
}
