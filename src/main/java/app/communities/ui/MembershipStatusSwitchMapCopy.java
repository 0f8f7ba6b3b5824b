/*
 * A MembershipStatus ordinal lookup that numbers only NONE as 1 and REQUESTED as 2. INVITED,
 * APPROVED, ADMIN and any other constant stay 0 here, unlike in the five-entry
 * MembershipStatusSwitchMap.
 */
package app.communities.ui;

import com.quaranix.messenger.android.io.persistence.data.MembershipStatus;

public abstract class MembershipStatusSwitchMapCopy {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$persistence$data$MembershipStatus;

    static {
        int[] iArr = new int[MembershipStatus.values().length];
        try {
            iArr[MembershipStatus.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MembershipStatus.REQUESTED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$quaranix$messenger$android$io$persistence$data$MembershipStatus = iArr;
    }
}
