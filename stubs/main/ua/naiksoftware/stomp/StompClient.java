// Stand-in for the STOMP library ua.naiksoftware:StompProtocolAndroid (served by JitPack only, not here):
// own code written from the app's calls, just the members that it uses. See README.md, "Stand-ins".
package ua.naiksoftware.stomp;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;
import ua.naiksoftware.stomp.pathmatcher.PathMatcher;
import ua.naiksoftware.stomp.pathmatcher.SimplePathMatcher;
import ua.naiksoftware.stomp.provider.ConnectionProvider;

/**
 * A STOMP 1.1 client over a ConnectionProvider: CONNECT with the given headers once the socket opens, client
 * heart-beats, SUBSCRIBE per topic, SEND, DISCONNECT. Frames from the server are published to the topics whose
 * path the PathMatcher matches.
 */
public class StompClient {
    private final ConnectionProvider connectionProvider;
    private final PublishProcessor<LifecycleEvent> lifecycle = PublishProcessor.create();
    private final PublishProcessor<StompMessage> messages = PublishProcessor.create();
    private final BehaviorProcessor<Boolean> connected = BehaviorProcessor.createDefault(false);
    private final CompositeDisposable disposables = new CompositeDisposable();
    private PathMatcher pathMatcher = new SimplePathMatcher();
    private int clientHeartbeat = 0;
    private volatile boolean isConnected;

    public StompClient(ConnectionProvider connectionProvider) {
        this.connectionProvider = connectionProvider;
    }

    public StompClient withClientHeartbeat(int ms) {
        clientHeartbeat = ms;
        return this;
    }

    public void setPathMatcher(PathMatcher pathMatcher) {
        this.pathMatcher = pathMatcher;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle;
    }

    public void connect() {
        connect(null);
    }

    public void connect(List<StompHeader> headers) {
        if (isConnected) return;
        disposables.clear();
        final List<StompHeader> connectHeaders = new ArrayList<>();
        if (headers != null) connectHeaders.addAll(headers);
        connectHeaders.add(new StompHeader("heart-beat", clientHeartbeat + ",0"));
        disposables.add(connectionProvider.lifecycle().subscribe(event -> {
            switch (event.getType()) {
                case OPENED:
                    connectionProvider.send(new StompMessage("CONNECT", connectHeaders, null).compile())
                            .subscribe(() -> { }, error -> lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                                    error instanceof Exception ? (Exception) error : new Exception(error))));
                    lifecycle.onNext(event);
                    break;
                case CLOSED:
                case ERROR:
                    setConnected(false);
                    lifecycle.onNext(event);
                    break;
                default:
                    lifecycle.onNext(event);
            }
        }));
        disposables.add(connectionProvider.messages().map(text -> {
            StompMessage message = StompMessage.from(text);
            return message == null ? new StompMessage("", null, null) : message;
        }).subscribe(message -> {
            if ("CONNECTED".equals(message.getStompCommand())) {
                setConnected(true);
            } else if ("MESSAGE".equals(message.getStompCommand())) {
                messages.onNext(message);
            }
        }, error -> lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR,
                error instanceof Exception ? (Exception) error : new Exception(error)))));
        if (clientHeartbeat > 0) {
            disposables.add(Flowable.interval(clientHeartbeat, clientHeartbeat, TimeUnit.MILLISECONDS)
                    .filter(tick -> isConnected)
                    .flatMapCompletable(tick -> connectionProvider.send("\n").onErrorComplete())
                    .subscribe());
        }
    }

    private void setConnected(boolean value) {
        isConnected = value;
        connected.onNext(value);
    }

    /** The MESSAGE frames of [destinationPath]; subscribing sends SUBSCRIBE once connected, cancelling UNSUBSCRIBE. */
    public Flowable<StompMessage> topic(String destinationPath) {
        return topic(destinationPath, null);
    }

    public Flowable<StompMessage> topic(String destinationPath, List<StompHeader> headerList) {
        final String id = UUID.randomUUID().toString();
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("id", id));
        headers.add(new StompHeader("destination", destinationPath));
        headers.add(new StompHeader("ack", "auto"));
        if (headerList != null) headers.addAll(headerList);
        Completable subscribe = connected.filter(Boolean::booleanValue).firstOrError().ignoreElement()
                .andThen(connectionProvider.send(new StompMessage("SUBSCRIBE", headers, null).compile()));
        List<StompHeader> unsubscribe = new ArrayList<>();
        unsubscribe.add(new StompHeader("id", id));
        return messages.filter(message -> pathMatcher.matches(destinationPath, message))
                .doOnSubscribe(s -> disposables.add(subscribe.onErrorComplete().subscribe()))
                .doOnCancel(() -> {
                    if (isConnected) {
                        connectionProvider.send(new StompMessage("UNSUBSCRIBE", unsubscribe, null).compile())
                                .onErrorComplete().subscribe();
                    }
                });
    }

    /** topic(path, headers) under the name SubscriptionManager and PreviewStatusFlow call. */
    public Flowable<StompMessage> subscribe(String destinationPath, List<StompHeader> headerList) {
        return topic(destinationPath, headerList);
    }

    public Completable send(String destination, String data) {
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("destination", destination));
        return connectionProvider.send(new StompMessage("SEND", headers, data).compile());
    }

    public void disconnect() {
        Completable frame = isConnected
                ? connectionProvider.send(new StompMessage("DISCONNECT", null, null).compile()).onErrorComplete()
                : Completable.complete();
        frame.andThen(connectionProvider.disconnect()).onErrorComplete().subscribe();
        setConnected(false);
        disposables.clear();
    }
}
