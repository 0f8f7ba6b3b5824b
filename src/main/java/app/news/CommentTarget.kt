package app.news;

import com.quaranix.messenger.android.io.model.receive.PermissionsResponse;
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import app.sync.SubscriptionDestination;

/**
 * Whatever comments can attach to, exposing the ids, type, permissions and subscription data that
 * commenting needs.
 */
public interface CommentTarget {
    String getRealTargetId();

    String getId();

    TargetTypeEnum getTargetType();

    String getCommentSubscriptionToken();

    PermissionsResponse getPermissions();

    /**
     * The flag selects which destination is returned, subscribed or not.
     */
    SubscriptionDestination subscriptionDestination(boolean isSubscribed);

    String getSenderId();

    boolean getSubscribedForNotifications();
}
