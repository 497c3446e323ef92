/*
 * Listens on the loopback address and reads frames on one daemon thread per accepted socket,
 * handing them to StubBackend. A HELLO sets the connection's connector; a connector of 0 makes it
 * a command connection, which then gets the backend's welcome pushes. Commands and resources are
 * answered on the reading thread, and requests are answered there too unless the backend gives a
 * delay, in which case one shared scheduler thread answers them. Each connection keeps its own
 * session, so log-in state follows the socket, and a push naming a user goes to every command
 * connection logged in as that user. The test helpers act as a further client, each with a new
 * session.
 */
package com.ralvilin.stubserver;

import com.ralvilin.net.transport.impl.Frame;
import com.ralvilin.net.transport.impl.FrameCodec;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * STAND-IN SERVER, not the real backend (which cannot be had). It listens on a loopback port only,
 * speaks the wire format of the com.ralvilin client library (length-prefixed frames, see
 * com.ralvilin.net.transport.impl.Frame and FrameCodec) and answers from the in-memory state of
 * StubBackend: the system channel, l10n languages and packs, registration, phone verification,
 * log-in, log-out, password recovery, the region list, the user search, the subscription feed, the
 * chats (list, info, participants, messages, history, receipts, new-message pushes), friendship requests
 * (both lists, the friendship-started push),
 * the friends list, and the inner ads and photo line (it has none). Nothing is persisted; a restart forgets every user.
 *
 * Run: java com.ralvilin.stubserver.StubServer PORT [REGION PHONE_PREFIX PHONE_LENGTH [REGION PHONE_PREFIX
 * PHONE_LENGTH]...]   (PORT 0 picks a free port and prints it; the first region is what the geo-IP push
 * reports, each further one joins the region list)
 */
public class StubServer {

	private final int requestedPort;
	private final StubBackend backend = new StubBackend();
	private final List<Connection> connections = new CopyOnWriteArrayList<Connection>();
	private final ScheduledExecutorService delayed = Executors.newSingleThreadScheduledExecutor(r -> {
		final Thread thread = new Thread(r, "stub server delayed answers");
		thread.setDaemon(true);
		return thread;
	});
	private ServerSocket serverSocket;
	private volatile boolean stopped;

