package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract binding for a user reaction row; 1 observed slot, linked to the included avatar.
 */
public abstract class UserReactionItemBinding extends s5.j_2 {

    public final ViewAvatarBinding userAvatar;
    public final TextView reactionLabel;
    public final ImageView reactionIcon;

    public UserReactionItemBinding(Object bindingComponent, View view, ViewAvatarBinding avatar,
                                   TextView reactionLabel, ImageView reactionIcon) {
        super(1, view, bindingComponent);
        // The avatar argument is stored as userAvatar.
        this.userAvatar = avatar;
        this.reactionLabel = reactionLabel;
        this.reactionIcon = reactionIcon;
    }

    public static UserReactionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Inflates this row's layout through the shared helper with no binding component.
        return (UserReactionItemBinding) s5.j_2.L0(inflater, R.layout.item_user_reaction, root, attachToRoot, null);
    }

    public static UserReactionItemBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (UserReactionItemBinding) s5.j_2.G0(R.layout.item_user_reaction, view, null);
    }
}
