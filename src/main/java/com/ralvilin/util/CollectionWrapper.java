package com.ralvilin.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ICollection over a java.util.ArrayList. The wire decoder builds one of these for every
 * collection it reads.
 */
public class CollectionWrapper implements ICollection {

	/**
	 * Never reassigned; every method works on this one list.
	 */
	private final List<Object> list;

	public CollectionWrapper() {
		list = new ArrayList<Object>();
	}

	/**
	 * The capacity only presizes the backing array: size() is still 0 until add is called. A
	 * negative value makes ArrayList throw IllegalArgumentException.
	 */
	public CollectionWrapper(int capacity) {
		list = new ArrayList<Object>(capacity);
	}

	/**
	 * Copies the given collection; later changes to it are not seen here.
	 */
	public CollectionWrapper(Collection<?> values) {
		list = new ArrayList<Object>(values);
	}

	@Override
	public void add(Object value) {
		list.add(value);
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public Iterator iterator() {
		// Fail-fast like the ArrayList iterator: an add during a walk makes the next next() throw
		// ConcurrentModificationException.
		return new IteratorWrapper(list.iterator());
	}

	@Override
	public Object[] toArray() {
		// Returns a new array on each call; writing to it leaves the list unchanged.
		return list.toArray();
	}

	@Override
	public Object[] toArray(Object[] array) {
		return list.toArray(array);
	}

	@Override
	public String toString() {
		return list.toString();
	}

	/**
	 * Adapts a java.util.Iterator; shared with MapWrapper.
	 */
	static class IteratorWrapper implements Iterator {

		private final java.util.Iterator<?> iterator;

		IteratorWrapper(java.util.Iterator<?> iterator) {
			this.iterator = iterator;
		}

		@Override
		public boolean hasNext() {
			return iterator.hasNext();
		}

		@Override
		public Object next() {
			return iterator.next();
		}
	}
}
