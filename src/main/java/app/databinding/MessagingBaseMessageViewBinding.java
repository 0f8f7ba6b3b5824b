/*
 * View binding, not data binding, for the base message view. It holds an included avatar binding,
 * the highlight view, the content and bubble layouts, and the info and user name texts. inflate
 * creates the layout and hands the root to bind, which looks up each required child by id and
 * throws if one is missing. getView and getRoot both return the root ConstraintLayout.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

import view.ViewProvider;

public final class MessagingBaseMessageViewBinding implements ViewProvider {
    public final ViewAvatarBinding avatarView;
    public final LinearLayout bubbleLayout;
    public final LinearLayout contentLayout;
    public final View highlightView;
    public final MaterialTextView infoText;
    public final ConstraintLayout messageLayout;
    public final ConstraintLayout rootView;
    public final MaterialTextView userNameText;

    /**
     * bind passes the same root object as both rootView and constraintLayout, so rootView and
     * messageLayout are the same view.
     */
    public MessagingBaseMessageViewBinding(
            ConstraintLayout rootView,
            ViewAvatarBinding avatarView,
            ConstraintLayout constraintLayout,
            View view,
            LinearLayout contentLayout,
            LinearLayout bubbleLayout,
            MaterialTextView infoText,
            MaterialTextView userNameText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.messageLayout = constraintLayout;
        this.highlightView = view;
        this.contentLayout = contentLayout;
        this.bubbleLayout = bubbleLayout;
        this.infoText = infoText;
        this.userNameText = userNameText;
    }

    public static MessagingBaseMessageViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so that bind sees the layout's own root; with z true the view
        // is added to viewGroup by hand, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.messaging_base_message_view, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * i always holds the id being checked, so when a lookup returns null the error names that id.
     * For example, if the highlight view is absent, i is R.id.highlightForDelete and the message
     * names that resource.
     */
    public static MessagingBaseMessageViewBinding bind(View view) {
        int i = R.id.avatarViewInclude;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            // The avatar include is bound through its own binding before the remaining views are
            // checked.
            ViewAvatarBinding avatarView = ViewAvatarBinding.bind(findChildViewById);
            // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.highlightForDelete;
            View findChildViewById2 = ViewBindings.findChildViewById(view, i);
            if (findChildViewById2 != null) {
                i = R.id.includeContent;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (contentLayout != null) {
                    i = R.id.messageBubble;
                    LinearLayout bubbleLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (bubbleLayout != null) {
                        i = R.id.textInfo;
                        MaterialTextView infoText = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                        if (infoText != null) {
                            i = R.id.userNameText;
                            MaterialTextView userNameText = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                            if (userNameText != null) {
                                return new MessagingBaseMessageViewBinding(constraintLayout, avatarView, constraintLayout, findChildViewById2, contentLayout, bubbleLayout, infoText, userNameText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of i is appended to the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getView() {
        // Both accessors return the same root, one for ViewProvider callers and one for callers of
        // getRoot.
        return this.rootView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
