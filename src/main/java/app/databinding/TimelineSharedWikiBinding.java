package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import binding.BindingUtil;
import binding.DataBindingBase;

import com.quaranix.geiger.engage.android.R;

/**
 * Shared wiki timeline item built from three included bindings.
 */
public abstract class TimelineSharedWikiBinding extends DataBindingBase {
  public final ViewReactionsCommentsCountBinding timelineHeader;

  public final ViewTimelineSharedWikiBinding timelineSharedWikiViews;

  public final TimelineSocialComponentsBinding timelineSocialComponents;

  public TimelineSharedWikiBinding(Object _bindingComponent, View _root,
      ViewReactionsCommentsCountBinding timelineHeader,
      ViewTimelineSharedWikiBinding timelineSharedWikiViews,
      TimelineSocialComponentsBinding timelineSocialComponents) {
    // Passes 3 to the base, so three observable field slots are reserved.
    super(3, _root, _bindingComponent);
    this.timelineHeader = timelineHeader;
    this.timelineSharedWikiViews = timelineSharedWikiViews;
    this.timelineSocialComponents = timelineSocialComponents;
  }

  public static TimelineSharedWikiBinding bind(View view) {
    // The mapper is read but never used.
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return (TimelineSharedWikiBinding) DataBindingBase.bindLayout(R.layout.adapter_item_timeline_shared_wiki, view, null);
  }

  public static TimelineSharedWikiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return (TimelineSharedWikiBinding) DataBindingBase.inflateLayout(inflater, R.layout.adapter_item_timeline_shared_wiki, root, attachToRoot, null);
  }
}
