/*
 * Wraps one StompClient so the heartbeat code can reach it as transport.channel.
 */
package heartbeat;

public final class ChannelHolder {
	public final StompClient channel;

	public ChannelHolder(StompClient stompClient) {
		super();
		this.channel = stompClient;
	}
}
