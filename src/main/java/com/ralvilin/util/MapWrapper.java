/*
 * Forwards every IMap call to a private HashMap, adapting its key iterator through
 * CollectionWrapper's iterator adapter.
 */
package com.ralvilin.util;

import java.util.HashMap;
import java.util.Map;

/**
 * IMap over a java.util.HashMap. Not synchronized.
 */
public class MapWrapper implements IMap {

	private final Map<Object, Object> map;

	public MapWrapper() {
		map = new HashMap<Object, Object>();
	}

	public MapWrapper(int capacity) {
		// Sizes the table to fit capacity entries under the default 0.75 load factor: 12 gives 17,
		// and zero or less counts as 1.
		map = new HashMap<Object, Object>(Math.max(capacity, 1) * 4 / 3 + 1);
	}

	@Override
	public Object get(Object key) {
		return map.get(key);
	}

	@Override
	public Object put(Object key, Object value) {
		return map.put(key, value);
	}

	@Override
	public int size() {
		return map.size();
	}

	@Override
	public Iterator keysIterator() {
		return new CollectionWrapper.IteratorWrapper(map.keySet().iterator());
	}
}
