// Stand-in for the STOMP library ua.naiksoftware:StompProtocolAndroid (served by JitPack only, not here):
// own code written from the app's calls, just the members that it uses. See README.md, "Stand-ins".
package ua.naiksoftware.stomp.pathmatcher;

import ua.naiksoftware.stomp.dto.StompMessage;

/** Decides whether a MESSAGE frame belongs to a subscribed destination. */
public interface PathMatcher {
    boolean matches(String path, StompMessage msg);
}
