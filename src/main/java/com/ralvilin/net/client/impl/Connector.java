/*
 * Runs one socket's life. open connects and writes the handshake on the calling thread, then
 * starts a daemon reader thread that waits for the server's HELLO to move to state 2 and passes
 * every later frame to DefaultClient. When the stream ends or fails, the reader resets the fields
 * and reports the close. lock guards state changes and the socket field; writeLock guards the
 * output stream so frames written from several threads do not interleave. The reader checks that
 * its socket is still the current one before changing anything.
 */
package com.ralvilin.net.client.impl;

import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.Frame;
import com.ralvilin.net.transport.impl.FrameCodec;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * One TCP connection of the client with its reader thread. States: 0 disconnected, 1 socket open
 * and handshake sent, 2 handshake answered. Every state change goes to DefaultClient after the new
 * state is visible, so a listener that reconnects sees state 0.
 */
final class Connector {

	static final int DISCONNECTED = 0;
	static final int CONNECTING = 1;
	static final int CONNECTED = 2;

	/**
	 * Applies to the TCP connect only; no read timeout is set, so the reader blocks until data
	 * arrives, the socket closes or an error occurs.
	 */
	private static final int CONNECT_TIMEOUT = 15000;

	final byte index;
	private final DefaultClient client;
	private final Object lock = new Object();
	private final Object writeLock = new Object();

	private volatile int state = DISCONNECTED;
	private Socket socket;
	private OutputStream out;
	private long connectedAt;

	Connector(DefaultClient client, byte index) {
		this.client = client;
		this.index = index;
	}

	int getState() {
		return state;
	}

	/**
	 * Opens the socket and sends the handshake; the reader thread completes it.
	 */
	void open(ISocketAddress address, Object[] hello) throws IOException {
		// Check and set under one lock, so a second open during a connection fails with
		// IOException instead of opening another socket.
		synchronized (lock) {
			if (state != DISCONNECTED) throw new IOException("Connector " + index + " is busy");
			state = CONNECTING;
		}
		client.connectorStateChanged(this, CONNECTING);
		final Socket s = new Socket();
		try {
			final byte[] ip = address.getIp();
			// A known IP is used directly; only otherwise is the host name resolved.
			final InetAddress inet = ip != null ? InetAddress.getByAddress(ip) : InetAddress.getByName(address.getHost());
			s.connect(new InetSocketAddress(inet, address.getPort()), CONNECT_TIMEOUT);
			s.setTcpNoDelay(true);
			final OutputStream stream = new BufferedOutputStream(s.getOutputStream());
			// Published before the handshake is written, so close() during that write can already
			// close the socket.
			synchronized (lock) {
				socket = s;
			}
			synchronized (writeLock) {
				out = stream;
				FrameCodec.writeFrame(stream, new Frame(Frame.HELLO, 0, 0, hello));
			}
		} catch (IOException | RuntimeException e) {
			closeQuietly(s);
			synchronized (lock) {
				socket = null;
				state = DISCONNECTED;
			}
			synchronized (writeLock) {
				out = null;
			}
			client.connectorStateChanged(this, DISCONNECTED);
			if (e instanceof IOException) throw (IOException) e;
			throw new IOException(e);
		}
		// The reader starts only after the handshake is written, so its HELLO answer is always
		// read on this socket.
		final Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				read(s);
			}
		}, "ralvilin connector " + index);
		reader.setDaemon(true);
		reader.start();
	}

	/**
	 * Writes a frame; only the handshake may go out before state 2.
	 */
	void send(Frame frame) throws IOException {
		// state is volatile and read without a lock; the null check of out under writeLock catches
		// a connection that ended after this check.
		if (state != CONNECTED) throw new IOException("Connector " + index + " is not connected");
		synchronized (writeLock) {
			if (out == null) throw new IOException("Connector " + index + " is not connected");
			try {
				FrameCodec.writeFrame(out, frame);
			} catch (IOException e) {
				// Closing makes the reader thread end, and the reader reports the disconnect.
				close();
				throw e;
			}
		}
	}

	/**
	 * Closes the socket; the reader thread reports the end.
	 */
	void close() {
		final Socket s;
		synchronized (lock) {
			s = socket;
		}
		if (s != null) closeQuietly(s);
	}

	private void read(Socket s) {
		Throwable failure = null;
		try {
			final DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			while (true) {
				final Frame frame = FrameCodec.readFrame(in);
				// Moves to state 2 only while this socket is still current and still waiting; a
				// repeated HELLO changes nothing.
				if (frame.kind == Frame.HELLO) {
					boolean changed = false;
					synchronized (lock) {
						if (socket == s && state == CONNECTING) {
							state = CONNECTED;
							connectedAt = System.currentTimeMillis();
							changed = true;
						}
					}
					if (changed) client.connectorStateChanged(this, CONNECTED);
				} else if (state == CONNECTED) {
					client.frameReceived(this, frame);
				}
			}
		} catch (IOException e) {
			// The end of the stream, or a socket closed here by close(), is a normal end; only
			// other errors are logged.
			if (!FrameCodec.isEndOfStream(e) && !s.isClosed()) failure = e;
		} catch (RuntimeException e) {
			failure = e;
		} finally {
			closeQuietly(s);
		}
		int previous;
		long duration = 0;
		synchronized (lock) {
			// A socket that is no longer current has nothing left to report.
			if (socket != s) return;
			previous = state;
			// For example, connected at 1000 ms and ended at 61000 ms gives 60000 ms for
			// onDisconnected.
			if (previous == CONNECTED) duration = System.currentTimeMillis() - connectedAt;
			socket = null;
			state = DISCONNECTED;
		}
		synchronized (writeLock) {
			out = null;
		}
		if (failure != null) client.log(failure);
		client.connectorClosed(this, previous, duration);
	}

	private static void closeQuietly(Socket s) {
		try {
			s.close();
		} catch (IOException ignored) {}
	}
}
