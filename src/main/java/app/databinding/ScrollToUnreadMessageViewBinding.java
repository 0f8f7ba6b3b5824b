package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.UnreadCountView;

/**
 * Holds the views of the scroll-to-unread layout; it declares no observable fields, so the local
 * field count passed up is zero.
 */
public abstract class ScrollToUnreadMessageViewBinding extends ViewDataBinding {

  public final UnreadCountView unreadCountView;

  public ScrollToUnreadMessageViewBinding(Object _bindingComponent, View _root,
      UnreadCountView unreadCountView) {
    super(_bindingComponent, _root, 0);
    this.unreadCountView = unreadCountView;
  }

  public static ScrollToUnreadMessageViewBinding bind(View view) {
    // The mapper is read but never used; the lookup goes through the static helpers with the
    // layout id.
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Binds an already inflated view; the cast assumes the view was inflated from this layout.
    return (ScrollToUnreadMessageViewBinding) ViewDataBinding.bind(null, view, R.layout.scroll_to_unread_message_view);
  }

  public static ScrollToUnreadMessageViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ScrollToUnreadMessageViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.scroll_to_unread_message_view, root, attachToRoot, null);
  }
}
