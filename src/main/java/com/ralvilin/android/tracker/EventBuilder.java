package com.ralvilin.android.tracker;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects one event's attributes and hands it to its tracker on register(). getAttributes()
 * gives the event as sent: "n" the name, "k" the attributes, "d" the duration when set.
 */
public class EventBuilder {

    public static final String NAME_KEY = "n";
    public static final String PARAMS_KEY = "k";
    public static final String DURATION_KEY = "d";

    private final Tracker tracker;
    private final String name;
    /**
     * Attributes keep the order of their first setting. Setting a key again keeps its place and
     * takes the last value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private Long duration;

    public EventBuilder(Tracker tracker, String name) {
        this.tracker = tracker;
        this.name = name;
    }

    public EventBuilder setAttribute(String key, String value) {
        params.put(key, value);
        return this;
    }

    public EventBuilder setDuration(Long duration) {
        this.duration = duration;
        return this;
    }

    public Map<String, Object> getAttributes() {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(NAME_KEY, name);
        // The attributes are copied into an unmodifiable map, so later setAttribute calls leave an
        // already returned map unchanged.
        attributes.put(PARAMS_KEY, Collections.unmodifiableMap(new LinkedHashMap<>(params)));
        // A null duration leaves "d" out entirely.
        if (duration != null) {
            attributes.put(DURATION_KEY, duration);
        }
        return attributes;
    }

    public void register() {
        // Each call sends the event again with the attributes as they stand at that call.
        tracker.send(getAttributes());
    }
}
