package com.ralvilin.net.client.impl;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IClientListener;
import com.ralvilin.net.client.IConnectorListener;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ISocketAddress;

import java.io.IOException;

/**
 * Creates clients. One shared factory, created lazily under the class lock.
 */
public class DefaultClientFactory {

	private static DefaultClientFactory instance;

	private DefaultClientFactory() {}

	public static synchronized DefaultClientFactory getInstance() {
		// The check runs under the class lock, so threads making the first call together still get
		// one shared instance.
		if (instance == null) instance = new DefaultClientFactory();
		return instance;
	}

	/**
	 * @param version         the application version, sent in the handshake
	 * @param config          filled by the server's configuration commands; null keeps one in memory
	 * @param listener        client events; may be null
	 * @param clientId        the client kind, sent in the handshake
	 * @param logger          errors of the network threads; may be null
	 * @param connectorListener life cycle of the command connection; may be null
	 * @param resourceServers where connector 1 connects in turn; null or empty uses the command
	 *                        connection's address
	 */
	public IClient create(byte[] version, DefaultConfig config, IClientListener listener, short clientId, IExceptionLogger logger,
			IConnectorListener connectorListener, ISocketAddress[] resourceServers) throws IOException {
		// Every call builds a new client; the factory keeps no reference to it and holds no state
		// of its own.
		return new DefaultClient(version, config, listener, clientId, logger, connectorListener, resourceServers);
	}
}
