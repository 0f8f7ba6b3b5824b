/*
 * Abstract data-binding holder for the fragment_event_info layout, whose only exposed view is a
 * ComposeView, a host for Jetpack Compose content. bind and inflate cast the ViewDataBinding
 * result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.quaranix.geiger.engage.android.R;


public abstract class EventInfoBinding extends ViewDataBinding {
  public final ComposeView composeView;

  /**
   * Zero local fields are reserved, so this binding observes no values and only holds the view
   * reference.
   */
  public EventInfoBinding(Object _bindingComponent, View _root,
      ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }

  public static EventInfoBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (EventInfoBinding) ViewDataBinding.bind(null, view, R.layout.fragment_event_info);
  }

  public static EventInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (EventInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_info, root, attachToRoot, null);
  }
}
