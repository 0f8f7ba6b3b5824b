/*
 * Abstract data-binding holder for a shared-event timeline item built from three nested bindings:
 * a reactions and comments count header, the shared event content and a social components footer.
 * bind and inflate use the adapter_item_timeline_shared_event layout and cast the result to this
 * type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;


public abstract class TimelineSharedEventBinding extends ViewDataBinding {
  public final ViewReactionsCommentsCountBinding headerView;

  public final ViewTimelineSharedEventBinding contentView;

  public final TimelineSocialComponentsBinding footerView;

  public TimelineSharedEventBinding(Object _bindingComponent, View _root,
      ViewReactionsCommentsCountBinding headerView,
      ViewTimelineSharedEventBinding contentView,
      TimelineSocialComponentsBinding footerView) {
    // Reserves three local field slots, equal in number to the three nested bindings held below.
    super(_bindingComponent, _root, 3);
    this.headerView = headerView;
    this.contentView = contentView;
    this.footerView = footerView;
  }

  public static TimelineSharedEventBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (TimelineSharedEventBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_timeline_shared_event);
  }

  /**
   * Passing attachToRoot as true adds the inflated row to root immediately.
   */
  public static TimelineSharedEventBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (TimelineSharedEventBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_timeline_shared_event, root, attachToRoot, null);
  }
}
