/*
 * Binds a latest-blog widget item with view binding rather than data binding: a ConstraintLayout
 * root with one included article-content layout that is bound through its own binding. inflate
 * creates the views and delegates to bind. bind looks up the include by id and binds it, and
 * throws with the missing view's resource name when the include is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;

public final class LatestBlogWidgetItemViewBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final AdapterItemNewsContentBinding contentInclude;

  public LatestBlogWidgetItemViewBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull AdapterItemNewsContentBinding contentInclude) {
    this.rootView = rootView;
    this.contentInclude = contentInclude;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  /** The included article content under the name ArticleAdapter reads. */
  public AdapterItemNewsContentBinding getContentBinding() {
    return contentInclude;
  }

  public static LatestBlogWidgetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.latest_blog_widget_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestBlogWidgetItemViewBinding bind(@NonNull View rootView) {
    int id;
    // leaves the block when the included view is missing
    missingId: {
      id = R.id.contentInclude;
      View contentInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentInclude == null) {
        break missingId;
      }
      AdapterItemNewsContentBinding binding_contentInclude = AdapterItemNewsContentBinding.bind(contentInclude);

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LatestBlogWidgetItemViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, binding_contentInclude);
    }
    // Reached only through break missingId. The local missingId string shares the label's name,
    // but labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
