package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import binding.DataBindingUtil;
import binding.ViewDataBinding;

/**
 * Binding for the shared-event timeline item, exposing three nested include bindings.
 */
public abstract class TimelineSharedEventBinding extends ViewDataBinding {
  public final ViewReactionsCommentsCountBinding eventCardFooter;

  public final ViewTimelineSharedEventBinding sharedEventContainer;

  public final ReactionsCommentsCountBinding sharedEventReactionsCommentsCount;

  public TimelineSharedEventBinding(Object _bindingComponent, View _root,
      ViewReactionsCommentsCountBinding eventCardFooter,
      ViewTimelineSharedEventBinding sharedEventContainer,
      ReactionsCommentsCountBinding sharedEventReactionsCommentsCount) {
    // Passes 3 to the base constructor, unlike the zero passed by bindings in this package that
    // observe nothing.
    super(3, _root, _bindingComponent);
    this.eventCardFooter = eventCardFooter;
    this.sharedEventContainer = sharedEventContainer;
    this.sharedEventReactionsCommentsCount = sharedEventReactionsCommentsCount;
  }

  public static TimelineSharedEventBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // The view must come from the shared-event item layout for this cast to hold.
    return (TimelineSharedEventBinding) ViewDataBinding.bind(R.layout.adapter_item_timeline_shared_event, view, null);
  }

  public static TimelineSharedEventBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Uses the same layout resource as bind, so both paths yield this binding type.
    return (TimelineSharedEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_timeline_shared_event, root, attachToRoot, null);
  }
}
