package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract binding for a shared timeline post built from three nested include bindings.
 */
public abstract class ShareTimelinePostBinding extends s5.j_2 {

  @NonNull
  public final ViewTimelineSharedPostBinding bodyLayout;

  @NonNull
  public final TimelineSocialComponentsBinding footerLayout;

  @NonNull
  public final ViewReactionsCommentsCountBinding headerLayout;

  public ShareTimelinePostBinding(Object _bindingComponent, View _root,
      ViewTimelineSharedPostBinding bodyLayout, TimelineSocialComponentsBinding footerLayout,
      ViewReactionsCommentsCountBinding headerLayout) {
    // 3 is the number of observed fields for this layout, one per include.
    super(3, _root, _bindingComponent);
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
  }

  @NonNull
  public static ShareTimelinePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touch the shared mapper first
    DataBinderMapperImpl mapper = s5.c_2.a;
    // A null root with attachToRoot true leaves the view unattached; the cast fails if the mapper
    // returns another type.
    return (ShareTimelinePostBinding) s5.j_2.L0(inflater, R.layout.adapter_item_timeline_share_post, root, attachToRoot, null);
  }

  public static ShareTimelinePostBinding bind(@NonNull View view) {
    // touch the shared mapper first
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Fails if the view was not inflated from adapter_item_timeline_share_post.
    return (ShareTimelinePostBinding) s5.j_2.G0(R.layout.adapter_item_timeline_share_post, view, null);
  }
}
