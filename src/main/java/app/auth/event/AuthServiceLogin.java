/*
 * Immutable event carrying three login flags, with value equality over all three, a hash built
 * from them and a readable string.
 */
package app.auth.event;

import app.util.PrimitiveHashHelper;

public final class AuthServiceLogin extends AuthServiceEvent {
    public final boolean success;
    public final boolean sso;
    public final boolean global;
    public AuthServiceLogin(boolean success, boolean sso, boolean global) {
        this.success = success;
        this.sso = sso;
        this.global = global;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthServiceLogin)) {
            return false;
        }
        AuthServiceLogin authServiceLogin = (AuthServiceLogin) obj;
        // All three flags must match. The class is final, so the instanceof check is an exact type
        // test and also rejects null.
        return this.success == authServiceLogin.success && this.sso == authServiceLogin.sso && this.global == authServiceLogin.global;
    }

    @Override
    public final int hashCode() {
        // Multiplies the hash of success by 31, combines it with sso through PrimitiveHashHelper,
        // then adds the hash of global. Objects that are equal share all three flags, so they hash
        // alike.
        return Boolean.hashCode(this.global) + PrimitiveHashHelper.hashBoolean(this.sso, Boolean.hashCode(this.success) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthServiceLogin(success=");
        sb.append(this.success);
        sb.append(", sso=");
        sb.append(this.sso);
        sb.append(", global=");
        // PrimitiveHashHelper receives the builder, the global flag and the closing text, and its
        // result is returned as the string.
        return PrimitiveHashHelper.appendBooleanText(sb, this.global, ")");
    }
}
