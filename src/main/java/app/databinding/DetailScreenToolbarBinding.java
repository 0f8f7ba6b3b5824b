/*
 * Holds direct references to the views of a detail-screen toolbar layout: the Toolbar, a back
 * ImageButton, a search ImageView, a title TextView and the root view that getView returns. bind
 * looks each view up by id under a given root and throws a NullPointerException that names the
 * first id it cannot find. inflate adds the layout to a parent and then binds against that parent.
 * The getter methods are alternative names that return the same stored views, so any of the title
 * getters and setTitleText act on one TextView.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.quaranix.geiger.engage.android.R;

import org.jetbrains.annotations.NotNull;

import view.ViewProvider;

public final class DetailScreenToolbarBinding implements ViewProvider {
  public final View rootView;

  public final Toolbar toolbar;

  public final ImageButton backButton;

  public final ImageView searchButton;

  public final TextView titleView;

  // The saved-items screen's names for the toolbar views.
  public Toolbar getDetailScreenToolbar() { return toolbar; }
  public TextView getDetailScreenToolbarTitle() { return titleView; }
  public TextView getTitle() { return titleView; }
  public ImageButton getDetailScreenToolbarBack() { return backButton; }
  public TextView getToolbarTitle() { return titleView; } // the file screen's name
  /** The title as the channel media screen sets it. */
  public void setTitleText(String text) { titleView.setText(text); }

  /**
   * toString flattens whatever CharSequence the TextView holds, so spans or styling are not part
   * of the returned String.
   */
  public String getTitleText() { return titleView.getText().toString(); }

  public DetailScreenToolbarBinding(@NotNull View rootView, @NotNull Toolbar toolbar,
      @NotNull ImageButton backButton, @NotNull ImageView searchButton, @NotNull TextView titleView)
      {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.titleView = titleView;
  }

  @NotNull
  public static DetailScreenToolbarBinding bind(@NotNull View rootView) {

    // Holds the id currently being looked up, so that when a lookup fails and the labeled block is
    // left early, the id of the missing view is still set.
    int id;
    missingId: {
      id = R.id.detail_screen_toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.detail_screen_toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.detail_screen_toolbar_back;
      ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.detail_screen_toolbar_back);
      if (backButton == null) {
        break missingId;
      }

      // This view is required like the others: a layout without this id makes bind throw.
      id = R.id.detailScreenToolbarMore;
      ImageView detailScreenToolbarMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.detailScreenToolbarMore);
      if (detailScreenToolbarMore == null) {
        break missingId;
      }

      id = R.id.detailScreenToolbarSearch;
      ImageView searchButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.detailScreenToolbarSearch);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.detail_screen_toolbar_title;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.detail_screen_toolbar_title);
      if (titleView == null) {
        break missingId;
      }

      return new DetailScreenToolbarBinding(rootView, toolbar, backButton, searchButton, titleView);
    }
    // Reached only through a break, with id naming the first missing view in the order toolbar,
    // back, more, search, title; getResourceName turns that id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NotNull
  public static DetailScreenToolbarBinding inflate(@NotNull LayoutInflater layoutInflater,
      @NotNull ViewGroup parent) {
    // The @NotNull annotation does not stop a null at run time, so this check fails early and
    // gives the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, and its return value is not
    // kept; bind then searches from parent, so the toolbar views must be reachable under it.
    layoutInflater.inflate(R.layout.view_detail_screen_toolbar, parent);
    return DetailScreenToolbarBinding.bind(parent);
  }

  @Override
  @NotNull
  public final View getView() {
    // Returns the root that was passed in; for a binding made through inflate this is the parent,
    // not the inflated layout.
    return rootView;
  }
}
