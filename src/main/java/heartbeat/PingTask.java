/*
 * Runnable that HeartbeatMonitor schedules to send client pings. Mode 0 sends one heart-beat frame
 * and reschedules; any other mode only calls getClass on the owner.
 */
package heartbeat;

import android.util.Log;

import completable.Frame;
import completable.Pipeline;
import completable.Publisher;

import consumers.ErrorConsumer;

import functional.Functions;

import observers.NotificationListEntry;

import reactive.Task;

import requests.CallRequest;
import requests.Gate;

import app.sync.BaseSocketClient;
import app.sync.SyncErrorHandler;

import transport.Transport;

public final class PingTask implements Runnable {
	public final int mode;
	public final HeartbeatMonitor owner;
	public PingTask(HeartbeatMonitor monitor, int mode) {
		super();
		this.mode = mode;
		this.owner = monitor;
	}

    @Override
    public final void run() {
		StompClient stompClient;
		Frame frame;
		Transport gate;
		Publisher subscription;
		Task[] tasks;
		Pipeline first;
		CallRequest pipeline;
		Gate call;
		ErrorConsumer errorConsumer;
		switch (this.mode) {
			case 0:
				HeartbeatMonitor monitor = this.owner;
				stompClient = monitor.transport.channel;
				
				// The frame body is just a line break, encoded by the client's socket. It is
				// joined with the transport request into one pipeline and subscribed with the
				// shared error consumer.
				frame = ((BaseSocketClient) stompClient.socket).encode("\r\n");
				gate = stompClient.openTransport();
				
				SyncErrorHandler handler = new SyncErrorHandler(14);
				// getClass throws NullPointerException right away if openTransport returned null.
				gate.getClass();
				call = new Gate(gate, handler, 0);
				pipeline = new CallRequest(call);
				first = new Pipeline(pipeline, 4);
				
				tasks = new Task[]{first, frame};
				
				first = new Pipeline(tasks, 0);
				errorConsumer = Functions.ERROR_CONSUMER;
				subscription = new Publisher(2, first, errorConsumer);
				subscription.subscribe(new NotificationListEntry());
				
				Log.d("b", "PING >>>");
				// This call keeps the cycle going; without it only one ping would be sent.
				monitor.scheduleHeartbeat();
				break;
			default:
				HeartbeatMonitor monitor1 = this.owner;
				monitor1.getClass();
		}
    }
}