	public StubServer(int port) {
		this.requestedPort = port;
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1 && (args.length < 4 || (args.length - 1) % 3 != 0)) {
			System.err.println("usage: java com.ralvilin.stubserver.StubServer PORT [REGION PHONE_PREFIX PHONE_LENGTH [MORE_REGION PHONE_PREFIX PHONE_LENGTH]...]");
			System.exit(2);
		}
		final StubServer server = new StubServer(Integer.parseInt(args[0]));
		server.backend.setLog(true);
		if (args.length >= 4) server.backend.setGeoRegion(args[1], args[2], Long.parseLong(args[3]));
		for (int i = 4; i + 2 < args.length; i += 3) {
			server.backend.addRegion(args[i], args[i + 1], Long.parseLong(args[i + 2]));
		}
		server.start();
		System.out.println("stand-in server listening on 127.0.0.1:" + server.getPort());
		Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
		Thread.currentThread().join();
	}

	/**
	 * Binds the loopback address and starts accepting.
	 */
	public synchronized void start() throws IOException {
		if (serverSocket != null) throw new IllegalStateException("already started");
		serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
		final Thread acceptor = new Thread(this::acceptLoop, "stub server accept");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	public StubBackend getBackend() {
		return backend;
	}

	/**
	 * Sends a push to every command connection; returns how many got it.
	 */
	public int push(long code, Object[] params) {
		int sent = 0;
		for (Connection connection : connections) {
			if (connection.isCommandConnection() && connection.send(new Frame(Frame.COMMAND, 0, code, params))) sent++;
		}
		return sent;
	}

	/**
	 * Sends a push to the command connections logged in as the user; returns how many got it.
	 */
	public int pushToUser(long userId, long code, Object[] params) {
		int sent = 0;
		for (Connection connection : connections) {
			final Long user = connection.session.userId;
			if (connection.isCommandConnection() && user != null && user == userId
					&& connection.send(new Frame(Frame.COMMAND, 0, code, params))) sent++;
		}
		return sent;
	}

	/**
	 * A text message from the user of the phone to a user, as the sender's client sends it (command
	 * 8); the recipient's connections get it pushed. For tests: the app under test is one client.
	 */
	public void sendMessage(String senderPhone, long recipientId, String text) {
		final StubBackend.Session sender = new StubBackend.Session();
		sender.userId = backend.getUserId(senderPhone);
		final StubBackend.Answer answer = backend.request(sender, StubBackend.SEND_MESSAGE,
				new Object[] { new Object[] { 0L, recipientId }, text, System.currentTimeMillis(), 0L, false });
		for (StubBackend.Push push : answer.pushes) {
			pushToUser(push.userId, push.code, push.params);
		}
	}

	/**
	 * A request as the user of the phone sends it from a client of their own (a gift, a sticker), for
	 * tests; the pushes it makes are sent. Returns the answer's data (null for an error).
	 */
	public Object[] requestAs(String phone, long code, Object[] params) {
		final StubBackend.Session session = new StubBackend.Session();
		session.userId = backend.getUserId(phone);
		final StubBackend.Answer answer = backend.request(session, code, params);
		for (StubBackend.Push push : answer.pushes) {
			// A push to the asker itself (no user) has no connection here
			if (push.userId != null) pushToUser(push.userId, push.code, push.params);
		}
		return answer.data;
	}

	/**
	 * The streamer of a live stream ends it, as the streamer's client does (command 209, stop);
	 * the stream's viewers get it pushed. For tests: the app under test is one client.
	 */
	public void endStream(long streamId) {
		final StubBackend.Session streamer = new StubBackend.Session();
		streamer.userId = backend.getStreamerId(streamId);
		final StubBackend.Answer answer = backend.request(streamer, StubBackend.MANAGE_STREAMING, new Object[] { streamId, 0L });
		for (StubBackend.Push push : answer.pushes) {
			pushToUser(push.userId, push.code, push.params);
		}
	}

	/**
	 * A friendship request from the user of the phone to a user, as the sender's client sends it
	 * (command 15); the asked user's connections get the new notification (110) pushed.
	 */
	public void askFriendship(String senderPhone, long userId) {
		final StubBackend.Session sender = new StubBackend.Session();
		sender.userId = backend.getUserId(senderPhone);
		for (StubBackend.Push push : backend.request(sender, StubBackend.ADD_TO_FRIENDS, new Object[] { userId }).pushes) {
			pushToUser(push.userId, push.code, push.params);
		}
	}

	/** A payment confirmed for the user of the phone: the coins are credited and the user's clients get the balance (53). */
	public void creditCoins(String phone, long count) {
		final StubBackend.Push push = backend.creditCoins(phone, count);
		pushToUser(push.userId, push.code, push.params);
	}

	/** The server asks the user of the phone for a paid subscription: the user's clients get the request (263). */
	public void requestSubscription(String phone, long subscriptionId, Long... periodsAndPrices) {
		final StubBackend.Push push = backend.requestSubscription(phone, subscriptionId, periodsAndPrices);
		pushToUser(push.userId, push.code, push.params);
	}

	/** A sale for the user of the phone (StubBackend.addSale): kept, and the user's clients get it (289). */
	public void addSale(String phone, String id, long minutes, long multiplier, long popupType, String... skus) {
		final StubBackend.Push push = backend.addSale(phone, id, minutes, multiplier, popupType, skus);
		pushToUser(push.userId, push.code, push.params);
	}

	/** A story of slides (their texts) that the server shows the user of the phone: its clients get it (342). */
	public void showStory(String phone, String title, String... slides) {
		final StubBackend.Push push = backend.addStory(phone, title, slides);
		pushToUser(push.userId, push.code, push.params);
	}

	/** The server gives the user of the phone a rewarded action: the user's clients get their actions (335). */
	public void addRewardedAction(String phone, long type, long availableAds, long rewardCoins, long forActions) {
		final StubBackend.Push push = backend.addRewardedAction(phone, type, availableAds, rewardCoins, forActions);
		pushToUser(push.userId, push.code, push.params);
	}

	/** The server asks the user's clients to show an interstitial of a provider (1: Yandex) at a place (1: stream start, 2: stream end) (362). */
	public void showInterstitial(String phone, long provider, long place) {
		pushToUser(backend.getUserId(phone), 362L, new Object[] { new Long[] { provider, place }, new String[0] });
	}

	/**
	 * Closes every connection, as a server going away would.
	 */
	public void dropConnections() {
		for (Connection connection : connections) {
			connection.close();
		}
	}

	public synchronized void stop() {
		stopped = true;
		try {
			if (serverSocket != null) serverSocket.close();
		} catch (IOException ignored) {}
		dropConnections();
		delayed.shutdownNow();
	}

	private void acceptLoop() {
		while (!stopped) {
			final Socket socket;
			try {
				socket = serverSocket.accept();
				socket.setTcpNoDelay(true);
			} catch (IOException e) {
				if (!stopped) backend.log("accept failed: " + e);
				return;
			}
			final Connection connection;
			try {
				connection = new Connection(socket);
			} catch (IOException e) {
				closeQuietly(socket);
				continue;
			}
			connections.add(connection);
			// one accepted while the server stops is closed as the others were
			if (stopped) {
				connections.remove(connection);
				connection.close();
				return;
			}
			final Thread reader = new Thread(() -> serve(connection), "stub server connection");
			reader.setDaemon(true);
			reader.start();
		}
	}

	private void serve(Connection connection) {
		try {
			final DataInputStream in = new DataInputStream(new BufferedInputStream(connection.socket.getInputStream()));
			while (true) {
				dispatch(connection, FrameCodec.readFrame(in));
			}
		} catch (IOException e) {
			if (!(e instanceof SocketException) && !FrameCodec.isEndOfStream(e)) backend.log("connection failed: " + e);
		} finally {
			connections.remove(connection);
			connection.close();
		}
	}

	private void dispatch(Connection connection, Frame frame) throws IOException {
		switch (frame.kind) {
		case Frame.HELLO: {
			final Object[] hello = frame.params();
			connection.connector = hello.length > 3 && hello[3] instanceof Long ? (Long) hello[3] : 0L;
			connection.handshakeDone = true;
			connection.send(new Frame(Frame.HELLO, 0, 0, new Object[] { System.currentTimeMillis() }));
			if (connection.isCommandConnection()) {
				for (Object[] push : backend.welcome()) {
					connection.send(new Frame(Frame.COMMAND, 0, StubBackend.SYSTEM, push));
				}
			}
			break;
		}
		case Frame.COMMAND:
			if (!connection.handshakeDone) throw new IOException("command before handshake");
			for (StubBackend.Push push : backend.command(connection.session, frame.code, frame.params())) {
				connection.send(new Frame(Frame.COMMAND, 0, push.code, push.params));
			}
			break;
		case Frame.REQUEST: {
			if (!connection.handshakeDone) throw new IOException("request before handshake");
			final long delay = backend.answerDelay(frame.code, frame.params());
			final Runnable answer = () -> answer(connection, frame);
			if (delay > 0) delayed.schedule(answer, delay, TimeUnit.MILLISECONDS);
			else answer.run();
			break;
		}
		case Frame.RESOURCE: {
			if (!connection.handshakeDone) throw new IOException("resource before handshake");
			final Object[] request = frame.params();
			final StubBackend.Answer answer = backend.resource(String.valueOf(request[0]), String.valueOf(request[1]));
			if (answer.chunks == null) {
				connection.send(new Frame(Frame.ERROR, frame.id, 0, answer.errorCode));
			} else {
				final long total = answer.chunks.size();
				for (int i = 0; i < total; i++) {
					connection.send(new Frame(Frame.CHUNK, frame.id, 0, new Object[] { total, (long) (i + 1), answer.chunks.get(i) }));
				}
			}
			break;
		}
		default:
			throw new IOException("unexpected frame kind " + frame.kind);
		}
	}

	private void answer(Connection connection, Frame frame) {
		final StubBackend.Answer answer = backend.request(connection.session, frame.code, frame.params());
		if (answer.data != null) {
			connection.send(new Frame(Frame.ANSWER, frame.id, frame.code, answer.data));
		} else {
			connection.send(new Frame(Frame.ERROR, frame.id, frame.code, answer.errorCode));
		}
		for (StubBackend.Push push : answer.pushes) {
			if (push.userId == null) connection.send(new Frame(Frame.COMMAND, 0, push.code, push.params));
			else pushToUser(push.userId, push.code, push.params);
		}
		if (answer.closeAfter) connection.close();
	}

	private static void closeQuietly(Socket socket) {
		try {
			socket.close();
		} catch (IOException ignored) {}
	}

	/**
	 * One client socket; its session is the log-in state.
	 */
	private static final class Connection {
		final Socket socket;
		final OutputStream out;
		final StubBackend.Session session = new StubBackend.Session();
		volatile boolean handshakeDone;
		volatile long connector;

		Connection(Socket socket) throws IOException {
			this.socket = socket;
			this.out = new BufferedOutputStream(socket.getOutputStream());
		}

		boolean isCommandConnection() {
			return handshakeDone && connector == 0;
		}

		boolean send(Frame frame) {
			synchronized (out) {
				try {
					FrameCodec.writeFrame(out, frame);
					return true;
				} catch (IOException e) {
					close();
					return false;
				}
			}
		}

		void close() {
			closeQuietly(socket);
		}
	}
}
