package com.quaranix.messenger.android.io.network;

/**
 * Injector of WebSocketService's fields, in Hilt's generated form: the service component implements it,
 * WebSocketServiceBase calls it from onCreate.
 */
public interface WebSocketService_GeneratedInjector {
    void injectWebSocketService(WebSocketService webSocketService);
}
