package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

/**
 * Message composer: input field, attach, camera, emoji, mic and send buttons, and a recording row
 * with a timer.
 */
public abstract class ChatBoxViewBinding extends s5.j_2 {

  public final ImageButton attachButton;

  public final ExpandableImageButtonLayout expandableButtonLayout;

  public final TextView statusText;

  public final ImageButton micButton;

  public final EditTextWithCommitContent messageInput;

  public final LinearLayout recordingLayout;

  public final Chronometer recordingTimer;

  public final ImageButton emojiButton;

  public final ImageButton sendButton;

  public final ImageButton cameraButton;

  public ChatBoxViewBinding(Object _bindingComponent, View _root,
      ImageButton attachButton, ExpandableImageButtonLayout expandableButtonLayout,
      TextView statusText, ImageButton micButton, EditTextWithCommitContent messageInput,
      LinearLayout recordingLayout, Chronometer recordingTimer, ImageButton emojiButton,
      ImageButton sendButton, ImageButton cameraButton) {
    // Zero observed fields, so no view here is driven by a binding expression.
    super(0, _root, _bindingComponent);
    this.attachButton = attachButton;
    this.expandableButtonLayout = expandableButtonLayout;
    this.statusText = statusText;
    this.micButton = micButton;
    this.messageInput = messageInput;
    this.recordingLayout = recordingLayout;
    this.recordingTimer = recordingTimer;
    this.emojiButton = emojiButton;
    this.sendButton = sendButton;
    this.cameraButton = cameraButton;
  }

  public static ChatBoxViewBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Binds an existing view; it must be inflated from the chat box layout or the cast fails.
    return (ChatBoxViewBinding) s5.j_2.G0(R.layout.chat_box_view, view, null);
  }

  public static ChatBoxViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Inflates the chat box; when attachToRoot is true the result is added to root at once.
    return (ChatBoxViewBinding) s5.j_2.L0(inflater, R.layout.chat_box_view, root, attachToRoot, null);
  }
}
