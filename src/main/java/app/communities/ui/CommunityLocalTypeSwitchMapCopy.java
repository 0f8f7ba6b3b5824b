/*
 * Holds the same CommunityLocalType ordinal-to-case table as CommunityLocalTypeSwitchMap (ALL to
 * 1, INVITATIONS to 2, JOINED to 3), built separately when the class loads.
 */
package app.communities.ui;

import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType;

public abstract class CommunityLocalTypeSwitchMapCopy {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$persistence$data$CommunityLocalType;

    static {
        // Any constant not assigned below keeps 0, and each assignment is guarded on its own.
        int[] iArr = new int[CommunityLocalType.values().length];
        try {
            iArr[CommunityLocalType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CommunityLocalType.INVITATIONS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[CommunityLocalType.JOINED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$quaranix$messenger$android$io$persistence$data$CommunityLocalType = iArr;
    }
}
