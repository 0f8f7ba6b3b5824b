/*
 * Typed holder for the message input box: the attachment upload list, the expandable button
 * container, the text field and the send button. It is created by inflating view_custom_input_box
 * or by binding an inflated view, and it observes no fields of its own.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout2;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;

public abstract class ViewCustomInputBoxBinding extends androidx.databinding.ViewDataBinding {
  public final RecyclerView attachmentUploadsRecyclerView;
  public final ExpandableImageButtonLayout2 expandableButtonLayout;
  public final EditTextWithCommitContent messageInputView;
  public final ImageButton sendButton;

  public ViewCustomInputBoxBinding(Object _bindingComponent, View _root, RecyclerView attachmentUploadsRecyclerView,
      ExpandableImageButtonLayout2 expandableButtonLayout,
      EditTextWithCommitContent commitEditText, ImageButton sendButton) {
    // Zero local observable-field slots, so this binding registers no listeners.
    super(_bindingComponent, _root, 0);
    this.attachmentUploadsRecyclerView = attachmentUploadsRecyclerView;
    this.expandableButtonLayout = expandableButtonLayout;
    // The constructor's commitEditText argument is stored as messageInputView.
    this.messageInputView = commitEditText;
    this.sendButton = sendButton;
  }

  /** The send button's expandable container under the name the delayed text update reads. */
  public ExpandableImageButtonLayout2 getSendButtonContainer() { return expandableButtonLayout; }

  @NonNull
  public static ViewCustomInputBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Inflates through the runtime with a null binding component; root supplies layout params, and
    // if attachToRoot is true the tree is added to it.
    return ViewDataBinding.<ViewCustomInputBoxBinding>inflateInternal(inflater, R.layout.view_custom_input_box, root, attachToRoot, null);
  }

  public static ViewCustomInputBoxBinding bind(@NonNull View view) {
    // reading the mapper makes sure DataBindingUtil is initialized
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Returns the existing binding for the view or creates one; the cast relies on the view being
    // this layout's root.
    return (ViewCustomInputBoxBinding)bind(null, view, R.layout.view_custom_input_box);
  }
}
