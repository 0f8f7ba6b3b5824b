/*
 * Outgoing content with no body: one shared instance reports a content length of zero and prints
 * as EmptyContent.
 */
package app.http;

import outgoing.OutgoingContent;

public final class EmptyContent extends OutgoingContent {
    public static final EmptyContent instance;

    static {
        EmptyContent empty = new EmptyContent();
        instance = empty;
    }

    public Long getContentLength() {
        return 0L;
    }

    public String toString() {
        return "EmptyContent";
    }
}
