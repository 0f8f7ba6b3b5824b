/*
 * Pushes the string values of eight LiveData objects into the texts of buttons and text views on a
 * community card. Each typed setter registers its LiveData under a local field id from 1 to 7,
 * sets the matching dirty bit and requests a rebind. A value change in an observed LiveData comes
 * back through onFieldChange, which sets the same bit. executeBindings then takes and clears the
 * flags and rewrites only the views whose bit, or the 0x100 invalidate-all bit, is set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.button.MaterialButton;

public final class CommunityItemBinding extends ItemCommunityBinding {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.community_image_view, 9);
    sViewsWithIds.put(R.id.community_image_replacement_initial, 10);
    sViewsWithIds.put(R.id.community_title_view, 11);
    sViewsWithIds.put(R.id.communityVisibilityInfoDot, 12);
  }

  /**
   * Bit set of pending changes. Bits 0 to 7 follow local field ids 0 to 7, and bit 8 (0x100)
   * stands for a full invalidate, as the mapping at the end of the class lists.
   */
  public long mDirtyFlags;

  public CommunityItemBinding(final Object bindingComponent, final View root, final com.google.android.material.button.MaterialButton communityJoinButton,
        final com.google.android.material.button.MaterialButton communityLeaveButton,
        final com.google.android.material.button.MaterialButton communityShareButton,
        final TextView commentCountText,
        final ImageView communityImageView,
        final androidx.cardview.widget.CardView communityImageViewCard,
        final com.google.android.material.button.MaterialButton communityMoreActionsButton,
        final TextView communitySubtitleText,
        final com.google.android.material.button.MaterialButton communityPinActionIcon,
        final com.google.android.material.button.MaterialButton communityToggleLikeGroupActionIcon,
        final TextView likeCountText,
        final TextView likeCountText2,
        final TextView topicCount
      ) {
    // All thirteen views are passed straight to the superclass. Nothing is looked up or tagged
    // here, and no rebind is requested.
    super(bindingComponent, root, communityJoinButton
      , communityLeaveButton
      , communityShareButton
      , commentCountText
      , communityImageView
      , communityImageViewCard
      , communityMoreActionsButton
      , communitySubtitleText
      , communityPinActionIcon
      , communityToggleLikeGroupActionIcon
      , likeCountText
      , likeCountText2
      , topicCount
      );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets only bit 8, which every mask in executeBindings (0x101 to 0x180) contains, so one
        // pass rewrites all eight texts.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final void setJoinedState(androidx.lifecycle.LiveData JoinedState) {
    // Moves the observer registration to the new LiveData under local id 5 before storing it.
    // Later value changes then arrive as onFieldChange case 5 and set the same 0x20 bit.
    updateLiveDataRegistration(5, JoinedState);
    this.joinedState = JoinedState;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    requestRebind();
  }
  @Override
  public final void setLikedState(androidx.lifecycle.LiveData LikedState) {
    // Local id 3 and bit 0x8 must stay in step with case 3 of onFieldChange and the 0x108 mask in
    // executeBindings.
    updateLiveDataRegistration(3, LikedState);
    this.likedState = LikedState;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    requestRebind();
  }
  @Override
  public final void setBookmarkedState(androidx.lifecycle.LiveData BookmarkedState) {
    // Local id 6, bit 0x40 and mask 0x140 go together, as do case 6 and onChangeBookmarkedState.
    updateLiveDataRegistration(6, BookmarkedState);
    this.bookmarkedState = BookmarkedState;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    requestRebind();
  }
  @Override
  public final void setUnreadCountState(androidx.lifecycle.LiveData UnreadCountState) {
    // Unlike the joined, liked and bookmarked setters, this one also calls notifyPropertyChanged,
    // here with property id 22, before rebinding.
    updateLiveDataRegistration(2, UnreadCountState);
    this.unreadCountState = UnreadCountState;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    requestRebind();
  }
  @Override
  public final void setMemberCountState(androidx.lifecycle.LiveData MemberCountState) {
    // Local id 1 and bit 0x2; also notifies property id 23.
    updateLiveDataRegistration(1, MemberCountState);
    this.memberCountState = MemberCountState;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }
  @Override
  public final void setPinnedState(androidx.lifecycle.LiveData PinnedState) {
    // Local id 4 and bit 0x10; also notifies property id 26.
    updateLiveDataRegistration(4, PinnedState);
    this.pinnedState = PinnedState;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(26);
    requestRebind();
  }
  @Override
  public final void setFollowingState(androidx.lifecycle.LiveData FollowingState) {
    // Local id 7 and bit 0x80; also notifies property id 29.
    updateLiveDataRegistration(7, FollowingState);
    this.followingState = FollowingState;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(29);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Dispatches on the local field id given at registration, so each case must match the id
    // passed to updateLiveDataRegistration. An unknown id returns false, which means no rebind is
    // needed.
    switch (localFieldId) {
      case 0 :
        return onChangeMutedState((androidx.lifecycle.LiveData) object, fieldId);
      case 1 :
        return onChangeMemberCountState((androidx.lifecycle.LiveData) object, fieldId);
      case 2 :
        return onChangeUnreadCountState((androidx.lifecycle.LiveData) object, fieldId);
      case 3 :
        return onChangeLikedState((androidx.lifecycle.LiveData) object, fieldId);
      case 4 :
        return onChangePinnedState((androidx.lifecycle.LiveData) object, fieldId);
      case 5 :
        return onChangeJoinedState((androidx.lifecycle.LiveData) object, fieldId);
      case 6 :
        return onChangeBookmarkedState((androidx.lifecycle.LiveData) object, fieldId);
      case 7 :
        return onChangeFollowingState((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMutedState(androidx.lifecycle.LiveData MutedState, int fieldId) {
    // Only fieldId 0 sets the bit and reports a change. Any other id returns false and leaves the
    // flags as they are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMemberCountState(androidx.lifecycle.LiveData MemberCountState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUnreadCountState(androidx.lifecycle.LiveData UnreadCountState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLikedState(androidx.lifecycle.LiveData LikedState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePinnedState(androidx.lifecycle.LiveData PinnedState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeJoinedState(androidx.lifecycle.LiveData JoinedState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBookmarkedState(androidx.lifecycle.LiveData BookmarkedState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFollowingState(androidx.lifecycle.LiveData FollowingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copies and clears the flags under the lock. A change that arrives while the views are being
    // written then sets a fresh bit for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    androidx.lifecycle.LiveData mutedState = this.mutedState;
    androidx.lifecycle.LiveData memberCountState = this.memberCountState;
    androidx.lifecycle.LiveData unreadCountState = this.unreadCountState;
    androidx.lifecycle.LiveData likedState = this.likedState;
    androidx.lifecycle.LiveData pinnedState = this.pinnedState;
    androidx.lifecycle.LiveData joinedState = this.joinedState;
    androidx.lifecycle.LiveData bookmarkedState = this.bookmarkedState;
    androidx.lifecycle.LiveData followingState = this.followingState;

    // Each mask pairs one variable's bit with 0x100, so a value is read when it changed or after
    // invalidateAll. For example, dirtyFlags 0x100 gives mutedFlags 0x100 and a read, while 0x20
    // alone gives 0 and leaves the muted text untouched.
    long mutedFlags = 0x101L & dirtyFlags;
    java.lang.String followingStateGetValue = null;
    // The cast expects each LiveData to hold a String. A null LiveData yields a null string, which
    // is still passed to setText below when its flag is set.
    java.lang.String mutedStateGetValue = mutedFlags != 0L && mutedState != null ? (String) mutedState.getValue() : null;
    long memberCountFlags = 0x102L & dirtyFlags;
    java.lang.String memberCountStateGetValue = memberCountFlags != 0L && memberCountState != null ? (String) memberCountState.getValue() : null;
    long unreadCountFlags = dirtyFlags & 0x104L;
    java.lang.String unreadCountStateGetValue = unreadCountFlags != 0L && unreadCountState != null ? (String) unreadCountState.getValue() : null;
    long likedFlags = dirtyFlags & 0x108L;
    java.lang.String likedStateGetValue = likedFlags != 0L && likedState != null ? (String) likedState.getValue() : null;
    long pinnedFlags = dirtyFlags & 0x110L;
    java.lang.String pinnedStateGetValue = pinnedFlags != 0L && pinnedState != null ? (String) pinnedState.getValue() : null;
    long joinedFlags = dirtyFlags & 0x120L;
    java.lang.String joinedStateGetValue = joinedFlags != 0L && joinedState != null ? (String) joinedState.getValue() : null;
    long bookmarkedFlags = dirtyFlags & 0x140L;
    java.lang.String bookmarkedStateGetValue = bookmarkedFlags != 0L && bookmarkedState != null ? (String) bookmarkedState.getValue() : null;
    long followingFlags = dirtyFlags & 0x180L;
    if (followingFlags != 0L && followingState != null) {
        followingStateGetValue = (String) followingState.getValue();
    }

    // Variables do not map to views by name: muted goes to joinButton, following to leaveButton,
    // member count to menuButton, pinned to shareButton, joined to subtitleText, bookmarked to
    // pinButton and liked to likeButton. Each view is written only when its mask is nonzero.
    if (mutedFlags != 0L) {
        TextViewBindingAdapter.setText(this.joinButton, mutedStateGetValue);
    }
    if (followingFlags != 0L) {
        TextViewBindingAdapter.setText(this.leaveButton, followingStateGetValue);
    }
    if (memberCountFlags != 0L) {
        TextViewBindingAdapter.setText(this.menuButton, memberCountStateGetValue);
    }
    if (pinnedFlags != 0L) {
        TextViewBindingAdapter.setText(this.shareButton, pinnedStateGetValue);
    }
    if (joinedFlags != 0L) {
        TextViewBindingAdapter.setText(this.subtitleText, joinedStateGetValue);
    }
    if (bookmarkedFlags != 0L) {
        TextViewBindingAdapter.setText(this.pinButton, bookmarkedStateGetValue);
    }
    if (likedFlags != 0L) {
        TextViewBindingAdapter.setText(this.likeButton, likedStateGetValue);
    }
    if (unreadCountFlags != 0L) {
        // The unread count is written into commentCountText.
        TextViewBindingAdapter.setText(this.commentCountText, unreadCountStateGetValue);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): mutedState
      flag 1 (0x2L): memberCountState
      flag 2 (0x4L): unreadCountState
      flag 3 (0x8L): likedState
      flag 4 (0x10L): pinnedState
      flag 5 (0x20L): joinedState
      flag 6 (0x40L): bookmarkedState
      flag 7 (0x80L): followingState
      flag 8 (0x100L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The app has no BR ids: its variables are set through the typed setters.
    return false;
  }
}
