/*
 * Binds the search activity's layout, which exposes one frame container, through the same bind and
 * inflate entry points as the other layout bindings.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.quaranix.geiger.engage.android.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {

  public final FrameLayout container;

  public ActivitySearchBinding(Object _bindingComponent, View _root,
      FrameLayout container) {
    // No observed local fields.
    super(_bindingComponent, _root, 0);
    this.container = container;
  }

  public static ActivitySearchBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ActivitySearchBinding) ViewDataBinding.bind(null, view, R.layout.activity_search);
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return (ActivitySearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, null);
  }
}
