/*
 * Records are collected under the instance lock and go out only when flush runs. registerSuccess
 * and registerFailure both go through count, which builds the key from the Context's anchor. Each
 * error is kept as a comment and trace pair. After dispose, every register and flush call returns
 * at once and pending data is gone.
 */
package com.ralvilin.net.client.impl;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.IStatManager;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Counts operations per "anchor.operation.success|failure" and keeps errors until flush, which
 * sends them on the system channel: STATISTICS {4, String[] key/count pairs} and one CLIENT_ERROR
 * {6, comment, stack trace} per error. When the client is not connected, flush keeps everything
 * for the next time.
 */
class DefaultStatManager implements IStatManager {

	private static final long STATISTICS = 4L;
	private static final long CLIENT_ERROR = 6L;
	/**
	 * The limit applies only to errors waiting for flush; further ones are dropped until flush
	 * empties the list.
	 */
	private static final int MAX_ERRORS = 50;

	private final IClient client;
	private final Map<String, Long> counters = new LinkedHashMap<String, Long>();
	private final List<String[]> errors = new ArrayList<String[]>();
	private boolean disposed;

	DefaultStatManager(IClient client) {
		this.client = client;
	}

	@Override
	public IStatContext getContext(String anchor) {
		return new Context(anchor);
	}

	@Override
	public void registerSuccess(IStatContext context, String operation) {
		count(context, operation, "success");
	}

	@Override
	public void registerFailure(IStatContext context, String operation) {
		count(context, operation, "failure");
	}

	@Override
	public synchronized void registerError(Throwable error, String comment) {
		if (disposed || errors.size() >= MAX_ERRORS) return;
		final StringWriter trace = new StringWriter();
		// A null error still records an entry, with an empty trace.
		if (error != null) error.printStackTrace(new PrintWriter(trace));
		errors.add(new String[] { comment == null ? "" : comment, trace.toString() });
	}

	@Override
	public synchronized void flush() {
		// Unless connector 0 reports state 2, nothing is sent and the counters and errors wait for
		// a later call.
		if (disposed || client.getConnectorState((byte) 0) != 2) return;
		try {
			if (!counters.isEmpty()) {
				final String[] pairs = new String[counters.size() * 2];
				int i = 0;
				for (Map.Entry<String, Long> entry : counters.entrySet()) {
					pairs[i++] = entry.getKey();
					pairs[i++] = String.valueOf(entry.getValue());
				}
				client.sendCommand(IClient.SYSTEM_CID, new Object[] { STATISTICS, pairs });
				// Counters are cleared only after sendCommand returns, so an IOException leaves
				// them for the next flush.
				counters.clear();
			}
			while (!errors.isEmpty()) {
				final String[] error = errors.get(0);
				client.sendCommand(IClient.SYSTEM_CID, new Object[] { CLIENT_ERROR, error[0], error[1] });
				// Each error is removed only after its send returns; with three errors and the
				// second send failing, two remain.
				errors.remove(0);
			}
		} catch (IOException e) {
			// kept for the next flush
		}
	}

	@Override
	public synchronized void dispose() {
		disposed = true;
		counters.clear();
		errors.clear();
	}

	private synchronized void count(IStatContext context, String operation, String outcome) {
		if (disposed) return;
		// A context not made by getContext counts under an empty anchor, so operation "load"
		// failing gives the key ".load.failure".
		final String anchor = context instanceof Context ? ((Context) context).anchor : "";
		final String key = anchor + "." + operation + "." + outcome;
		final Long old = counters.get(key);
		// The LinkedHashMap keeps keys in first-counted order, which is the order of the
		// STATISTICS pairs.
		counters.put(key, old == null ? 1L : old + 1);
	}

	private static class Context implements IStatContext {
		final String anchor;

		Context(String anchor) {
			this.anchor = anchor;
		}
	}
}
