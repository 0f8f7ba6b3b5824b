/*
 * RxJava Consumer that passes every error it receives, cast to Throwable, to the
 * ErrorStateViewModel's handleError; type does not change that path.
 */
package app.channel.ui;

import app.errors.ErrorStateViewModel;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final int type;
    public final ErrorStateViewModel subscriber;

    public ErrorConsumer(ErrorStateViewModel subscriber, int type) {
        this.type = type;
        this.subscriber = subscriber;
    }

    @Override
    public final void accept(Object error) {
        int type = this.type;
        subscriber.handleError((Throwable) error);
    }
}
