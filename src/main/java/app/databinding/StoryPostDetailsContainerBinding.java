package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.StoryHeaderView;

/**
 * Holds no observable variables, so the superclass gets zero as its local field count.
 */
public abstract class StoryPostDetailsContainerBinding extends s5.j_2 {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout mediaLayout;

  @NonNull
  public final ConstraintLayout repliesLayout;

  @NonNull
  public final StoryHeaderView storyHeader;

  @NonNull
  public final WebView webView;

  public StoryPostDetailsContainerBinding(Object _bindingComponent, View _root,
      AppCompatButton actionButton, ConstraintLayout bodyLayout, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, WebView webView, ConstraintLayout headerLayout,
      ConstraintLayout mediaLayout, StoryHeaderView storyHeader, ConstraintLayout repliesLayout) {
    // Zero observed fields; the order of the view arguments differs from the order of the field
    // declarations.
    super(0, _root, _bindingComponent);
    this.actionButton = actionButton;
    this.bodyLayout = bodyLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.webView = webView;
    this.headerLayout = headerLayout;
    this.mediaLayout = mediaLayout;
    this.storyHeader = storyHeader;
    this.repliesLayout = repliesLayout;
  }

  @NonNull
  public static StoryPostDetailsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // reading the shared mapper initialises the binding utility class
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The cast relies on the mapper producing this class for this layout id.
    return (StoryPostDetailsContainerBinding) s5.j_2.L0(inflater, R.layout.view_story_post_details_container, parent, attachToParent, null);
  }

  public static StoryPostDetailsContainerBinding bind(@NonNull View view) {
    // reading the shared mapper initialises the binding utility class
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Binds an already inflated view; the view must come from this same layout, or the cast fails.
    return (StoryPostDetailsContainerBinding) s5.j_2.G0(R.layout.view_story_post_details_container, view, null);
  }
}
