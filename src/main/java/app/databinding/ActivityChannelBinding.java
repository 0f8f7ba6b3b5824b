package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.channel.ReplyingToMessageView;
import com.quaranix.messenger.android.views.ChatBoxView;
import com.quaranix.messenger.android.views.LoadingIndicator;
import com.quaranix.messenger.android.views.ScrollToUnreadMessageView;

/**
 * Holds the toolbar, the message list, the chat box, and the status views of a channel screen.
 */
public abstract class ActivityChannelBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  public final ChatBoxView chatBox;

  public final RecyclerView attachmentList;

  public final TextView emptyText;

  public final LoadingIndicator loadingIndicator;

  public final RecyclerView messageList;

  public final ReplyingToMessageView replyingToView;

  public final ScrollToUnreadMessageView scrollToUnreadView;

  public final TextView statusText;

  public final TextView subtitleText;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final ConstraintLayout rootLayout;

  static {
    // Zero local fields means this binding observes no data sources.
    LOCAL_FIELD_COUNT = 0;
  }

  public ActivityChannelBinding(Object _bindingComponent, View _root, RecyclerView attachmentList,
      TextView emptyText, TextView statusText, ChatBoxView chatBox, TextView subtitleText,
      LoadingIndicator loadingIndicator, TextView titleText, RecyclerView messageList,
      ReplyingToMessageView replyingToView, ScrollToUnreadMessageView scrollToUnreadView,
      Toolbar toolbar, ConstraintLayout rootLayout) {
    // The first argument is the local field count, and it matches LOCAL_FIELD_COUNT.
    super(_bindingComponent, _root, 0);
    this.chatBox = chatBox;
    this.attachmentList = attachmentList;
    this.emptyText = emptyText;
    this.loadingIndicator = loadingIndicator;
    this.messageList = messageList;
    this.replyingToView = replyingToView;
    this.scrollToUnreadView = scrollToUnreadView;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public static ActivityChannelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized before inflating
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The layout id picks which concrete binding class is created; the cast fails if the layout
    // maps to another type.
    return (ActivityChannelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_channel, root, attachToRoot, null);
  }

  // Views the channel screen reads under their layout ids' names (ChannelBinding passes them in id
  // order: the toolbarContent view is held in rootLayout, loadingStateView in statusText,
  // emptyStateView in subtitleText, messageListView in messageList).
  public ConstraintLayout getToolbarContent() { return rootLayout; }
  public TextView getLoadingLayout() { return statusText; }
  public TextView getEmptyLayout() { return subtitleText; }
  public RecyclerView getContentLayout() { return messageList; }
  public RecyclerView getMessageListView() { return messageList; }
  public ChatBoxView getMessageInput() { return chatBox; }
  // The channel screens' names: the toolbar title (channel_toolbar_title, in titleText) and the
  // subtitle under it (channelToolbarSubtitle, in emptyText) that a group fills with member names.
  public TextView getChannelNameTextView() { return titleText; }
  public TextView getChannelToolbarSubtitle() { return emptyText; }
  public TextView getContactNamesText() { return emptyText; }

  // The one-argument form of the generated inflate (no parent), as the channel screen calls it.
  public static ActivityChannelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChannelBinding bind(View view) {
    // reading the shared mapper makes sure it is initialized before binding
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must come from this same layout, or the cast fails.
    return (ActivityChannelBinding) ViewDataBinding.bind(null, view, R.layout.activity_channel);
  }
}
