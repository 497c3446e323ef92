package com.ralvilin.net.client;

import com.ralvilin.net.transport.ISocketAddress;

import java.io.IOException;

/**
 * The connection to the backend: commands by long code with Object[] parameters, their answers,
 * server pushes and resources. Create one with impl.DefaultClientFactory.
 */
public interface IClient {

	/**
	 * The system channel. Its commands carry their subtype first.
	 */
	public static final long SYSTEM_CID = 0L;

	/**
	 * Opens the command connection and starts the handshake. Returns once the socket is open;
	 * connector 0 reaches state 2 when the server answers the handshake.
	 *
	 * @throws IOException when the socket cannot be opened or the client is disposed
	 */
	public void connect(ISocketAddress address) throws IOException;

	/**
	 * Closes the resource connector, then the command connector, and returns before listeners hear
	 * of it. Unlike after dispose, connect works again.
	 */
	public void disconnect() throws IOException;

	/**
	 * Disconnects and drops every listener; the client cannot connect again.
	 */
	public void dispose();

	/**
	 * 0 disconnected, 1 connecting, 2 connected. Connector 0 carries commands, connector 1
	 * resources.
	 */
	public int getConnectorState(byte connector);

	/**
	 * Sends a command without waiting for an answer.
	 *
	 * @throws IOException when connector 0 is not connected
	 */
	public void sendCommand(long code, Object[] params) throws IOException;

	/**
	 * Sends a request; the listener gets its answer, an error code, or a time-out after timeout
	 * milliseconds (a default when not positive).
	 *
	 * @throws IOException when connector 0 is not connected
	 */
	public void sendCommand(long code, Object[] params, IResponseListener listener, long timeout) throws IOException;

	/**
	 * Asks for a resource by type and id; the listener gets it in chunks.
	 *
	 * @throws IOException when neither connector is connected
	 */
	public void getResource(String type, String id, IResourceListener listener) throws IOException;

	/**
	 * Adds a listener for pushes of the code; a code may have several.
	 */
	public void addCommandListener(long code, ICommandListener listener);

	/**
	 * Removes the listener from every code.
	 */
	public void removeCommandListener(ICommandListener listener);

	/**
	 * Removes every listener of the code.
	 */
	public void removeCommandListener(long code);

	/**
	 * One stat manager per client. Its flush goes out on this client's system channel, so it needs
	 * connector 0 connected.
	 */
	public IStatManager getStatManager();
}
