/*
 * Routes all traffic through two Connectors and pending tables keyed by one increasing id. A
 * request or resource registers its entry and schedules its time-out on the timer before the frame
 * is written; for a request, the answer, error or time-out that removes the entry first is the one
 * that calls the listener. COMMAND frames go to per-code listener lists, and code 0 is also
 * handled as a system command by subtype. When connector 0 reaches state 2, connector 1 is opened
 * on a separate thread; when connector 0 closes, connector 1 is closed as well.
 */
package com.ralvilin.net.client.impl;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IClientListener;
import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.net.client.IConnectorListener;
import com.ralvilin.net.client.IResourceListener;
import com.ralvilin.net.client.IResponseListener;
import com.ralvilin.net.client.IStatManager;
import com.ralvilin.net.client.ServerAbortException;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.Frame;
import com.ralvilin.net.transport.impl.SocketAddress;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The IClient of DefaultClientFactory. Connector 0 carries commands; once it is connected,
 * connector 1 opens to a resource server (or the same address when none is given) for resources.
 * Listeners are called on the connectors' reader threads, time-outs on the client's timer thread.
 */
class DefaultClient implements IClient {

	/**
	 * Milliseconds for a request whose caller passes a timeout of zero or less.
	 */
	static final long DEFAULT_TIMEOUT = 60000L;
	/**
	 * Milliseconds allowed between a resource request and its first chunk, and again between
	 * chunks.
	 */
	static final long RESOURCE_TIMEOUT = 60000L;

	/**
	 * Subtypes are the first parameter of code-0 commands; other subtypes are ignored.
	 */
	private static final long SUBTYPE_ECHO = 0L;
	private static final long SUBTYPE_SOCKET_CHANGE = 1L;
	private static final long SUBTYPE_CONFIGURATION = 2L;
	private static final long SUBTYPE_UPDATE = 5L;
	private static final long SUBTYPE_GEO_IP = 7L;
	private static final long SUBTYPE_SYSTEM_USER = 8L;
	private static final long SUBTYPE_DEATH_PACKAGE = 23L;

	private final byte[] version;
	private final short clientId;
	private final DefaultConfig config;
	private final IClientListener clientListener;
	private final IExceptionLogger logger;
	private final IConnectorListener connectorListener;
	private final ISocketAddress[] resourceServers;

	/**
	 * Each connector's index equals its array position, which getConnectorState relies on.
	 */
	private final Connector[] connectors = new Connector[] { new Connector(this, (byte) 0), new Connector(this, (byte) 1) };
	/**
	 * Requests and resources share this counter, so their ids never clash; an ERROR frame looks in
	 * both tables by the same id.
	 */
	private final AtomicLong ids = new AtomicLong();
	private final ConcurrentHashMap<Long, PendingRequest> requests = new ConcurrentHashMap<Long, PendingRequest>();
	private final ConcurrentHashMap<Long, PendingResource> resources = new ConcurrentHashMap<Long, PendingResource>();
	/**
	 * Copy-on-write lists let dispatch iterate while listeners are added or removed on other
	 * threads.
	 */
	private final ConcurrentHashMap<Long, List<ICommandListener>> listeners = new ConcurrentHashMap<Long, List<ICommandListener>>();
	private final ScheduledExecutorService timer;
	private final DefaultStatManager statManager;

	private volatile boolean disposed;
	private volatile ISocketAddress address;
	/**
	 * Guarded by synchronized(this); it rotates through resourceServers.
	 */
	private int resourceServerIndex;

