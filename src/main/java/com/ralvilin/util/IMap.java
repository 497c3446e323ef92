package com.ralvilin.util;

/**
 * A key to value map. Keys are iterated in no particular order.
 */
public interface IMap {

	public Object get(Object key);

	/**
	 * Returns the value the key held before, or null if none.
	 */
	public Object put(Object key, Object value);

	public int size();

	public Iterator keysIterator();
}
