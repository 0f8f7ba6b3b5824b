package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Story post item made of three included bindings: header, content and footer.
 */
public abstract class AdapterItemTimelineStoryPostBinding extends s5.j_2 {

  public final TimelineStickyHeaderBinding postHeader;

  public final ReactionsCommentsCountBinding postContent;

  public final TimelineStoryPostBinding postFooter;

  public AdapterItemTimelineStoryPostBinding(Object _bindingComponent, View _root,
      TimelineStickyHeaderBinding postHeader,
      ReactionsCommentsCountBinding postContent, TimelineStoryPostBinding postFooter) {
    // Three observed fields, one for each included binding.
    super(3, _root, _bindingComponent);
    this.postHeader = postHeader;
    this.postContent = postContent;
    this.postFooter = postFooter;
  }

  public static AdapterItemTimelineStoryPostBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The view must come from the story post layout or the cast fails.
    return (AdapterItemTimelineStoryPostBinding) s5.j_2.G0(R.layout.adapter_item_timeline_story_post, view, null);
  }

  public static AdapterItemTimelineStoryPostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The included bindings are wired up by the shared helper during inflation.
    return (AdapterItemTimelineStoryPostBinding) s5.j_2.L0(inflater, R.layout.adapter_item_timeline_story_post, root, attachToRoot, null);
  }
}
