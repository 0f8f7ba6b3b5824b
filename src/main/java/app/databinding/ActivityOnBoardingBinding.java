/*
 * View-binding holder for the onboarding screen, whose layout root is a single FrameLayout that
 * also serves as the content container; inflate creates the view and hands it to bind.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quaranix.geiger.engage.android.R;

import java.util.Objects;


public final class ActivityOnBoardingBinding implements ViewBinding {
    public final FrameLayout container;
    public final FrameLayout rootView;

    public ActivityOnBoardingBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.container = frameLayout2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The view is inflated with attach set to false and then added by hand, so the returned
     * binding wraps the layout root and not the parent. A true attachToParent requires a non-null
     * viewGroup.
     */
    public static ActivityOnBoardingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_on_boarding, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Both fields get the same FrameLayout because the root is the container; a root of any other
     * type throws ClassCastException.
     */
    public static ActivityOnBoardingBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        FrameLayout frameLayout = (FrameLayout) view;
        return new ActivityOnBoardingBinding(frameLayout, frameLayout);
    }
}
