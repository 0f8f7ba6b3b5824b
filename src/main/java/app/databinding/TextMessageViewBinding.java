/*
 * Wraps a layout whose root view is itself a MaterialTextView, so the rootView and textView fields
 * hold the same object. bind casts the given view directly. inflate creates the view without
 * attaching it, adds it to the parent if asked, and then binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import view.ViewProvider;

public final class TextMessageViewBinding implements ViewProvider {
  public final MaterialTextView rootView;

  public final MaterialTextView textView;

  public TextMessageViewBinding(@NotNull MaterialTextView rootView,
      @NotNull MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NotNull
  public static TextMessageViewBinding bind(@NotNull View rootView) {
    // Rejects a null root with its parameter name before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // Fails with ClassCastException if the view is not a MaterialTextView.
    MaterialTextView textView = (MaterialTextView) rootView;
    return new TextMessageViewBinding((MaterialTextView) rootView, textView);
  }

  @NotNull
  public static TextMessageViewBinding inflate(@NotNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind receives the text view.
    View rootView = layoutInflater.inflate(R.layout.messaging_text_message_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws.
      parent.addView(rootView);
    }

    return TextMessageViewBinding.bind(rootView);
  }

  @Override
  @NotNull
  public final View getView() {
    return rootView;
  }
}
