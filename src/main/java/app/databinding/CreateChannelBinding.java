/*
 * View binding for the create-channel layout, whose root is a single FrameLayout: inflate builds
 * the view and passes it to bind, which wraps it without any child lookups.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quaranix.geiger.engage.android.R;

public final class CreateChannelBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public CreateChannelBinding(FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static CreateChannelBinding bind(View rootView) {
        // Fails early on null with the parameter name instead of building a binding with no root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CreateChannelBinding((FrameLayout) rootView);
    }

    public static CreateChannelBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated with attachToRoot false so bind always receives the layout's own root rather
        // than the parent; attaching is then done separately by addView.
        View root = inflater.inflate(R.layout.activity_create_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
