// Stand-in for the STOMP library ua.naiksoftware:StompProtocolAndroid (served by JitPack only, not here):
// own code written from the app's calls, just the members that it uses. See README.md, "Stand-ins".
package ua.naiksoftware.stomp.provider;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import ua.naiksoftware.stomp.dto.LifecycleEvent;

/** A ConnectionProvider over OkHttp's WebSocket, opened at [uri] with the handshake [connectHttpHeaders]. */
public class OkHttpConnectionProvider implements ConnectionProvider {
    private final String uri;
    private final Map<String, String> connectHttpHeaders;
    private final OkHttpClient okHttpClient;
    private final PublishProcessor<LifecycleEvent> lifecycle = PublishProcessor.create();
    private final PublishProcessor<String> messages = PublishProcessor.create();
    private volatile WebSocket openSocket;

    public OkHttpConnectionProvider(String uri, Map<String, String> connectHttpHeaders, OkHttpClient okHttpClient) {
        this.uri = uri;
        this.connectHttpHeaders = connectHttpHeaders;
        this.okHttpClient = okHttpClient;
    }

    @Override
    public Flowable<String> messages() {
        return messages.doOnSubscribe(s -> {
            if (openSocket == null) open();
        });
    }

    private synchronized void open() {
        if (openSocket != null) return;
        Request.Builder request = new Request.Builder().url(uri);
        if (connectHttpHeaders != null) {
            for (Map.Entry<String, String> header : connectHttpHeaders.entrySet()) {
                if (header.getValue() != null) request.addHeader(header.getKey(), header.getValue());
            }
        }
        openSocket = okHttpClient.newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                messages.onNext(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                messages.onNext(bytes.utf8());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                openSocket = null;
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                openSocket = null;
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                        t instanceof Exception ? (Exception) t : new Exception(t)));
            }
        });
    }

    @Override
    public Completable send(String stompMessage) {
        return Completable.fromAction(() -> {
            WebSocket socket = openSocket;
            if (socket == null) throw new IllegalStateException("Not connected");
            socket.send(stompMessage);
        });
    }

    @Override
    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle;
    }

    @Override
    public Completable disconnect() {
        return Completable.fromAction(() -> {
            WebSocket socket = openSocket;
            if (socket != null) socket.close(1000, "");
        });
    }

    /** Hands a lifecycle event to the lifecycle() subscribers (the library's AbstractConnectionProvider member). */
    protected void emitLifecycleEvent(LifecycleEvent event) {
        lifecycle.onNext(event);
    }

    /** Hands a received STOMP frame to the messages() subscribers (the library's AbstractConnectionProvider member). */
    protected void emitMessage(String stompMessage) {
        messages.onNext(stompMessage);
    }
}
