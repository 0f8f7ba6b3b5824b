/*
 * Binds the story post details container through an abstract data binding. Its constructor takes
 * the action button, the header, body, content, media, footer and replies layouts, a WebView and a
 * StoryHeaderView. Eight more views, including a second WebView, are looked up by id from the root
 * as the instance is built. inflate and bind return the concrete binding for the story details
 * layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.StoryHeaderView;

public abstract class StoryPostDetailsContainerBinding extends ViewDataBinding {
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

  // The story details screen's views.
  public final android.webkit.WebView contentBlocks = getRoot().findViewById(R.id.contentBlocks);
  /**
   * These field initializers run after the base constructor and before the constructor body, so
   * getRoot is already set. Each field is null if its id is missing from the layout, and
   * readConfirmation is looked up under clReadConfirmation.
   */
  public final View readConfirmation = getRoot().findViewById(R.id.clReadConfirmation);
  public final View readConfirmationIcon = getRoot().findViewById(R.id.readConfirmationIcon);
  public final View storyHeaderContainer = getRoot().findViewById(R.id.storyHeaderContainer);
  public final View storyTitleContainer = getRoot().findViewById(R.id.storyTitleContainer);
  public final View storyContent = getRoot().findViewById(R.id.storyContent);
  public final View storyUnavailable = getRoot().findViewById(R.id.storyUnavailable);
  public final View storyOpenLink = getRoot().findViewById(R.id.storyOpenLink);

  public StoryPostDetailsContainerBinding(Object _bindingComponent, View _root,
      AppCompatButton actionButton, ConstraintLayout bodyLayout, ConstraintLayout contentLayout,
      ConstraintLayout footerLayout, WebView webView, ConstraintLayout headerLayout,
      ConstraintLayout mediaLayout, StoryHeaderView storyHeader, ConstraintLayout repliesLayout) {
    // Declares no observable-field slots.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.bodyLayout = bodyLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    // The argument order differs from the field order: webView comes fifth, between footerLayout
    // and headerLayout, so callers must pass it there.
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
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // A null component selects the library's default; attachToParent decides whether the new root
    // is added to parent.
    return (StoryPostDetailsContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_story_post_details_container, parent, attachToParent, null);
  }

  public static StoryPostDetailsContainerBinding bind(@NonNull View view) {
    // reading the shared mapper initialises the binding utility class
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must be the root of the story details layout for the cast to hold.
    return (StoryPostDetailsContainerBinding) ViewDataBinding.bind(null, view, R.layout.view_story_post_details_container);
  }
}
