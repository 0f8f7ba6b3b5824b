/*
 * Abstract data-binding base for a user reaction row: an included avatar layout with its own
 * binding, a reaction label and a reaction icon. Its static methods inflate or bind
 * item_user_reaction through the data-binding library.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.quaranix.geiger.engage.android.R;

public abstract class UserReactionItemBinding extends ViewDataBinding {

    /**
     * Binding of the included avatar layout, so the avatar's own views are reached through it.
     */
    public final ViewAvatarBinding userAvatar;
    public final TextView reactionLabel;
    public final ImageView reactionIcon;

    /**
     * Reserves 1 observable local field. The avatar binding goes into userAvatar, and the label
     * and icon are stored as given.
     */
    public UserReactionItemBinding(Object bindingComponent, View view, ViewAvatarBinding avatar,
                                   TextView reactionLabel, ImageView reactionIcon) {
        super(bindingComponent, view, 1);
        this.userAvatar = avatar;
        this.reactionLabel = reactionLabel;
        this.reactionIcon = reactionIcon;
    }

    /**
     * Inflates item_user_reaction, adding it to root only when attachToRoot is true.
     */
    public static UserReactionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (UserReactionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_user_reaction, root, attachToRoot, null);
    }

    /**
     * Binds a view already inflated from item_user_reaction.
     */
    public static UserReactionItemBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (UserReactionItemBinding) ViewDataBinding.bind(null, view, R.layout.item_user_reaction);
    }
}
