/*
 * Holds the per-process event context (user id, current screen, user properties) and turns each
 * event EventBuilder registers into one JSON POST. send runs on the registering thread: it reads
 * the endpoint, merges the event attributes with the context into a JSONObject and serializes it.
 * Only the finished string is queued on a single daemon thread, so posts go out one at a time in
 * registration order. A later change to the endpoint affects only events registered after it.
 */
package com.ralvilin.android.tracker;

import android.util.Log;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends registered events, one JSON object each, by HTTP POST to the configured endpoint on a
 * background thread. Each event carries the user id, user properties and screen current when it
 * was registered. A failed send is logged and dropped.
 */
public class Tracker {

    private static final String TAG = "Tracker";
    /**
     * Used for both the connect and the read timeout of each POST, so one slow send can hold the
     * queue for about 30 seconds.
     */
    private static final int TIMEOUT_MS = 15000;

    private final Configuration configuration = new Configuration();
    private final Map<String, String> userProperties = new ConcurrentHashMap<>();
    /**
     * One worker thread keeps posts in order; being a daemon, it does not keep the process alive,
     * so events still queued at exit are not sent.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "analytics-tracker");
        thread.setDaemon(true);
        return thread;
    });
    private volatile String userId;
    private volatile String screen;

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getScreen() {
        return screen;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A null value removes the property, since ConcurrentHashMap does not accept null values.
     */
    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    void send(Map<String, Object> attributes) {
        // Read once, so the null check and the later POST use the same URL even if the
        // configuration changes in between.
        final URL endpoint = configuration.getEndpointUrl();
        if (endpoint == null) {
            return;
        }
        final JSONObject event = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                Object value = entry.getValue();
                // Map values, such as the "k" attributes, become nested JSON objects; all other
                // values are stored as they are.
                event.put(entry.getKey(), value instanceof Map ? new JSONObject((Map<?, ?>) value) : value);
            }
            // Added after the attributes, so these keys win over any attribute of the same name;
            // with org.json, putting a null userId or screen leaves the key out.
            event.put("u", userId);
            event.put("s", screen);
            // The JSONObject copies the properties at this moment, so later setUserProperty calls
            // do not change this event.
            event.put("p", new JSONObject(userProperties));
        } catch (Exception e) {
            Log.w(TAG, "event not sent", e);
            return;
        }
        // Serialized here, on the calling thread, so the queued POST sends a fixed body.
        executor.execute(() -> post(endpoint, event.toString()));
    }

    private static void post(URL endpoint, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) endpoint.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response code completes the exchange; any HTTP status counts as done and
            // nothing is retried.
            connection.getResponseCode();
        } catch (Exception e) {
            Log.w(TAG, "event not sent: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
