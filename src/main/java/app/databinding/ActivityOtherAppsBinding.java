/*
 * Wraps the other-apps screen layout and holds its CoordinatorLayout root, fragment container and
 * toolbar, so callers reach them without repeated lookups. A binding comes from inflate, which
 * creates the layout and hands it to bind, or from bind on an existing view tree. bind resolves
 * both children by id and throws if either is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.geiger.engage.android.R;

import view.ViewProvider;

public final class ActivityOtherAppsBinding implements ViewProvider {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final Toolbar otherAppsToolbar;

    /**
     * Stores the three views as given; bind is the path that checks they exist.
     */
    public ActivityOtherAppsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull Toolbar otherAppsToolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.otherAppsToolbar = otherAppsToolbar;
    }

    @Override
    @NonNull
    public final View getView() {
        return rootView;
    }

    @NonNull
    public static ActivityOtherAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent.
        // The root is added by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_other_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtherAppsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so a break from this block leaves id holding
        // the first missing view. For example, if the container is found but the toolbar is not,
        // id is the toolbar's id and the message names it.
        missingId: {
            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.otherAppsToolbar;
            Toolbar otherAppsToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (otherAppsToolbar == null) {
                break missingId;
            }

            return new ActivityOtherAppsBinding((CoordinatorLayout) rootView, fragmentContainer,
                    otherAppsToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
