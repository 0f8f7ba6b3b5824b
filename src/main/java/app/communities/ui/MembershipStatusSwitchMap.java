/*
 * Maps each MembershipStatus ordinal to a case number for enum switches: NONE 1, REQUESTED 2,
 * INVITED 3, APPROVED 4, ADMIN 5.
 */
package app.communities.ui;

import com.quaranix.messenger.android.io.persistence.data.MembershipStatus;

public abstract class MembershipStatusSwitchMap {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$persistence$data$MembershipStatus;

    static {
        // Each assignment has its own try. A constant absent at runtime raises NoSuchFieldError
        // and leaves only its own slot at 0, and the rest are still filled.
        int[] iArr = new int[MembershipStatus.values().length];
        try {
            iArr[MembershipStatus.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MembershipStatus.REQUESTED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MembershipStatus.INVITED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[MembershipStatus.APPROVED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[MembershipStatus.ADMIN.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$com$quaranix$messenger$android$io$persistence$data$MembershipStatus = iArr;
    }
}
