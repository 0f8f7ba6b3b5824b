package app.services;

import com.quaranix.messenger.android.io.firebase.CoyoFirebaseMessagingService;

/**
 * Injector of the push service (CoyoFirebaseMessagingService), in Hilt's generated form: the service component
 * implements it, the service calls it from onCreate.
 */
public interface PushServiceInjector {
    void injectCoyoFirebaseMessagingService(CoyoFirebaseMessagingService service);
}
