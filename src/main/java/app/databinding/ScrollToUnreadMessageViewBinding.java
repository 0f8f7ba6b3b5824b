package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.UnreadCountView;

/**
 * Holds the views of the scroll-to-unread layout; it declares no observable fields, so the local
 * field count passed up is zero.
 */
public abstract class ScrollToUnreadMessageViewBinding extends s5.j_2 {

  public final UnreadCountView unreadCountView;

  public ScrollToUnreadMessageViewBinding(Object _bindingComponent, View _root,
      UnreadCountView unreadCountView) {
    super(0, _root, _bindingComponent);
    this.unreadCountView = unreadCountView;
  }

  public static ScrollToUnreadMessageViewBinding bind(View view) {
    // The mapper is read but never used; the lookup goes through the static helpers with the
    // layout id.
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Binds an already inflated view; the cast assumes the view was inflated from this layout.
    return (ScrollToUnreadMessageViewBinding) s5.j_2.G0(R.layout.scroll_to_unread_message_view, view, null);
  }

  public static ScrollToUnreadMessageViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    return (ScrollToUnreadMessageViewBinding) s5.j_2.L0(inflater, R.layout.scroll_to_unread_message_view, root, attachToRoot, null);
  }
}
