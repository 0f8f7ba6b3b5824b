/*
 * Tracks server heart-beat times and schedules client pings. scheduleHeartbeat queues a mode-0
 * PingTask after interval milliseconds, and that task calls scheduleHeartbeat again, so pings
 * repeat.
 */
package heartbeat;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import reactive.Scheduler;

import disposables.Subscription;

public final class HeartbeatMonitor {
	public int interval, retries;
	public Scheduler scheduler;
	public transient Subscription scheduledTask;
	public transient long lastHeartbeat;
	public ChannelHolder transport;


    public final void markHeartbeat() {
		this.lastHeartbeat = System.currentTimeMillis();
		Log.d("b", "Aborted last check because server sent heart-beat on time ('" + this.lastHeartbeat + "'). So well-behaved :)");
    }


    public final void scheduleHeartbeat() {
		// A zero or negative interval, or a missing scheduler, stops pinging and leaves
		// scheduledTask unchanged.
		if (this.interval > 0 && this.scheduler != null) {
			Log.d("b", "Scheduling client heart-beat to be sent in " + this.interval + " ms");
			this.scheduledTask = this.scheduler.schedule(new PingTask(this, 0), this.interval, TimeUnit.MILLISECONDS);
		}
    }
}