	DefaultClient(byte[] version, DefaultConfig config, IClientListener clientListener, short clientId, IExceptionLogger logger,
			IConnectorListener connectorListener, ISocketAddress[] resourceServers) {
		// Copies, so changes to the caller's arrays do not reach the handshake or the server list.
		this.version = version != null ? version.clone() : new byte[0];
		this.config = config != null ? config : new DefaultConfig();
		this.clientListener = clientListener;
		this.clientId = clientId;
		this.logger = logger;
		this.connectorListener = connectorListener;
		this.resourceServers = resourceServers != null ? resourceServers.clone() : new ISocketAddress[0];
		this.timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				final Thread thread = new Thread(r, "ralvilin client timer");
				thread.setDaemon(true);
				return thread;
			}
		});
		this.statManager = new DefaultStatManager(this);
	}

	@Override
	public void connect(ISocketAddress address) throws IOException {
		if (disposed) throw new IOException("Client is disposed");
		if (address == null) throw new IOException("No address");
		// Kept as the resource target when no resource servers were given.
		this.address = address;
		connectors[0].open(address, hello((byte) 0));
	}

	@Override
	public void disconnect() throws IOException {
		// Returns at once; each reader thread reports its own close.
		connectors[1].close();
		connectors[0].close();
	}

	@Override
	public void dispose() {
		// Set first, so connect, new requests and the resource connector stop starting anything
		// new.
		disposed = true;
		connectors[1].close();
		connectors[0].close();
		// Pending time-outs are cancelled, so listeners of open requests get no call; later
		// scheduling is rejected and becomes an IOException.
		timer.shutdownNow();
		listeners.clear();
		requests.clear();
		resources.clear();
		statManager.dispose();
	}

	@Override
	public int getConnectorState(byte connector) {
		// An index outside 0..1 reports state 0 instead of throwing.
		if (connector < 0 || connector >= connectors.length) return Connector.DISCONNECTED;
		return connectors[connector].getState();
	}

	@Override
	public void sendCommand(long code, Object[] params) throws IOException {
		// Frame id 0: no answer is expected. A null params is sent as an empty array.
		connectors[0].send(new Frame(Frame.COMMAND, 0, code, params != null ? params : new Object[0]));
	}

	@Override
	public void sendCommand(long code, Object[] params, IResponseListener listener, long timeout) throws IOException {
		// Without a listener the request is sent as a plain command.
		if (listener == null) {
			sendCommand(code, params);
			return;
		}
		if (disposed) throw new IOException("Client is disposed");
		final long id = ids.incrementAndGet();
		final PendingRequest request = new PendingRequest(code, listener);
		// Registered before the write, so an answer arriving right after it finds the entry. For
		// example, timeout 0 waits DEFAULT_TIMEOUT, 60000 ms.
		requests.put(id, request);
		request.timeout = schedule(new Runnable() {
			@Override
			public void run() {
				// The two-argument remove succeeds only if no answer or error took the entry
				// first, so the listener is called once.
				if (requests.remove(id, request)) {
					try {
						request.listener.timeout();
					} catch (RuntimeException e) {
						log(e);
					}
				}
			}
		}, timeout > 0 ? timeout : DEFAULT_TIMEOUT);
		try {
			connectors[0].send(new Frame(Frame.REQUEST, id, code, params != null ? params : new Object[0]));
		} catch (IOException e) {
			requests.remove(id);
			request.timeout.cancel(false);
			throw e;
		}
	}

	@Override
	public void getResource(String type, String id, IResourceListener listener) throws IOException {
		if (disposed) throw new IOException("Client is disposed");
		// Uses the resource connector when it is up, otherwise the command connector, whose send
		// fails unless it is connected.
		final Connector connector = connectors[1].getState() == Connector.CONNECTED ? connectors[1] : connectors[0];
		final long requestId = ids.incrementAndGet();
		final PendingResource resource = new PendingResource(listener);
		resources.put(requestId, resource);
		// false only when the timer refuses new tasks, which happens after dispose.
		if (!resource.restartTimeout(requestId)) {
			resources.remove(requestId);
			throw new IOException("Client is disposed");
		}
		try {
			connector.send(new Frame(Frame.RESOURCE, requestId, 0, new Object[] { type, id }));
		} catch (IOException e) {
			resources.remove(requestId);
			resource.cancelTimeout();
			throw e;
		}
	}

	@Override
	public void addCommandListener(long code, ICommandListener listener) {
		if (listener == null) return;
		List<ICommandListener> list = listeners.get(code);
		if (list == null) {
			// putIfAbsent and a second get make concurrent adders share one list. Adding the same
			// listener twice puts it in twice, so it hears each push twice.
			listeners.putIfAbsent(code, new CopyOnWriteArrayList<ICommandListener>());
			list = listeners.get(code);
		}
		list.add(listener);
	}

	@Override
	public void removeCommandListener(ICommandListener listener) {
		for (List<ICommandListener> list : listeners.values()) {
			// Removes one occurrence from each list; emptied lists stay, and their pushes then go
			// to the client listener.
			list.remove(listener);
		}
	}

	@Override
	public void removeCommandListener(long code) {
		// Pushes of this code then go to the client listener.
		listeners.remove(code);
	}

	@Override
	public IStatManager getStatManager() {
		return statManager;
	}

	/**
	 * Logger failures are swallowed so logging can never end a reader thread.
	 */
	void log(Throwable error) {
		if (logger != null) {
			try {
				logger.log(error);
			} catch (RuntimeException ignored) {}
		}
	}

	void connectorStateChanged(Connector connector, int state) {
		if (clientListener != null) {
			try {
				clientListener.stateChanged(connector.index, state);
			} catch (RuntimeException e) {
				log(e);
			}
		}
		// Only connector 0 reaching state 2 counts as connected for onConnected and starts the
		// resource connector.
		if (connector.index == 0 && state == Connector.CONNECTED) {
			if (connectorListener != null) {
				try {
					connectorListener.onConnected();
				} catch (RuntimeException e) {
					log(e);
				}
			}
			openResourceConnector();
		}
	}

	void connectorClosed(Connector connector, int previousState, long connectedMillis) {
		// The state change is reported for either connector; the rest applies to connector 0 only.
		connectorStateChanged(connector, Connector.DISCONNECTED);
		if (connector.index != 0) return;
		connectors[1].close();
		if (connectorListener != null) {
			try {
				// A connection that reached state 2 reports how long it lasted; one that never
				// finished the handshake reports onError.
				if (previousState == Connector.CONNECTED) connectorListener.onDisconnected(connectedMillis);
				else connectorListener.onError();
			} catch (RuntimeException e) {
				log(e);
			}
		}
	}

	void frameReceived(Connector connector, Frame frame) {
		try {
			switch (frame.kind) {
			case Frame.ANSWER: {
				// Removed, so a late duplicate answer or the time-out cannot call the listener
				// again.
				final PendingRequest request = requests.remove(frame.id);
				if (request != null) {
					request.timeout.cancel(false);
					// The code comes from the pending request, not the frame; a frame without a
					// value gives null data.
					request.listener.commandReceived(request.code, frame.value == null ? null : frame.params());
				}
				break;
			}
			case Frame.ERROR: {
				// Error code 0 when the frame carries no Long.
				final long errorCode = frame.value instanceof Long ? (Long) frame.value : 0L;
				final PendingRequest request = requests.remove(frame.id);
				if (request != null) {
					request.timeout.cancel(false);
					request.listener.error(errorCode);
					break;
				}
				// Not a request, so the same id may belong to a resource.
				final PendingResource resource = resources.remove(frame.id);
				if (resource != null) {
					resource.cancelTimeout();
					resource.listener.error(errorCode);
				}
				break;
			}
			case Frame.CHUNK: {
				// Chunk parameters are {total, index, data}; the entry stays in the table until
				// the last chunk.
				final PendingResource resource = resources.get(frame.id);
				if (resource == null) break;
				final Object[] chunk = frame.params();
				final long total = ((Long) chunk[0]).longValue();
				final long index = ((Long) chunk[1]).longValue();
				// For example, total 3: chunks 1 and 2 restart the time-out, chunk 3 removes the
				// entry and cancels it. An index above total also ends the request.
				if (index >= total) {
					resources.remove(frame.id);
					resource.cancelTimeout();
				} else {
					resource.restartTimeout(frame.id);
				}
				resource.listener.chunkReceived(total, index, chunk.length > 2 ? chunk[2] : null);
				break;
			}
			case Frame.COMMAND:
				commandReceived(frame.code, frame.params());
				break;
			// Other frame kinds are ignored here; HELLO is handled by the Connector.
			default:
				break;
			}
		} catch (RuntimeException e) {
			// a failing listener must not end the connection
			log(e);
		}
	}

	private void commandReceived(long code, Object[] params) {
		// System commands are handled here first and then also go to any listeners of code 0.
		if (code == SYSTEM_CID) systemCommandReceived(params);
		final List<ICommandListener> list = listeners.get(code);
		if (list != null && !list.isEmpty()) {
			for (ICommandListener listener : list) {
				try {
					listener.commandReceived(code, params);
				} catch (RuntimeException e) {
					log(e);
				}
			}
		} else if (code != SYSTEM_CID && clientListener != null) {
			clientListener.commandReceived(code, params);
		}
	}

	private void systemCommandReceived(Object[] params) {
		// Only a code-0 command with a Long subtype as its first parameter is handled.
		if (params.length == 0 || !(params[0] instanceof Long)) return;
		final long subtype = (Long) params[0];
		if (subtype == SUBTYPE_ECHO) {
			try {
				// An echo is sent back unchanged on code 0.
				sendCommand(SYSTEM_CID, params);
			} catch (IOException e) {
				log(e);
			}
		} else if (subtype == SUBTYPE_CONFIGURATION) {
			// A parameter that is missing or of the wrong type is passed as null.
			config.update(param(params, 1, Long.class), param(params, 2, String[].class));
		}
		// Echo and configuration are handled even without a client listener; the subtypes below
		// are not.
		if (clientListener == null) return;
		if (subtype == SUBTYPE_SOCKET_CHANGE) {
			final String endpoint = param(params, 1, String.class);
			if (endpoint != null) clientListener.serverChanged(SocketAddress.valueOf(endpoint));
		} else if (subtype == SUBTYPE_UPDATE) {
			clientListener.versionUpdate(param(params, 1, String.class));
		} else if (subtype == SUBTYPE_GEO_IP) {
			clientListener.onGeoDetect(param(params, 1, String.class), param(params, 2, String.class), param(params, 3, Long.class));
		} else if (subtype == SUBTYPE_SYSTEM_USER) {
			clientListener.systemUserUpdate(param(params, 1, Long.class));
		} else if (subtype == SUBTYPE_DEATH_PACKAGE) {
			final String message = param(params, 1, String.class);
			// The listener hears the abort before both connectors are closed.
			clientListener.errorOccurred(new ServerAbortException(message != null ? message : "Aborted by server"));
			connectors[1].close();
			connectors[0].close();
		}
	}

	private void openResourceConnector() {
		final ISocketAddress target;
		synchronized (this) {
			// Round-robin: with two servers, successive connects use servers 0, 1, 0 and so on.
			if (resourceServers.length > 0) target = resourceServers[resourceServerIndex++ % resourceServers.length];
			else target = address;
		}
		if (target == null || disposed) return;
		// Runs on its own thread because this is called on connector 0's reader thread, and open
		// can block for up to the connect timeout.
		final Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Checked again when the thread runs, since connector 0 may have closed in the
					// meantime.
					if (connectors[0].getState() == Connector.CONNECTED) connectors[1].open(target, hello((byte) 1));
				} catch (IOException e) {
					log(e);
				}
			}
		}, "ralvilin resource connector");
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * {version, client id, personal config token, connector index}.
	 */
	private Object[] hello(byte connector) {
		return new Object[] { version, Long.valueOf(clientId), Long.valueOf(config.getPersonalToken()), Long.valueOf(connector) };
	}

	private ScheduledFuture<?> schedule(Runnable task, long delay) throws IOException {
		try {
			return timer.schedule(task, delay, TimeUnit.MILLISECONDS);
		} catch (java.util.concurrent.RejectedExecutionException e) {
			throw new IOException("Client is disposed", e);
		}
	}

	private static <T> T param(Object[] params, int index, Class<T> type) {
		// Returns null for a missing index or a wrong type, so a malformed system push does not
		// throw ClassCastException.
		if (index >= params.length || !type.isInstance(params[index])) return null;
		return type.cast(params[index]);
	}

	private static final class PendingRequest {
		final Long code;
		final IResponseListener listener;
		/**
		 * Set right after the entry is stored, before the frame is written, so the answer and
		 * error handlers find it set.
		 */
		ScheduledFuture<?> timeout;

		PendingRequest(long code, IResponseListener listener) {
			this.code = code;
			this.listener = listener;
		}
	}

	/**
	 * Not static, because it uses the enclosing client's schedule, resources and log.
	 */
	private final class PendingResource {
		final IResourceListener listener;
		private ScheduledFuture<?> timeout;

		PendingResource(IResourceListener listener) {
			this.listener = listener;
		}

		/**
		 * The time-out counts from the request and again from every chunk. Returns false once the
		 * client is disposed.
		 */
		synchronized boolean restartTimeout(final long id) {
			// Cancels the previous time-out first, so at most one is pending per resource.
			if (timeout != null) timeout.cancel(false);
			final PendingResource self = this;
			try {
				timeout = schedule(new Runnable() {
					@Override
					public void run() {
						// Fires only while this entry is still pending under its id.
						if (resources.remove(id, self)) {
							try {
								listener.timeout();
							} catch (RuntimeException e) {
								log(e);
							}
						}
					}
				}, RESOURCE_TIMEOUT);
				return true;
			} catch (IOException e) {
				return false;
			}
		}

		/**
		 * Synchronized with restartTimeout, so a cancel cannot interleave with a reschedule.
		 */
		synchronized void cancelTimeout() {
			if (timeout != null) timeout.cancel(false);
		}
	}
}
