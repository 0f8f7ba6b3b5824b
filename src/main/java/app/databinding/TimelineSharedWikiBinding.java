/*
 * Abstract data-binding holder for adapter_item_timeline_shared_wiki. Its fields are nested
 * bindings for the header, the wiki body and the reactions bar. bind and inflate resolve the
 * concrete subclass by layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;



import com.quaranix.geiger.engage.android.R;

public abstract class TimelineSharedWikiBinding extends ViewDataBinding {
  public final ViewReactionsCommentsCountBinding actionsBinding;

  public final ViewTimelineSharedWikiBinding headerBinding;

  public final TimelineSocialComponentsBinding wikiBinding;

  public TimelineSharedWikiBinding(Object _bindingComponent, View _root,
      ViewReactionsCommentsCountBinding actionsBinding,
      ViewTimelineSharedWikiBinding headerBinding,
      TimelineSocialComponentsBinding wikiBinding) {
    // The 3 reserves three local field slots in the base class for the subclass to observe.
    super(_bindingComponent, _root, 3);
    this.actionsBinding = actionsBinding;
    this.headerBinding = headerBinding;
    this.wikiBinding = wikiBinding;
  }

  public static TimelineSharedWikiBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The cast succeeds only when the view was inflated from adapter_item_timeline_shared_wiki.
    return (TimelineSharedWikiBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_timeline_shared_wiki);
  }

  public static TimelineSharedWikiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (TimelineSharedWikiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_timeline_shared_wiki, root, attachToRoot, null);
  }
}
