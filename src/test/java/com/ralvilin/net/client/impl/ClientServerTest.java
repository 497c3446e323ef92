/*
 * Drives a real client from DefaultClientFactory against a StubServer over TCP, with a fresh
 * server and client for each test. setUp connects and waits for the connector's connected event.
 * Tests then send numbered commands through request, which turns the response listener's callbacks
 * into one Result read from a queue. Connection, push and error callbacks land as strings in the
 * shared events queue, and system-channel commands land in systemCommands, so tests read them in
 * arrival order with a bounded wait. registerVerified, login and salt rebuild the sign-up and
 * log-in payloads that the server checks.
 */
package com.ralvilin.net.client.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IClientListener;
import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.net.client.IConnectorListener;
import com.ralvilin.net.client.IResourceListener;
import com.ralvilin.net.client.IResponseListener;
import com.ralvilin.net.transport.IExceptionLogger;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;
import com.ralvilin.stubserver.StubServer;
import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The client library against the stand-in server on a loopback port chosen at run time.
 */
public class ClientServerTest {

	/**
	 * Seconds that each queue poll waits. The default client timeout in request is 5000 ms, which
	 * is shorter, so a client timeout callback arrives before the poll gives up.
	 */
	private static final long WAIT = 10;
	private static final String PHONE = "+79990001122";

	private StubServer server;
	private IClient client;
	/**
	 * Fed by both ClientListener and ConnectorListener on the client's threads; being a blocking
	 * queue, it lets the test thread wait for their events in the order they came.
	 */
	private final BlockingQueue<String> events = new LinkedBlockingQueue<String>();
	/**
	 * Holds the data of each command on the system channel, as added by the listener registered in
	 * setUp.
	 */
	private final BlockingQueue<Object[]> systemCommands = new LinkedBlockingQueue<Object[]>();

	@Before
	public void setUp() throws Exception {
		// Port 0 leaves the choice of port to the system; getPort then gives the port actually
		// bound, and connect uses it.
		server = new StubServer(0);
		server.start();
		client = DefaultClientFactory.getInstance().create(new byte[] { 4, 4, 3 }, new DefaultConfig(), new ClientListener(), (short) 550,
				new Logger(), new ConnectorListener(), new ISocketAddress[0]);
		// Registered before connect, so system commands sent right after the connection opens are
		// already queued.
		client.addCommandListener(IClient.SYSTEM_CID, new ICommandListener() {
			@Override
			public void commandReceived(Long code, Object[] data) {
				systemCommands.add(data);
			}

			@Override
			public void timeout() {}
		});
		client.connect(new SocketAddress("127.0.0.1", server.getPort()));
		// Blocks until onConnected fires; the state check after it expects 2 for connector 0 once
		// it is connected.
		assertEquals("connected", events.poll(WAIT, TimeUnit.SECONDS));
		assertEquals(2, client.getConnectorState((byte) 0));
	}

	@After
	public void tearDown() {
		// The null checks cover a setUp that failed before creating either object.
		if (client != null) client.dispose();
		if (server != null) server.stop();
	}

	@Test
	public void systemChannelDeliversSubtypeFirst() throws Exception {
		Object[] support = null;
		// System commands may come in any order. Up to five are read, keeping the first whose
		// element 0 is 15, and each read must arrive within WAIT.
		for (int i = 0; i < 5 && support == null; i++) {
			final Object[] command = systemCommands.poll(WAIT, TimeUnit.SECONDS);
			assertNotNull(command);
			if (Long.valueOf(15L).equals(command[0])) support = command;
		}
		assertNotNull(support);
		assertEquals(Long.valueOf(100L), support[1]);

		// The same subtype number sent as a request on code 0 comes back first in the answer, with
		// a Long array at index 2.
		final Object[] whiteList = request(0L, new Object[] { 14L, true }).answer;
		assertEquals(Long.valueOf(14L), whiteList[0]);
		assertTrue(whiteList[2] instanceof Long[]);
	}

