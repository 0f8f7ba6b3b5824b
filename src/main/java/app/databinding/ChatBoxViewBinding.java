/*
 * Binds the chat input bar: a message input field; attach, emoji, send, mic and camera buttons; an
 * expandable button layout; a status text; and a recording row with its timer. Besides the fields,
 * a set of getters exposes the same views under the names the channel screen uses, and several of
 * them map to a field with a different name. Instances come from bind or inflate with the
 * chat_box_view layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

public abstract class ChatBoxViewBinding extends ViewDataBinding {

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
    // Zero local fields: each view is stored once and nothing is observed.
    super(_bindingComponent, _root, 0);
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

  // The channel screen reads these views under their layout ids' names (MessageInputBinding passes
  // them in id order: blinkingMicrophone, buttonLayout, cancelRecordingButton, lockButton,
  // messageInputView, recordingIndicator, recordingTimeCounter, sendButton, sendRecordingButton,
  // startRecordingButton); its send button is the sendButton id's view, held in emojiButton, and its voice
  // button the record button (updateChatBox shows one of the two).
  public EditTextWithCommitContent getInputEditText() { return messageInput; }
  /**
   * The lock button is the view stored in micButton.
   */
  public ImageButton getLockButton() { return micButton; }
  /**
   * Returns the same view as getStartRecordingButton.
   */
  public ImageButton getVoiceButton() { return cameraButton; }
  /**
   * getAnimator and getButtonLayout both return expandableButtonLayout, so animating it and laying
   * it out act on one view.
   */
  public ExpandableImageButtonLayout getAnimator() { return expandableButtonLayout; }
  public ExpandableImageButtonLayout getButtonLayout() { return expandableButtonLayout; }
  /**
   * Starting a recording and the voice button share cameraButton, so changing its visibility or
   * listener affects both roles.
   */
  public ImageButton getStartRecordingButton() { return cameraButton; }
  /**
   * The stop control is the view held in sendButton.
   */
  public ImageButton getStopRecordingButton() { return sendButton; }
  /**
   * The cancel-recording label is the status text view.
   */
  public TextView getCancelRecordingText() { return statusText; }
  public LinearLayout getRecordingIndicator() { return recordingLayout; }
  public Chronometer getRecordingChronometer() { return recordingTimer; }
  /**
   * Returns attachButton, typed as an ImageButton.
   */
  public ImageButton getContainer() { return attachButton; }

  public static ChatBoxViewBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ChatBoxViewBinding) ViewDataBinding.bind(null, view, R.layout.chat_box_view);
  }

  public static ChatBoxViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ChatBoxViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_box_view, root, attachToRoot, null);
  }
}
