/*
 * Holds the page info screen's views under two sets of names. The fields follow the layout's
 * roles, and the getters use the names the page info's readers expect, each returning the same
 * view object as a field. pageInfoData is the single LiveData this binding observes;
 * getSettingsTitle reads it, and a subclass assigns it through the abstract setSettingsTitle.
 * setSubscribersText combines the visibility and subscriber labels into dateText.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.flexbox.FlexboxLayout;


public abstract class PageInfoBinding2 extends ViewDataBinding {
  public final TextView titleView;

  public final AppCompatImageView avatarView;

  public final FlexboxLayout linkFlexbox;

  public final TextView subtitleText;

  public final TextView dateText;

  public final TextView authorText;

  public final ConstraintLayout contentLayout;

  public final FrameLayout leftFrame;

  public final FrameLayout subscribeButton;

  public final TextView subscribeLabel;

  /**
   * Observed under the single local field declared in the constructor. Only the subclass setter
   * assigns it.
   */
  public LiveData pageInfoData;

  /** The views under the names the page info's readers use (the mapper's ids: pageName, pageDescription, categoryIcon,
   * pageCategories, settingsContainerBackground, settingsContainer). */
  public TextView getPageNameText() { return authorText; }
  /**
   * Each getter returns the same instance as a field, so getDescriptionText() and subtitleText are
   * one widget. A write through either name changes the same view.
   */
  public TextView getDescriptionText() { return subtitleText; }
  public AppCompatImageView getCategoriesTitle() { return avatarView; }
  public FlexboxLayout getCategoriesContainer() { return linkFlexbox; }
  public FrameLayout getSettingsContainerBackground() { return leftFrame; }
  public ConstraintLayout getSettingsButton() { return contentLayout; }

  /** The settings title text (the page info's settings row), the data holder the layout observes. */
  public LiveData getSettingsTitle() { return pageInfoData; }

  public abstract void setSettingsTitle(LiveData settingsTitle);

  public PageInfoBinding2(Object _bindingComponent, View _root,
      TextView titleView, AppCompatImageView avatarView, FlexboxLayout linkFlexbox,
      TextView subtitleText, TextView dateText, TextView authorText,
      ConstraintLayout contentLayout, FrameLayout leftFrame, FrameLayout rightFrame,
      TextView footerText) {
    // 1 is the number of observable local fields, matching the single LiveData held in
    // pageInfoData.
    super(_bindingComponent, _root, 1);
    this.titleView = titleView;
    this.avatarView = avatarView;
    this.linkFlexbox = linkFlexbox;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.contentLayout = contentLayout;
    this.leftFrame = leftFrame;
    // The rightFrame and footerText parameters are stored as subscribeButton and subscribeLabel.
    // The argument's position alone decides which view ends up under which name.
    this.subscribeButton = rightFrame;
    this.subscribeLabel = footerText;
  }

  /** The page's visibility-and-subscribers line, as the subscriber count callback names it. */
  public PageInfoBinding2 getAccordionView() { return this; }

  /** The visibility label (public/private), then the subscriber count label when there is one. */
  public void setSubscribersText(String visibility, String count) {
    // Example: ("Public", "12 subscribers") gives "Public · 12 subscribers", while ("Public",
    // null) gives just "Public".
    dateText.setText(count == null ? visibility : visibility + " · " + count);
  }

  public static PageInfoBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (PageInfoBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.page_info_fragment, root, attachToRoot, null);
  }

  public static PageInfoBinding2 bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (PageInfoBinding2) ViewDataBinding.bind(null, view, R.layout.page_info_fragment);
  }
}
