/*
 * Declares the typed holder for a user details header: an avatar image with a placeholder, a
 * progress bar and a nested avatar binding, name and job text, a separator, and a footer container
 * inside a FrameLayout. The static bind and inflate methods resolve the
 * user_details_header_view_content layout through ViewDataBinding and cast the result. A concrete
 * subclass supplies the binding logic.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public abstract class UserDetailsHeaderBinding extends ViewDataBinding {
    public final AppCompatImageView avatarContainer;
    public final FrameLayout frameLayout;
    public final ViewAvatarBinding avatarLayout;
    public final ConstraintLayout footerContainer;
    public final View separatorView;
    public final TextView jobText;
    public final TextView nameText;
    public final View avatarPlaceholder;
    public final ProgressBar avatarProgress;

    /**
     * Parameters come in the caller's order, which differs from the field declarations; each one
     * is kept under the field of the same name.
     */
    public UserDetailsHeaderBinding(Object _bindingComponent, View _root, FrameLayout frameLayout, ConstraintLayout footerContainer, ViewAvatarBinding avatarLayout, View separatorView, AppCompatImageView avatarContainer, View avatarPlaceholder, TextView nameText, TextView jobText, ProgressBar avatarProgress) {
        // Reserves one observable local field slot, id 0, for the concrete subclass.
        super(_bindingComponent, _root, 1);
        this.frameLayout = frameLayout;
        this.footerContainer = footerContainer;
        this.avatarLayout = avatarLayout;
        this.separatorView = separatorView;
        this.avatarContainer = avatarContainer;
        this.avatarPlaceholder = avatarPlaceholder;
        this.nameText = nameText;
        this.jobText = jobText;
        this.avatarProgress = avatarProgress;
    }

    public static UserDetailsHeaderBinding bind(View view) {
        DataBindingComponent databindingComponent = DataBindingUtil.getDefaultComponent();
        // Binds a view already inflated from user_details_header_view_content, passing no binding
        // component.
        return (UserDetailsHeaderBinding) ViewDataBinding.bind(null, view, R.layout.user_details_header_view_content);
    }

    public static UserDetailsHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent databindingComponent = DataBindingUtil.getDefaultComponent();
        // Inflates and binds in one step; attachToRoot controls whether the header is added to
        // root.
        return (UserDetailsHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_details_header_view_content, root, attachToRoot, null);
    }
}
