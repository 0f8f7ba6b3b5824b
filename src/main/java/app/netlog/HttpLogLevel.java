/*
 * Names four HTTP logging levels, declared in the order NONE, BASIC, HEADERS, BODY.
 */
package app.netlog;

public enum HttpLogLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
