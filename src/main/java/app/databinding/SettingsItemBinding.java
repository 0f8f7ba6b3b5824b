/*
 * View binding for a settings item layout, with no data binding involved. inflate creates the
 * layout, and bind looks up the description and then the headline text views under the root. If
 * either is absent, bind throws an exception that names the first missing id.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranix.geiger.engage.android.R;

public final class SettingsItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView mDescription;

    public final TextView mHeadline;

    public SettingsItemBinding(final LinearLayout rootView,
            final TextView description,
            final TextView headline) {
        this.rootView = rootView;
        this.mDescription = description;
        this.mHeadline = headline;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SettingsItemBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root. The view is
        // added to parent afterwards, which requires a non-null parent when attachToParent is
        // true.
        final View root = inflater.inflate(R.layout.view_settings_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingsItemBinding bind(final View rootView) {
        int id;
        // id always holds the last id looked up, so after a break it names the missing view. For
        // example, without a headline the message ends in the resource name for
        // settings_item_headline.
        missingId: {
            id = R.id.settings_item_description;
            final TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.settings_item_headline;
            final TextView headline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headline == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new SettingsItemBinding((LinearLayout) rootView, description, headline);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
