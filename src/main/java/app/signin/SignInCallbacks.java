/*
 * Receives either a cancellation or an AuthResult, on top of the CallbackRegistry methods.
 */
package app.signin;

import app.account.AuthResult;
import app.tracking.core.CallbackRegistry;

public interface SignInCallbacks extends CallbackRegistry {
    void onCancel();
    void onResult(AuthResult authResult);
}