	@Test
	public void registrationVerificationAndLogInSucceed() throws Exception {
		// The registration answer is the single value 7; the extra arrays carry the device details
		// sent with the sign-up.
		final Object[] registration = request(1L, new Object[] {
				new String[] { PHONE, "tester", "1", "ru", "RU", "25001", "device-1" },
				new Long[] { 1990L, 4L, 12L }, true,
				new String[] { "name", "agent", "model", "os", "25001" }, new String[] { "device-1" } }).answer;
		assertArrayEquals(new Object[] { 7L }, registration);

		final Object[] init = request(323L, new Object[] { new Long[] { 0L, 0L }, new String[] { PHONE, "device-1" } }).answer;
		assertEquals(Long.valueOf(0L), init[0]);

		final String smsCode = server.getBackend().getSmsCode(PHONE);
		assertNotNull(smsCode);
		final Object[] wrongToken = request(236L, new Object[] { new Long[] { 0L, 0L }, new String[] { "0000" + smsCode, PHONE, "device-1" } }).answer;
		assertEquals(Long.valueOf(1L), wrongToken[0]);
		final Object[] confirmed = request(236L, new Object[] { new Long[] { 0L, 0L }, new String[] { smsCode, PHONE, "device-1" } }).answer;
		assertEquals(Long.valueOf(0L), confirmed[0]);
		final String password = (String) confirmed[1];
		assertEquals(6, password.length());

		// Logs in with the password salted as the app does it. Indices 2 to 4 and 13 of the answer
		// are checked by shape only, next to the name and the 1990 taken from the registration's
		// Long array.
		final Object[] login = request(2L, login(PHONE, salt(PHONE, password))).answer;
		assertEquals(Boolean.TRUE, login[0]);
		final Iterator user = ((ICollection) login[1]).iterator();
		final Long[] mask = (Long[]) user.next();
		assertTrue(mask[0] > 0);
		assertEquals(Long.valueOf(1990L), mask[2]);
		assertEquals("tester", ((String[]) user.next())[0]);
		assertEquals(7, ((Long[]) login[2]).length);
		assertEquals(6, ((Long[]) login[3]).length);
		assertTrue(login[4] instanceof Long);
		assertTrue(login[13] instanceof ICollection);

		// Recovery for the same phone answers 4 and the same password that verification issued.
		final Object[] recovery = request(38L, new Object[] { new String[] { PHONE, "RU", "device-1" }, null, false,
				new String[] { "name", "agent", "model", "os", "25001" }, new String[] { "device-1" } }).answer;
		assertArrayEquals(new Object[] { 4L, password }, recovery);

		// Code 3 answers with an empty array, while code 31 comes back through the error callback
		// with 6.
		assertEquals(0, request(3L, new Object[0]).answer.length);
		assertEquals(Long.valueOf(6L), request(31L, new Object[] { 1L }).error);
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		registerVerified();
		// The phone is registered and verified, but this is not the password the server issued, so
		// log-in answers with false alone.
		final Object[] login = request(2L, login(PHONE, salt(PHONE, "999999x"))).answer;
		assertArrayEquals(new Object[] { false }, login);
	}

	@Test
	public void unknownCommandGetsErrorCode() throws Exception {
		// An unknown code reaches the error callback, so answer stays null.
		final Result result = request(999L, new Object[] { 1L, "x", new byte[] { 1, 2 } });
		assertNull(result.answer);
		assertEquals(Long.valueOf(6L), result.error);
	}

	@Test
	public void unansweredRequestTimesOut() throws Exception {
		// With a 300 ms timeout and 3000 as the first parameter, no answer comes in time. The 250
		// to 2500 ms window allows slack for scheduling around the timeout.
		final long started = System.nanoTime();
		final Result result = request(20L, new Object[] { 3000L }, 300L);
		assertTrue(result.timedOut);
		final long elapsed = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - started);
		assertTrue("timed out after " + elapsed + " ms", elapsed >= 250 && elapsed < 2500);

