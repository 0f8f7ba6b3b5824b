/*
 * Gives typed access to the banner shown when commenting is disabled: a root ConstraintLayout and
 * its MaterialTextView. A concrete subclass passes in both views, and the static inflate and bind
 * methods obtain it for the view_disabled_commenting_message layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ViewDisabledCommentingMessageBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView disabledText;

    public ViewDisabledCommentingMessageBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, MaterialTextView disabledText) {
        // Reserves one observable slot, although this class declares no variable that would use
        // it.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.disabledText = disabledText;
    }

    @NonNull
    public static ViewDisabledCommentingMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates view_disabled_commenting_message and casts the library's binding for it to this
        // type.
        return (ViewDisabledCommentingMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_disabled_commenting_message, parent, attachToParent, null);
    }

    public static ViewDisabledCommentingMessageBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Wraps a view already inflated from view_disabled_commenting_message.
        return (ViewDisabledCommentingMessageBinding) ViewDataBinding.bind(null, view, R.layout.view_disabled_commenting_message);
    }
}
