/*
 * View binding for the timeline empty-state layout, which exposes only its LinearLayout root.
 * inflate builds the layout unattached, adds it to the parent itself when asked, and passes it to
 * bind. bind wraps the view after a null check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;

import view.ViewProvider;

public final class ViewTimelineEmptyStateBinding implements ViewProvider {
    @NonNull
    public final LinearLayout rootView;

    public ViewTimelineEmptyStateBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getView() {
        return rootView;
    }

    @NonNull
    public static ViewTimelineEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not the parent, is returned. The parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_timeline_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimelineEmptyStateBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ViewTimelineEmptyStateBinding((LinearLayout) rootView);
    }
}
