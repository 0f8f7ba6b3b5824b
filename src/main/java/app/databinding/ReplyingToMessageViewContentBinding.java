package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import binding.BindingUtil;
import binding.DataBindingBase;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for the reply preview content. It observes no fields, so the base gets a count of 0.
 */
public abstract class ReplyingToMessageViewContentBinding extends DataBindingBase {
  public final ImageButton closeButton;

  public final TextView contentText;

  public ReplyingToMessageViewContentBinding(Object _bindingComponent, View _root,
      ImageButton closeButton, TextView contentText) {
    super(0, _root, _bindingComponent);
    this.closeButton = closeButton;
    this.contentText = contentText;
  }

  public static ReplyingToMessageViewContentBinding bind(View view) {
    // The mapper is read but never used.
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    // Passing a null component means the binding uses the default binding component.
    return (ReplyingToMessageViewContentBinding) DataBindingBase.bindLayout(R.layout.replying_to_message_view_content, view, null);
  }

  public static ReplyingToMessageViewContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BindingUtil.mapper;
    return (ReplyingToMessageViewContentBinding) DataBindingBase.inflateLayout(inflater, R.layout.replying_to_message_view_content, root, attachToRoot, null);
  }
}
