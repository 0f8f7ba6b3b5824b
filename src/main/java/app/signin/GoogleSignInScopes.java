/*
 * Shares one ClientFactory built with argument 2; the profile and email Scopes made at class load
 * are not kept.
 */
package app.signin;

import app.auth.ClientFactory;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleSignInScopes {
    public static final ClientFactory signInClient = new ClientFactory(2);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
