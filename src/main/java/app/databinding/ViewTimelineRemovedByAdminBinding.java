/*
 * Gives typed access to the row shown when a timeline item was removed by an admin: a root
 * ConstraintLayout and its message text. Subclasses must implement setMessage to supply the text
 * as LiveData. The static inflate and bind methods obtain that subclass for the
 * view_timeline_removed_by_admin layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ViewTimelineRemovedByAdminBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView messageText;

    /**
     * Public and nullable, and nothing in this class assigns it, so any caller may set or read it
     * directly.
     */
    @Nullable
    public LiveData stateLiveData;

    /** The message shown in messageText (the comment row's removed banner). */
    public abstract void setMessage(@Nullable LiveData message);

    public ViewTimelineRemovedByAdminBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, MaterialTextView messageText) {
        // Reserves one observable slot, which a subclass can use for the LiveData passed to
        // setMessage.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    @NonNull
    public static ViewTimelineRemovedByAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Inflates view_timeline_removed_by_admin and casts the library's binding for it to this
        // type.
        return (ViewTimelineRemovedByAdminBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_removed_by_admin, parent, attachToParent, null);
    }

    public static ViewTimelineRemovedByAdminBinding bind(@NonNull View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Wraps a view already inflated from view_timeline_removed_by_admin.
        return (ViewTimelineRemovedByAdminBinding) ViewDataBinding.bind(null, view, R.layout.view_timeline_removed_by_admin);
    }
}
