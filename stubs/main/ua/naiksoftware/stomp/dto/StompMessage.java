// Stand-in for the STOMP library ua.naiksoftware:StompProtocolAndroid (served by JitPack only, not here):
// own code written from the app's calls, just the members that it uses. See README.md, "Stand-ins".
package ua.naiksoftware.stomp.dto;

import java.util.ArrayList;
import java.util.List;

/** One STOMP frame: command, header lines, body; written and parsed in the STOMP 1.1 text form. */
public class StompMessage {
    private static final String TERMINATE = "\u0000";

    private final String command;
    private final List<StompHeader> headers;
    private final String payload;

    public StompMessage(String command, List<StompHeader> headers, String payload) {
        this.command = command;
        this.headers = headers == null ? new ArrayList<>() : headers;
        this.payload = payload;
    }

    public String getStompCommand() {
        return command;
    }

    public List<StompHeader> getStompHeaders() {
        return headers;
    }

    public String getPayload() {
        return payload;
    }

    /** The value of the first header named [key], or null. */
    public String findHeader(String key) {
        for (StompHeader header : headers) {
            if (header.getKey().equals(key)) return header.getValue();
        }
        return null;
    }

    public String compile() {
        StringBuilder builder = new StringBuilder(command).append('\n');
        for (StompHeader header : headers) {
            builder.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        builder.append('\n');
        if (payload != null) builder.append(payload);
        return builder.append(TERMINATE).toString();
    }

    /** Parses one frame; a heart-beat (a bare newline) or an empty text gives null. */
    public static StompMessage from(String data) {
        if (data == null || data.trim().isEmpty()) return null;
        String text = data.startsWith("\n") || data.startsWith("\r") ? data.replaceFirst("^[\r\n]+", "") : data;
        int end = text.indexOf(TERMINATE);
        if (end >= 0) text = text.substring(0, end);
        int bodyStart = text.indexOf("\n\n");
        String head = bodyStart >= 0 ? text.substring(0, bodyStart) : text;
        String body = bodyStart >= 0 ? text.substring(bodyStart + 2) : null;
        String[] lines = head.split("\r?\n");
        List<StompHeader> headers = new ArrayList<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) headers.add(new StompHeader(lines[i].substring(0, colon), lines[i].substring(colon + 1)));
        }
        return new StompMessage(lines[0].trim(), headers, body);
    }
}
