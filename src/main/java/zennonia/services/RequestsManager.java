/*
 * Tracks requests awaiting a server reply by sequence number. registerRequest stores a handler
 * with a deadline, and onRequestCompleted removes that handler and calls it, or falls back to the
 * default handler. A periodic timer removes expired entries and calls their handlers with null.
 * start must be called for timeouts to fire.
 */
package zennonia.services;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import zennonia.services.downloaders.sockets.ServerResponse;
import zennonia.utils.EventTimer;
import zennonia.utils.Logger;

/**
 * Matches server responses to the requests that wait for them by sequence number. A response with
 * no waiting request (a server notification) goes to the default handler. A request not answered
 * within timeoutMillis gets a null response.
 */
public class RequestsManager {
    private static final Logger log = Logger.getLogger(RequestsManager.class);

    public interface Response {
        void onResponse(ServerResponse response);
    }

    private static final class Pending {
        final Response handler;
        final long deadline;

        Pending(Response handler, long deadline) {
            this.handler = handler;
            this.deadline = deadline;
        }
    }

    private final Response defaultHandler;
    private final int timeoutMillis;
    private final Map<Integer, Pending> pending = new ConcurrentHashMap<>();
    private final EventTimer timeoutTimer;

    public RequestsManager(Response defaultHandler, int timeoutMillis) {
        this.defaultHandler = defaultHandler;
        this.timeoutMillis = timeoutMillis;
        // The timer ticks five times per timeout period, so a request expires at most about a
        // fifth of the timeout late. For example, with 10000 ms the check runs every 2000 ms. The
        // tick is never below 1 ms.
        this.timeoutTimer = new EventTimer(Math.max(1, timeoutMillis / 5), this::checkTimeouts);
    }

    public void start() {
        timeoutTimer.start();
    }

    public void stop() {
        timeoutTimer.stop();
        pending.clear();
    }

    public void registerRequest(int seq, Response handler) {
        // Registering a seq that is already pending replaces its handler, and the old handler
        // never gets a response.
        pending.put(seq, new Pending(handler, System.currentTimeMillis() + timeoutMillis));
    }

    public void onRequestCompleted(int seq, ServerResponse response) {
        // remove lets only one of a response and a timeout take the entry, so each handler runs at
        // most once.
        final Pending request = pending.remove(seq);
        if (request != null) {
            request.handler.onResponse(response);
        } else {
            defaultHandler.onResponse(response);
        }
    }

    private void checkTimeouts() {
        final long now = System.currentTimeMillis();
        for (Iterator<Map.Entry<Integer, Pending>> it = pending.entrySet().iterator(); it.hasNext(); ) {
            final Map.Entry<Integer, Pending> entry = it.next();
            if (entry.getValue().deadline <= now) {
                it.remove();
                log.warn("Request {} timed out", entry.getKey());
                entry.getValue().handler.onResponse(null);
            }
        }
    }
}
