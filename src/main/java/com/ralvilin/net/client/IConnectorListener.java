package com.ralvilin.net.client;

/**
 * Life cycle of the command connection (connector 0) after IClient.connect returned.
 */
public interface IConnectorListener {

	/**
	 * The server accepted the handshake.
	 */
	public void onConnected();

	/**
	 * A connected connection ended, after the given time connected.
	 */
	public void onDisconnected(long connectedDurationMillis);

	/**
	 * The connection ended before the handshake completed.
	 */
	public void onError();
}
