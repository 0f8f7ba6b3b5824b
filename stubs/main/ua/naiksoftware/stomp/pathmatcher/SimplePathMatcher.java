// Stand-in for the STOMP library ua.naiksoftware:StompProtocolAndroid (served by JitPack only, not here):
// own code written from the app's calls, just the members that it uses. See README.md, "Stand-ins".
package ua.naiksoftware.stomp.pathmatcher;

import ua.naiksoftware.stomp.dto.StompMessage;

/** A message matches the topic whose path equals its "destination" header. */
public class SimplePathMatcher implements PathMatcher {
    @Override
    public boolean matches(String path, StompMessage msg) {
        String destination = msg.findHeader("destination");
        return destination != null && destination.equals(path);
    }
}
