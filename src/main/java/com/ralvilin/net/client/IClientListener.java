package com.ralvilin.net.client;

import com.ralvilin.net.transport.ISocketAddress;

/**
 * Events of the client as a whole. commandReceived gets the pushes no command listener took.
 */
public interface IClientListener extends ICommandListener {

	/**
	 * A connector changed state. Connector 0 carries commands, connector 1 resources; states are
	 * 0 disconnected, 1 connecting, 2 connected.
	 */
	public void stateChanged(byte connector, int state);

	/**
	 * The server asked the client to use another endpoint from now on.
	 */
	public void serverChanged(ISocketAddress address);

	/**
	 * The server announced a newer application version.
	 */
	public void versionUpdate(String appCode);

	/**
	 * A ServerAbortException when the server refuses this client for good; other errors come from
	 * the connection.
	 */
	public void errorOccurred(Throwable error);

	/**
	 * A parameter the server left out, or sent with another type, arrives as null.
	 */
	public void onGeoDetect(String country, String region, Long city);

	/**
	 * id is null when the push carries no Long id.
	 */
	public void systemUserUpdate(Long id);
}
