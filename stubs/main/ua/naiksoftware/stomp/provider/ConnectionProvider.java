// Stand-in for the STOMP library ua.naiksoftware:StompProtocolAndroid (served by JitPack only, not here):
// own code written from the app's calls, just the members that it uses. See README.md, "Stand-ins".
package ua.naiksoftware.stomp.provider;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import ua.naiksoftware.stomp.dto.LifecycleEvent;

/** The socket under a StompClient: text frames in and out, and its lifecycle. */
public interface ConnectionProvider {
    /** Frames received; subscribing opens the socket. */
    Flowable<String> messages();

    Completable send(String stompMessage);

    Flowable<LifecycleEvent> lifecycle();

    Completable disconnect();
}
