/*
 * Callback interface that hands a single Contact result back to its caller.
 */
package app.callback;

import app.content.Contact;

public interface ResultCallback {
    void onResult(Contact contact);
}
