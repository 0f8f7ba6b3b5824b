/*
 * Holds the typed views of the activity_enforce_app_update layout, whose only exposed view is the
 * update button. bind wraps a view that already exists and inflate creates one. Both hand the
 * layout id to ViewDataBinding, which returns the concrete subclass, and then cast the result to
 * this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;


import com.quaranix.geiger.engage.android.R;

public abstract class ActivityEnforceAppUpdateBinding extends ViewDataBinding {
  public final AppCompatButton enforceUpdateButton;

  public ActivityEnforceAppUpdateBinding(Object _bindingComponent, View _root,
      AppCompatButton enforceUpdateButton) {
    // Passing 0 as the local field count means the base class observes no LiveData or observable
    // fields for this layout.
    super(_bindingComponent, _root, 0);
    this.enforceUpdateButton = enforceUpdateButton;
  }

  public static ActivityEnforceAppUpdateBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The lookup is keyed by the layout id, so the view passed in must come from
    // activity_enforce_app_update or the cast fails.
    return (ActivityEnforceAppUpdateBinding) ViewDataBinding.bind(null, view, R.layout.activity_enforce_app_update);
  }

  public static ActivityEnforceAppUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ActivityEnforceAppUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_enforce_app_update, root, attachToRoot, null);
  }
}
