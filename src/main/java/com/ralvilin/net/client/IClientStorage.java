package com.ralvilin.net.client;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

/**
 * String storage of the client, split in keyspaces. Setting null removes a key.
 */
public interface IClientStorage {

	public String get(String keyspace, String key);

	public ICollection getKeys(String keyspace);

	public void set(String keyspace, String key, String value);

	/**
	 * Sets keys and values pairwise, in iteration order.
	 */
	public default void set(String keyspace, ICollection keys, ICollection values) {
		final Iterator keyIterator = keys.iterator();
		final Iterator valueIterator = values.iterator();
		// Stops at the shorter collection, so extra keys or values are skipped. A null value
		// removes its key.
		while (keyIterator.hasNext() && valueIterator.hasNext()) {
			final Object value = valueIterator.next();
			set(keyspace, (String) keyIterator.next(), value == null ? null : value.toString());
		}
	}

	/**
	 * Removes every key of the keyspace.
	 */
	public default void clear(String keyspace) {
		// The keys are copied first, so removing them does not disturb the collection being
		// iterated.
		final Object[] keys = getKeys(keyspace).toArray();
		for (int i = 0; i < keys.length; i++) {
			set(keyspace, (String) keys[i], null);
		}
	}
}
