package com.ralvilin.net.client.impl;

import com.ralvilin.net.client.IClientStorage;
import com.ralvilin.net.client.IConfig;
import com.ralvilin.net.client.IConfigListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IConfig filled by the server's CONFIGURATION system commands ({2, Long personal token,
 * String[] key/value pairs}). With a storage the values and the token survive restarts in the
 * "config" keyspace.
 */
public class DefaultConfig implements IConfig {

	private static final String KEYSPACE = "config";
	private static final String TOKEN_KEYSPACE = "config.token";
	private static final String TOKEN_KEY = "personal";

	private final IClientStorage storage;
	private final Map<String, String> values = new ConcurrentHashMap<String, String>();
	private final ConcurrentHashMap<String, List<IConfigListener>> listeners = new ConcurrentHashMap<String, List<IConfigListener>>();
	private volatile int personalToken;

	/**
	 * Keeps values in memory only.
	 */
	public DefaultConfig() {
		this(null);
	}

	public DefaultConfig(IClientStorage storage) {
		this.storage = storage;
		if (storage != null) {
			final Object[] keys = storage.getKeys(KEYSPACE).toArray();
			for (int i = 0; i < keys.length; i++) {
				final String value = storage.get(KEYSPACE, (String) keys[i]);
				// A null stored value is skipped; update stores null for keys the server removed,
				// so those stay removed after a restart.
				if (value != null) values.put((String) keys[i], value);
			}
			final String token = storage.get(TOKEN_KEYSPACE, TOKEN_KEY);
			if (token != null) {
				try {
					// A stored token that is not a number leaves the token at 0.
					personalToken = Integer.parseInt(token);
				} catch (NumberFormatException ignored) {}
			}
		}
	}

	@Override
	public String get(String key) {
		return key == null ? null : values.get(key);
	}

	@Override
	public void addListener(String key, IConfigListener listener) {
		List<IConfigListener> list = listeners.get(key);
		if (list == null) {
			// putIfAbsent followed by get makes two threads adding the first listener for a key
			// end up with the same list, so neither registration is lost.
			listeners.putIfAbsent(key, new CopyOnWriteArrayList<IConfigListener>());
			list = listeners.get(key);
		}
		list.add(listener);
	}

	/**
	 * The version of the personal configuration the server last sent; login reports it back.
	 */
	public int getPersonalToken() {
		return personalToken;
	}

	/**
	 * Applies a CONFIGURATION command. Listeners hear only keys whose value changed; a null value
	 * removes the key.
	 */
	void update(Long token, String[] pairs) {
		if (token != null) {
			// Only the low 32 bits are kept, e.g. 4294967297L becomes 1.
			personalToken = token.intValue();
			if (storage != null) storage.set(TOKEN_KEYSPACE, TOKEN_KEY, String.valueOf(personalToken));
		}
		if (pairs == null) return;
		// Pairs are read two at a time; an odd trailing key is ignored, e.g. 5 entries apply 2
		// pairs.
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			final String key = pairs[i];
			final String value = pairs[i + 1];
			if (key == null) continue;
			final String old = value == null ? values.remove(key) : values.put(key, value);
			// Storage is written even when the value is unchanged.
			if (storage != null) storage.set(KEYSPACE, key, value);
			// Listeners run on the calling thread, and only on a real change; null to null is no
			// change.
			if (old == null ? value == null : old.equals(value)) continue;
			final List<IConfigListener> list = listeners.get(key);
			if (list != null) {
				for (IConfigListener listener : list) {
					listener.valueChanged(key, value);
				}
			}
		}
	}
}