		// With 0 first, code 20 answers with the remaining parameters, so nested arrays and a null
		// inside a Long array survive the round trip.
		final Object[] echo = request(20L, new Object[] { 0L, "back", new Object[] { true, new Long[] { 1L, null } } }).answer;
		assertEquals("back", echo[1]);
		final Object[] nested = (Object[]) echo[2];
		assertEquals(Boolean.TRUE, nested[0]);
		assertArrayEquals(new Long[] { 1L, null }, (Long[]) nested[1]);
	}

	@Test
	public void serverPushReachesItsListener() throws Exception {
		final BlockingQueue<Object[]> pushes = new LinkedBlockingQueue<Object[]>();
		final ICommandListener listener = new ICommandListener() {
			@Override
			public void commandReceived(Long code, Object[] data) {
				assertEquals(Long.valueOf(9L), code);
				pushes.add(data);
			}

			@Override
			public void timeout() {}
		};
		// Pushes on code 9 go to this listener; push is expected to report 1 here.
		client.addCommandListener(9L, listener);
		assertEquals(1, server.push(9L, new Object[] { 42L, "hello" }));
		assertArrayEquals(new Object[] { 42L, "hello" }, pushes.poll(WAIT, TimeUnit.SECONDS));

		// With the listener removed, the next code 9 push falls through to
		// ClientListener.commandReceived, which records "unhandled 9".
		client.removeCommandListener(listener);
		server.push(9L, new Object[] { 43L });
		assertEquals("unhandled 9", events.poll(WAIT, TimeUnit.SECONDS));
		assertTrue(pushes.isEmpty());
	}

	@Test
	public void resourceComesInChunksOverConnectorOne() throws Exception {
		// The second connector connects on its own after setUp. This loop waits up to 100 times 50
		// ms, five seconds in all, for it to reach state 2.
		for (int i = 0; i < 100 && client.getConnectorState((byte) 1) != 2; i++) {
			Thread.sleep(50);
		}
		assertEquals(2, client.getConnectorState((byte) 1));
		final BlockingQueue<Object> chunks = new LinkedBlockingQueue<Object>();
		client.getResource("l10n_changes_ru", "0", new IResourceListener() {
			@Override
			public void chunkReceived(long total, long index, Object data) {
				chunks.add(new Object[] { total, index, data });
			}

			@Override
			public void error(long errorCode) {
				chunks.add("error " + errorCode);
			}

			@Override
			public void timeout() {
				chunks.add("timeout");
			}
		});
		// The first chunk has index 1. Its data is a collection holding a Long 1 and gzip bytes,
		// which are inflated here into UTF-8 text.
		final Object[] first = (Object[]) chunks.poll(WAIT, TimeUnit.SECONDS);
		assertEquals(1L, first[1]);
		final Iterator iterator = ((ICollection) first[2]).iterator();
		assertEquals(Long.valueOf(1L), iterator.next());
		final InputStream in = new GZIPInputStream(new ByteArrayInputStream((byte[]) iterator.next()));
		final ByteArrayOutputStream text = new ByteArrayOutputStream();
		final byte[] buffer = new byte[256];
		// Copies bytes until read returns -1 at the end of the stream.
		for (int n; (n = in.read(buffer)) > 0;) {
			text.write(buffer, 0, n);
		}
		assertTrue(new String(text.toByteArray(), StandardCharsets.UTF_8).contains("l10n.stub.language=ru"));

		client.getResource("avatar", "1", new IResourceListener() {
			@Override
			public void chunkReceived(long total, long index, Object data) {}

			@Override
			public void error(long errorCode) {
				chunks.add("error " + errorCode);
			}

			@Override
			public void timeout() {}
		});
		assertEquals("error 5", chunks.poll(WAIT, TimeUnit.SECONDS));
	}

	@Test
	public void droppedConnectionIsReported() throws Exception {
		// Other events may arrive first, so events are skipped until one starts with
		// "disconnected"; each wait is bounded by WAIT.
		server.dropConnections();
		String event;
		do {
			event = events.poll(WAIT, TimeUnit.SECONDS);
			assertNotNull(event);
		} while (!event.startsWith("disconnected"));
		// After the drop, connector 0 is at state 0, and connecting to the same port again brings
		// a fresh connected event.
		assertEquals(0, client.getConnectorState((byte) 0));
		client.connect(new SocketAddress("127.0.0.1", server.getPort()));
		assertEquals("connected", events.poll(WAIT, TimeUnit.SECONDS));
	}

	/**
	 * Registers with empty device extras and verifies the SMS code, leaving the phone ready for
	 * log-in without logging in.
	 */
	private void registerVerified() throws Exception {
		request(1L, new Object[] { new String[] { PHONE, "tester", "1", "ru", "RU", "", "device-1" }, new Long[] { 1990L, 4L, 12L }, true,
				new String[0], new String[0] });
		final String smsCode = server.getBackend().getSmsCode(PHONE);
		assertEquals(Long.valueOf(0L), request(236L, new Object[] { new Long[] { 0L, 0L }, new String[] { smsCode, PHONE, "device-1" } }).answer[0]);
	}

	/**
	 * Log-in parameters: the phone, the salted secret and a country, followed by device, locale
	 * and flag arrays.
	 */
	private static Object[] login(String phone, String secret) {
		return new Object[] { 5L, new String[] { phone, secret, "RU" }, new String[] { "name", "agent", "model", "os", "25001" },
				new String[] { "device-1" }, new String[] { "", "", "", "", "", "+03:00", "ru", "ru" },
				new Boolean[] { false, true, false, false }, null, new Long[] { 1L, 0L }, new Long[0] };
	}

	/** What the app sends as a phone log-in's password. */
	private static String salt(String phone, String password) throws Exception {
		// Appends the phone's last five characters, each raised by 10 code points, then returns
		// the lowercase hex MD5 of the UTF-8 bytes. For +79990001122 and password 123456, the
		// hashed text is 123456:;;<<, because 0, 1 and 2 become :, ; and <. The result is always
		// 32 hex digits.
		final StringBuilder sb = new StringBuilder(password);
		for (int i = phone.length() - 5; i < phone.length(); i++) {
			sb.append((char) (phone.charAt(i) + 10));
		}
		final StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}

	/**
	 * Uses a 5000 ms client timeout, which ends before the WAIT poll does.
	 */
	private Result request(long code, Object[] params) throws Exception {
		return request(code, params, 5000L);
	}

	/**
	 * Each call gets its own queue, so an answer to an earlier request can't be taken for this
	 * one. Whichever of the three callbacks fires adds a Result, and the test fails if none comes
	 * within WAIT.
	 */
	private Result request(long code, Object[] params, long timeout) throws Exception {
		final BlockingQueue<Result> results = new LinkedBlockingQueue<Result>();
		client.sendCommand(code, params, new IResponseListener() {
			@Override
			public void commandReceived(Long cid, Object[] data) {
				results.add(new Result(data, null, false));
			}

			@Override
			public void error(long errorCode) {
				results.add(new Result(null, errorCode, false));
			}

			@Override
			public void timeout() {
				results.add(new Result(null, null, true));
			}
		}, timeout);
		final Result result = results.poll(WAIT, TimeUnit.SECONDS);
		assertNotNull("no answer to " + code, result);
		return result;
	}

	/**
	 * The outcome of one request: an answer, an error code or a timeout, with the other fields
	 * null or false.
	 */
	private static final class Result {
		final Object[] answer;
		final Long error;
		final boolean timedOut;

		Result(Object[] answer, Long error, boolean timedOut) {
			this.answer = answer;
			this.error = error;
			this.timedOut = timedOut;
		}
	}

	/**
	 * Commands with no listener of their own land here and are recorded as unhandled with their
	 * code.
	 */
	private final class ClientListener implements IClientListener {
		@Override
		public void commandReceived(Long code, Object[] data) {
			events.add("unhandled " + code);
		}

		@Override
		public void timeout() {}

		@Override
		public void stateChanged(byte connector, int state) {}

		@Override
		public void serverChanged(ISocketAddress address) {
			events.add("server " + address);
		}

		@Override
		public void versionUpdate(String appCode) {}

		@Override
		public void errorOccurred(Throwable error) {
			events.add("error " + error);
		}

		@Override
		public void onGeoDetect(String country, String region, Long city) {}

		@Override
		public void systemUserUpdate(Long id) {}
	}

	/**
	 * Records connector events as strings; the disconnected event carries how long the connection
	 * lasted.
	 */
	private final class ConnectorListener implements IConnectorListener {
		@Override
		public void onConnected() {
			events.add("connected");
		}

		@Override
		public void onDisconnected(long connectedDurationMillis) {
			events.add("disconnected " + connectedDurationMillis);
		}

		@Override
		public void onError() {
			events.add("connector error");
		}
	}

	/**
	 * Discards everything the transport logs.
	 */
	private static final class Logger implements IExceptionLogger {
		@Override
		public void log(Throwable error) {}

		@Override
		public void log(String message) {}
	}
}
