/*
 * Abstract base binding for a shared timeline post item, holding three included child bindings for
 * the body, the footer and the header. inflate and bind both go through ViewDataBinding with the
 * adapter_item_timeline_share_post layout and cast the result to this type. The constructor
 * reserves three observable local fields for subclasses.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;

public abstract class ShareTimelinePostBinding extends ViewDataBinding {

  @NonNull
  public final ViewTimelineSharedPostBinding bodyLayout;

  @NonNull
  public final TimelineSocialComponentsBinding footerLayout;

  @NonNull
  public final ViewReactionsCommentsCountBinding headerLayout;

  public ShareTimelinePostBinding(Object _bindingComponent, View _root,
      ViewTimelineSharedPostBinding bodyLayout, TimelineSocialComponentsBinding footerLayout,
      ViewReactionsCommentsCountBinding headerLayout) {
    // The count 3 sizes the table of local fields that a subclass can register for change
    // tracking.
    super(_bindingComponent, _root, 3);
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
  }

  @NonNull
  public static ShareTimelinePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touch the shared mapper first
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The null component argument means no explicit DataBindingComponent is passed; the cast
    // requires that this layout maps to a subclass of this type.
    return (ShareTimelinePostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_timeline_share_post, root, attachToRoot, null);
  }

  public static ShareTimelinePostBinding bind(@NonNull View view) {
    // touch the shared mapper first
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Binds an already inflated view of the same layout; the same cast applies, so the view must
    // come from adapter_item_timeline_share_post.
    return (ShareTimelinePostBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_timeline_share_post);
  }
}
