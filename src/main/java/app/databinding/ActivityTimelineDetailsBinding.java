/*
 * View binding for a layout whose root is a CoordinatorLayout. inflate builds the view tree and
 * hands it to bind. bind checks that three required children exist and keeps the root and the
 * fragment container. If a child is missing, bind throws a NullPointerException naming the
 * resource it could not find.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;


public final class ActivityTimelineDetailsBinding implements ViewBinding {
    public final FrameLayout fragmentContainer;
    public final CoordinatorLayout rootView;

    public ActivityTimelineDetailsBinding(CoordinatorLayout rootView2, FrameLayout fragmentContainer2) {
        this.rootView = rootView2;
        this.fragmentContainer = fragmentContainer2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityTimelineDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so the root joins the parent only through the
        // explicit addView below. With attachToParent true and a null parent, that addView throws.
        View root = inflater.inflate(R.layout.activity_timeline_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTimelineDetailsBinding bind(View rootView2) {
        // id always holds the view being looked up, so the exception names the first missing
        // child. For example, if the fragment container is absent, id is R.id.fragmentContainer
        // when the checks fall through.
        int id = R.id.detailsFragmentContainer;
        // The details container and the app bar are only checked for presence; neither is stored.
        if (((FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.detailsFragmentContainer)) != null) {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.fragmentContainer);
            if (fragmentContainer2 != null) {
                id = R.id.newsDetailsAppBar;
                if (((AppBarLayout) ViewBindings.findChildViewById(rootView2, R.id.newsDetailsAppBar)) != null) {
                    // The cast requires the root to be a CoordinatorLayout; any other root type
                    // throws ClassCastException.
                    return new ActivityTimelineDetailsBinding((CoordinatorLayout) rootView2, fragmentContainer2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
