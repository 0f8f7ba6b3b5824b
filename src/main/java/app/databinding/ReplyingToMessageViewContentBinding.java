/*
 * Abstract data-binding holder for replying_to_message_view_content that exposes the close button
 * and the content text. bind and inflate both resolve the concrete subclass from the layout id and
 * cast it to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;



import com.quaranix.geiger.engage.android.R;

public abstract class ReplyingToMessageViewContentBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final TextView contentText;

  public ReplyingToMessageViewContentBinding(Object _bindingComponent, View _root,
      ImageButton closeButton, TextView contentText) {
    // With zero local fields, the base class observes nothing for this layout.
    super(_bindingComponent, _root, 0);
    this.closeButton = closeButton;
    this.contentText = contentText;
  }

  public static ReplyingToMessageViewContentBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view passed in must come from replying_to_message_view_content, because the lookup is
    // keyed by that layout id.
    return (ReplyingToMessageViewContentBinding) ViewDataBinding.bind(null, view, R.layout.replying_to_message_view_content);
  }

  public static ReplyingToMessageViewContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ReplyingToMessageViewContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.replying_to_message_view_content, root, attachToRoot, null);
  }
}
