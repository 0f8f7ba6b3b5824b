package app.services;

import com.quaranix.messenger.android.io.network.WebSocketService;

/**
 * Injector of the messaging service (WebSocketService, the live socket), in Hilt's generated form: the service
 * component implements it, WebSocketServiceBase calls it from onCreate.
 */
public interface MessagingServiceInjector {
    void injectWebSocketService(WebSocketService webSocketService);
}
