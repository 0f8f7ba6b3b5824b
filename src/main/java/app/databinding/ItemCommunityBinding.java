/*
 * Binds a community card. It holds join, leave, share, menu, pin and like buttons; title,
 * subtitle, date, like count and comment count texts; and a cover image inside a card. It also
 * holds a text view that the constructor finds by id. Eight LiveData states sit in protected
 * fields with public getters, and the base constructor is told there are eight local observable
 * fields to match. Only the muted state has a concrete setter here; the other seven setters are
 * abstract. inflate and bind go through the library with the community item layout id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class ItemCommunityBinding
        extends ViewDataBinding {

    /**
     * Every state uses the raw LiveData type, so the compiler does not check the element type;
     * what each state holds is set by the code that assigns it.
     */
    protected androidx.lifecycle.LiveData joinedState;
    public androidx.lifecycle.LiveData getJoinedState() { return joinedState; }
    protected androidx.lifecycle.LiveData pinnedState;
    public androidx.lifecycle.LiveData getPinnedState() { return pinnedState; }
    protected androidx.lifecycle.LiveData likedState;
    public androidx.lifecycle.LiveData getLikedState() { return likedState; }
    protected androidx.lifecycle.LiveData bookmarkedState;
    public androidx.lifecycle.LiveData getBookmarkedState() { return bookmarkedState; }
    protected androidx.lifecycle.LiveData mutedState;
    public androidx.lifecycle.LiveData getMutedState() { return mutedState; }
    /**
     * Stores the LiveData and passes it to MapperSupport.bindLiveData with local field id 0, so id
     * 0 is taken by the muted state. Unlike setTranslations elsewhere, this setter does not call
     * invalidateAll itself.
     */
    public void setMutedState(androidx.lifecycle.LiveData mutedState) { this.mutedState = mutedState; MapperSupport.bindLiveData(this, 0, mutedState); }
    protected androidx.lifecycle.LiveData followingState;
    public androidx.lifecycle.LiveData getFollowingState() { return followingState; }
    protected androidx.lifecycle.LiveData memberCountState;
    public androidx.lifecycle.LiveData getMemberCountState() { return memberCountState; }
    protected androidx.lifecycle.LiveData unreadCountState;
    public androidx.lifecycle.LiveData getUnreadCountState() { return unreadCountState; }

    public ItemCommunityBinding(Object component, View root, MaterialButton joinButton, MaterialButton leaveButton, MaterialButton shareButton, TextView titleText, ImageView coverImage, CardView coverCard, MaterialButton menuButton, TextView subtitleText, MaterialButton pinButton, MaterialButton likeButton, TextView likeCountText, TextView commentCountText, TextView dateText) {
        // Eight local field slots, one per LiveData state, so valid local field ids run from 0 to
        // 7.
        super(component, root, 8);
        this.joinButton = joinButton;
        this.leaveButton = leaveButton;
        this.shareButton = shareButton;
        this.titleText = titleText;
        // The coverImage parameter is stored as communityImageView, so the parameter and the field
        // have different names.
        this.communityImageView = coverImage;
        // This view is not a constructor argument. findViewById returns null when the item layout
        // has no such id, so this field may be null.
        this.communityImageReplacementInitial = root.findViewById(R.id.community_image_replacement_initial);
        this.coverCard = coverCard;
        this.menuButton = menuButton;
        this.subtitleText = subtitleText;
        this.pinButton = pinButton;
        this.likeButton = likeButton;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.dateText = dateText;
    }

    /**
     * Every state has a setter; the subclass registers each with its local field id.
     */
    public abstract void setJoinedState(androidx.lifecycle.LiveData joinedState);

    public abstract void setPinnedState(androidx.lifecycle.LiveData pinnedState);

    public abstract void setLikedState(androidx.lifecycle.LiveData likedState);

    public abstract void setBookmarkedState(androidx.lifecycle.LiveData bookmarkedState);

    public abstract void setUnreadCountState(androidx.lifecycle.LiveData unreadCountState);

    public abstract void setMemberCountState(androidx.lifecycle.LiveData memberCountState);

    public abstract void setFollowingState(androidx.lifecycle.LiveData followingState);

    public static ItemCommunityBinding inflate(
            LayoutInflater inflater,

            ViewGroup root,

            boolean attachToRoot) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The binding returned is the library's binding for the community item layout. All eight
        // states stay null until their setters run.
        return (ItemCommunityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community, root, attachToRoot, null);

    }

    public static ItemCommunityBinding bind(
            View view) {

        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ItemCommunityBinding) ViewDataBinding.bind(null, view, R.layout.item_community);

    }

    public final MaterialButton joinButton;

    public final MaterialButton leaveButton;

    public final MaterialButton shareButton;

    public final TextView titleText;

    public final ImageView communityImageView;

    public final CardView coverCard;

    public final MaterialButton menuButton;

    public final TextView subtitleText;

    public final MaterialButton pinButton;

    public final MaterialButton likeButton;

    public final TextView likeCountText;

    public final TextView commentCountText;

    public final TextView dateText;

    public final TextView communityImageReplacementInitial;

}
