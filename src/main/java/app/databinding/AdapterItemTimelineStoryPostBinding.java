/*
 * Binds a timeline story post list item built from three included layouts: a reactions and
 * comments count view, the social components and the story post body. Each is reachable through
 * its own child binding. Instances come from the mapper for adapter_item_timeline_story_post.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;

public abstract class AdapterItemTimelineStoryPostBinding extends ViewDataBinding {

  /**
   * Child binding of the included reactions and comments count layout, held under the name
   * postHeader.
   */
  public final ViewReactionsCommentsCountBinding postHeader;

  public final TimelineSocialComponentsBinding postContent;

  public final TimelineStoryPostBinding postFooter;

  public AdapterItemTimelineStoryPostBinding(Object _bindingComponent, View _root,
      ViewReactionsCommentsCountBinding postHeader,
      TimelineSocialComponentsBinding postContent, TimelineStoryPostBinding postFooter) {
    // Three local fields, the same number as the child bindings held by this class.
    super(_bindingComponent, _root, 3);
    this.postHeader = postHeader;
    this.postContent = postContent;
    this.postFooter = postFooter;
  }

  public static AdapterItemTimelineStoryPostBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (AdapterItemTimelineStoryPostBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_timeline_story_post);
  }

  public static AdapterItemTimelineStoryPostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (AdapterItemTimelineStoryPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_timeline_story_post, root, attachToRoot, null);
  }
}
