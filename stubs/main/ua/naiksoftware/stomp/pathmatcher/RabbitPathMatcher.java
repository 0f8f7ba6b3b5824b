// Stand-in for the STOMP library ua.naiksoftware:StompProtocolAndroid (served by JitPack only, not here):
// own code written from the app's calls, just the members that it uses. See README.md, "Stand-ins".
package ua.naiksoftware.stomp.pathmatcher;

import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * A message matches a topic in RabbitMQ's dotted form: "*" stands for one dot-separated word, "#" for any
 * number of them; the rest must equal the message's "destination" header.
 */
public class RabbitPathMatcher implements PathMatcher {
    @Override
    public boolean matches(String path, StompMessage msg) {
        String destination = msg.findHeader("destination");
        if (destination == null) return false;
        StringBuilder regex = new StringBuilder();
        for (String word : path.split("\\.", -1)) {
            if (regex.length() > 0) regex.append("\\.");
            if (word.equals("*")) regex.append("[^.]+");
            else if (word.equals("#")) regex.append(".*");
            else regex.append(java.util.regex.Pattern.quote(word));
        }
        return destination.matches(regex.toString());
    }
}
