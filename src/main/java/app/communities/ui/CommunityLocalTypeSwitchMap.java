/*
 * Builds a lookup from CommunityLocalType ordinals to the case numbers 1 to 3, for ALL,
 * INVITATIONS and JOINED, as used by Java enum switches.
 */
package app.communities.ui;

import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType;

public abstract class CommunityLocalTypeSwitchMap {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$persistence$data$CommunityLocalType;

    static {
        // Sized to the constant count so every ordinal is in range; a constant missing at runtime
        // raises NoSuchFieldError, which is caught so its slot stays 0.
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
