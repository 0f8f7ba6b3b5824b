/*
 * Typed holder for a timeline share-blog list item. It stores the plain views and the bindings of
 * the layouts included in it, and offers inflate and bind entry points that go through the data
 * binding runtime. Two extra accessors expose the share indicator binding and the root view under
 * other names without copying anything.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.TimelineHeaderView;

public abstract class AdapterItemTimelineShareBlogBinding extends androidx.databinding.ViewDataBinding {
    // The bookmark row's names for the card's header and root.
    public StickyHeaderBinding getHeaderContainer() { return shareIndicator; }
    /**
     * Delegates to getRoot(), the outermost view this binding was created on.
     */
    public View getItemRoot() { return getRoot(); }
  public final AdapterItemNewsContentBinding timelineHeader;
  public final TimelineHeaderView timelineHeaderView;
  public final StickyHeaderBinding shareIndicator;
  public final TextView sharedByText;
  public final ViewReactionsCommentsCountBinding reactionsCountBinding;
  public final TimelineSocialComponentsBinding blogShareBinding;

  public AdapterItemTimelineShareBlogBinding(Object _bindingComponent, View _root,
      AdapterItemNewsContentBinding timelineHeader, TimelineHeaderView timelineHeaderView,
      StickyHeaderBinding shareIndicator, TextView sharedByText,
      ViewReactionsCommentsCountBinding reactionsCountBinding,
      TimelineSocialComponentsBinding blogShareBinding) {
    // Reserves four local observable-field slots for listeners that a subclass registers.
    super(_bindingComponent, _root, 4);
    this.timelineHeader = timelineHeader;
    this.timelineHeaderView = timelineHeaderView;
    this.shareIndicator = shareIndicator;
    this.sharedByText = sharedByText;
    this.reactionsCountBinding = reactionsCountBinding;
    this.blogShareBinding = blogShareBinding;
  }

  @NonNull
  public static AdapterItemTimelineShareBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflates adapter_item_timeline_share_blog with no custom component; with attachToRoot false,
    // root only supplies layout params and the tree is not added to it.
    return ViewDataBinding.<AdapterItemTimelineShareBlogBinding>inflateInternal(inflater, R.layout.adapter_item_timeline_share_blog, root, attachToRoot, null);
  }

  public static AdapterItemTimelineShareBlogBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Returns the binding already attached to the view or creates one; the cast assumes the view
    // was inflated from this layout.
    return (AdapterItemTimelineShareBlogBinding)bind(null, view, R.layout.adapter_item_timeline_share_blog);
  }
}
