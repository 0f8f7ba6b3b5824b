package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import binding.DataBindingUtil;
import binding.ViewDataBinding;

/**
 * Binding for the event info fragment, exposing only a ComposeView.
 */
public abstract class EventInfoBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public EventInfoBinding(Object _bindingComponent, View _root,
      ComposeView composeView) {
    super(0, _root, _bindingComponent);
    this.composeView = composeView;
  }

  public static EventInfoBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The view must come from the event info fragment layout for the cast to hold.
    return (EventInfoBinding) ViewDataBinding.bind(R.layout.fragment_event_info, view, null);
  }

  public static EventInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Inflates the same layout that bind resolves.
    return (EventInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_event_info, root, attachToRoot, null);
  }
}
